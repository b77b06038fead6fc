/*
 * Shows the provider's name and reservations phone from the cached session at once. It then asks
 * the server for the brand entity and, when that answer succeeds, overwrites the name and phone
 * and fills the about link from it. The four views are looked up in onCreate before the request is
 * sent, so the callback finds them assigned.
 */
package com.tornelix.gw.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.booking.xml.DataCache;
import app.entity.SelectedAccount;
import app.model.BaseResponse;
import app.model.BookingDetails;
import app.model.EntityRequest;
import app.model.QuoteResult;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;
import com.tornelix.gw.utils.ServiceAutoLogout;

/**
 * The provider's name, logo, about link and phone number: from the session's provider info until its entity
 * (GetEntity) arrives.
 */
public class CompanyInfoActivity extends AppCompatActivity {

	private ImageView logoView;
	private TextView nameText;
	private TextView aboutText;
	private TextView phoneText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_info);
		setTitle(R.string.company_info);

		logoView = findViewById(R.id.ivCompanyLogo);
		nameText = findViewById(R.id.tvCompanyName);
		aboutText = findViewById(R.id.tvCompanyAbout);
		phoneText = findViewById(R.id.tvCompanyPhone);

		BookingDetails provider = DataCache.getInstance(this).getSession();
		nameText.setText(provider.getProviderName());
		phoneText.setText(provider.getPhoneNumberReservations());
		// The logo is loaded here and again when the entity arrives, so the screen has one before
		// the answer.
		AppUtils.loadLogo(logoView, true);

		EntityRequest request = new EntityRequest();
		request.setApiKey("YOUR_API_KEY");
		request.setSessionToken(getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE).getString("SESSION_TOKEN", ""));
		// Without a brand entity the request still goes out, with an empty id rather than being
		// skipped.
		request.setEntityId(AppUtils.brandEntity == null ? "" : AppUtils.brandEntity.entityId);
		ServerApi.getInstance().getEntity(this, entityCallback, request);
	}

	private ServerApi.ResultCallback entityCallback = new ServerApi.ResultCallback() {
		@Override
		public void onResult(BaseResponse result) {
			// Only code 999 counts as success. Any other code, or a success with no entity, keeps
			// the session's values on screen. The cast assumes getEntity answers with a
			// QuoteResult.
			if (result.getCode() != 999 || ((QuoteResult) result).quote == null)
				return;
			SelectedAccount entity = ((QuoteResult) result).quote;
			nameText.setText(entity.entityName);
			aboutText.setText(entity.aboutUrl);
			phoneText.setText(entity.phoneNumber);
			logoView.setVisibility(View.VISIBLE);
			AppUtils.loadLogo(logoView, true);
		}
	};

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		ServiceAutoLogout.restartTimer();
	}
}

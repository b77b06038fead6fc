package com.tornelix.gw.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.booking.AirportsAirlinesFragment;
import app.booking.xml.DataCache;
import app.model.AuthRequest;
import app.model.BaseResponse;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.ServerApi;

import base.BaseActivity;

/**
 * Hosts the airport and airline picker (requests 2102 airport, 2103 airline). The lists come from GetAirportsList and
 * GetAirlinesList the first time; the picker is shown again once both are there.
 */
public class AirportsAirlinesActivity extends BaseActivity {

	private ServerApi.ResultCallback listCallback = new ServerApi.ResultCallback() {
		@Override
		public void onResult(BaseResponse result) {
			DataCache cache = DataCache.getInstance(AirportsAirlinesActivity.this);
			if (result.getCode() == 999 && !cache.getAirports().isEmpty() && !cache.getAirlines().isEmpty())
				getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, createFragment()).commit();
		}
	};

	@Override
	protected Fragment createFragment() {
		return new AirportsAirlinesFragment();
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		DataCache cache = DataCache.getInstance(this);
		if (cache.getAirports().isEmpty() || cache.getAirlines().isEmpty()) {
			String sessionToken = getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE)
					.getString("SESSION_TOKEN", "");
			AuthRequest input = new AuthRequest();
			input.setApiKey("YOUR_API_KEY");
			input.setSessionToken(sessionToken);
			ServerApi.getInstance().getAirportsList(this, listCallback, input);
			ServerApi.getInstance().getAirlinesList(this, listCallback, "YOUR_API_KEY", sessionToken);
		}
	}
}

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
 * GetAirlinesList the first time; the picker is shown once both are there (an empty screen until then).
 */
public class AirportsAirlinesActivity extends BaseActivity {

	private ServerApi.ResultCallback listCallback = new ServerApi.ResultCallback() {
		@Override
		public void onResult(BaseResponse result) {
			DataCache cache = DataCache.getInstance(AirportsAirlinesActivity.this);
			if (result.getCode() == 999 && !cache.getAirports().isEmpty() && !cache.getAirlines().isEmpty()
					&& !(getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AirportsAirlinesFragment))
				getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, createFragment()).commitNow();
		}
	};

	@Override
	protected Fragment createFragment() {
		// A picker shown before the lists (or twice, as both answers come) would be replaced with its airports' retry pending
		DataCache cache = DataCache.getInstance(this);
		return cache.getAirports().isEmpty() || cache.getAirlines().isEmpty() ? new Fragment() : new AirportsAirlinesFragment();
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

/*
 * Decides at startup whether to skip the login screen, reading a stored reference number from the
 * app's private preferences. With no reference number it goes straight to the login screen;
 * otherwise it sends a device-id login request and waits for the callback. The callback stores the
 * session through LoginFragment.saveSession and opens the main menu, or falls back to the login
 * screen, then closes the host activity.
 */
package app.booking;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.model.BaseResponse;
import app.model.ChoiceSection;
import app.model.DeviceLoginRequest;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.LoginActivity;
import com.tornelix.gw.activity.MainMenuActivity;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

/**
 * Logs a device that has logged in before in by its device id; otherwise, or when that fails, opens the login screen.
 */
public class AutoLoginFragment extends Fragment {
	private final String fragmentName = "AutoLoginFragment";

	private ServerApi.ResultCallback autoLoginCallback = new ServerApi.ResultCallback() {
		@Override
		public void onResult(BaseResponse result) {
			if (getActivity() == null)
				return; // the start screen is gone
			// Success needs both a code of 999 and a ChoiceSection; any other code or response
			// type, including a 999 of another type, goes to the login screen.
			if (result.getCode() == 999 && result instanceof ChoiceSection) {
				LoginFragment.saveSession(getActivity(), (ChoiceSection) result);

				getActivity().startActivity(new Intent(getActivity(), MainMenuActivity.class));
			} else {
				getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
			}
			// Runs on both branches, so the start screen leaves the back stack whichever screen
			// opens.
			getActivity().finish();
		}
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The file name is "PREFS_FILE" plus the app name, the same file BookRideFragment reads
		// the session token from.
		SharedPreferences prefs = getActivity().getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE);
		String ref = prefs.getString("REFERENCE_NUMBER", "");

		// An empty string also covers a reference number never stored, since that is the default
		// read above.
		if (ref.isEmpty()) {
			getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
			getActivity().finish();
			return;
		}

		DeviceLoginRequest req = new DeviceLoginRequest();
		req.setApiKey("YOUR_API_KEY");
		req.setDeviceType(4);
		req.setDeviceId(AppUtils.getDeviceId(getActivity()));
		// The password is left empty: the login rests on the device id, registration id and
		// reference number.
		req.setPassword("");
		req.setRegistrationId(AppUtils.getRegistrationId(getActivity()));
		req.setProviderId(getResources().getString(R.string.PROVIDER_ID));
		req.setReferenceNumber(ref);
		req.setPasswordType(AppUtils.passwordType);

		ServerApi.getInstance().userLoginWithDeviceIdProfileChoice(getActivity(), autoLoginCallback, req);
	}

	@Override
	public String toString() {
		return fragmentName;
	}
}

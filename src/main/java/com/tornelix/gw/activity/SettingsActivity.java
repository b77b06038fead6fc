/*
 * Shows four account settings rows in a list fragment and runs the action for the row at a given
 * position. Favourite locations and payment methods open their own screens. The profile row first
 * fetches the user, then shows an edit dialog whose Save sends an update and, on success, fetches
 * the user again with no callback. The password row sends the typed password as a password change
 * request. Every request carries the API key and the session token read from preferences in
 * onCreate.
 */
package com.tornelix.gw.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import app.adapters.SettingsAdapter;
import app.model.BaseResponse;
import app.model.FlightResponse;
import app.model.LoginRequest;
import app.model.PassengerDetails;
import app.model.PasswordRequest;
import app.model.PayloadSection;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

import entities.RideItem;

import java.util.ArrayList;

import base.BaseActivity;

/**
 * The account settings: favourite locations, payment methods, the user's profile and password.
 */
public class SettingsActivity extends BaseActivity {

	/**
	 * The order of adds in onCreate fixes the positions onSettingSelected switches on.
	 */
	private ArrayList<RideItem> rows = new ArrayList<RideItem>();
	/**
	 * Read in onCreate from the same preferences file and key as the ride screens; it is empty
	 * when nothing is stored.
	 */
	private String sessionToken = "";

	@Override
	protected Fragment createFragment() {
		// A plain ListFragment; its adapter is set in onStart.
		return new ListFragment();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.settings);
		sessionToken = getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE).getString("SESSION_TOKEN", "");

		// Position 0 is locations, 1 payment methods, 2 profile and 3 password; the last two rows
		// have an empty icon name.
		rows.add(new RideItem(getString(R.string.favorite_locations), "#000000", "location_address_icon", getString(R.string.favorite_locations_snippet)));
		rows.add(new RideItem(getString(R.string.my_payment_methods), "#000000", "cc_blank", getString(R.string.my_payment_methods_snippet)));
		rows.add(new RideItem(getString(R.string.my_profile), "#000000", "", getString(R.string.my_profile_snippet)));
		rows.add(new RideItem(getString(R.string.change_password), "#000000", "", getString(R.string.change_password_snippet)));
	}

	@Override
	protected void onStart() {
		// Each start gives the fragment in fragment_container a new adapter over the same rows.
		super.onStart();
		((ListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container))
				.setListAdapter(new SettingsAdapter(this, rows, getResources()));
	}

	/**
	 * A position outside 0 to 3 does nothing.
	 */
	public void onSettingSelected(int position) {
		switch (position) {
		case 0:
			startActivity(new Intent(this, MyFavoriteLocationsActivity.class));
			break;
		case 1:
			startActivity(new Intent(this, MyPaymentMethodsActivity.class));
			break;
		case 2:
			// No dialog opens yet: userInfoCallback builds it from the fetched user.
			ServerApi.getInstance().getUserInfo(this, userInfoCallback, "YOUR_API_KEY", sessionToken);
			break;
		case 3:
			showPasswordDialog();
			break;
		}
	}

	// The profile as the server has it, in a dialog whose Save sends the changes
	private ServerApi.ResultCallback userInfoCallback = new ServerApi.ResultCallback() {
		@Override
		public void onResult(BaseResponse result) {
			// Any code other than 999 shows the server's message and opens no dialog.
			if (result.getCode() != 999) {
				AppUtils.showAlert(SettingsActivity.this, getString(R.string.my_profile), result.getMessage(), null);
				return;
			}
			// A success response is cast to PayloadSection, and the user it carries fills the
			// dialog.
			final FlightResponse user = ((PayloadSection) result).getUser();
			View view = getLayoutInflater().inflate(R.layout.settings_profile, null);
			final EditText firstNameInput = view.findViewById(R.id.etFirstName);
			final EditText lastNameInput = view.findViewById(R.id.etLastName);
			final EditText emailInput = view.findViewById(R.id.etEmail);
			final EditText phoneInput = view.findViewById(R.id.etPhone);
			firstNameInput.setText(user.getFirstName());
			lastNameInput.setText(user.getLastName());
			emailInput.setText(user.getEmail());
			phoneInput.setText(user.getUserPhoneNumber());

			new AlertDialog.Builder(SettingsActivity.this)
					.setTitle(R.string.my_profile)
					.setView(view)
					.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							PassengerDetails details = new PassengerDetails();
							details.setFirstName(firstNameInput.getText().toString());
							details.setLastName(lastNameInput.getText().toString());
							details.setEmailAddress(emailInput.getText().toString());
							details.setUserPhoneNumber(phoneInput.getText().toString());
							// The device phone number and, below, the two login flags are copied
							// from the fetched user, so only name, e-mail and phone come from the
							// dialog.
							details.setDevicePhoneNumber(user.getDevicePhoneNumber());

							LoginRequest request = new LoginRequest();
							request.setApiKey("YOUR_API_KEY");
							request.setSessionToken(sessionToken);
							request.setUserInfo(details);
							request.setClientAppVersion(AppUtils.getAppVersionName(SettingsActivity.this));
							request.setCanLoginWithoutPin(user.canLoginWithoutPin());
							request.setShowRecentLocations(user.showRecentLocations());
							ServerApi.getInstance().updateUserInfo(SettingsActivity.this, profileSavedCallback, request);
						}
					})
					.setNegativeButton(R.string.dialog_cancel, null)
					.show();
		}
	};

	private ServerApi.ResultCallback profileSavedCallback = new ServerApi.ResultCallback() {
		@Override
		public void onResult(BaseResponse result) {
			// On success the user is fetched again before the confirmation is shown; a failure
			// shows the server's message.
			if (result.getCode() == 999) {
				// The screens read the user from the DataCache, which this call refreshes
				ServerApi.getInstance().getUserInfo(SettingsActivity.this, null, "YOUR_API_KEY", sessionToken);
				AppUtils.showAlert(SettingsActivity.this, getString(R.string.my_profile), getString(R.string.profile_updated), null);
			} else
				AppUtils.showAlert(SettingsActivity.this, getString(R.string.my_profile), result.getMessage(), null);
		}
	};

	private void showPasswordDialog() {
		final EditText passwordInput = new EditText(this);
		// The text is masked as a password.
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		new AlertDialog.Builder(this)
				.setTitle(R.string.change_password)
				.setView(passwordInput)
				.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						PasswordRequest request = new PasswordRequest();
						request.setApiKey("YOUR_API_KEY");
						request.setSessionToken(sessionToken);
						request.setUserPassword(passwordInput.getText().toString());
						// The password type comes from AppUtils.passwordType.
						request.setPasswordType(AppUtils.passwordType);
						ServerApi.getInstance().updateUserPassword(SettingsActivity.this, passwordSavedCallback, request);
					}
				})
				.setNegativeButton(R.string.dialog_cancel, null)
				.show();
	}

	private ServerApi.ResultCallback passwordSavedCallback = new ServerApi.ResultCallback() {
		@Override
		public void onResult(BaseResponse result) {
			// One alert covers both outcomes: a fixed success text for 999, otherwise the server's
			// message.
			AppUtils.showAlert(SettingsActivity.this, getString(R.string.change_password),
					result.getCode() == 999 ? getString(R.string.password_changed) : result.getMessage(), null);
		}
	};
}

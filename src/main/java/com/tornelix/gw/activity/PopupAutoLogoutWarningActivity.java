/*
 * Shows the auto-logout warning as a popup. On creation it marks AppUtils.popupShowing, wakes the
 * screen, vibrates, plays the notification sound, and fills its texts and countdown length from
 * AppUtils.autoLogoutSettings. The user can tap "still working", which restarts the auto-logout
 * timer and closes the popup, or tap logout; when the countdown runs out, a logout is also sent.
 * The logout request uses the session token stored in preferences, and only a response code of 999
 * moves on to the login screen. setupListeners must run before populateTexts, because the first
 * creates the timer that the second starts.
 */
package com.tornelix.gw.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.model.BaseResponse;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;
import com.tornelix.gw.utils.ServiceAutoLogout;

import settings.AutoLogoutSettings;

import base.BasePopupActivity;

public class PopupAutoLogoutWarningActivity extends BasePopupActivity {
	
	private int logoutReason = 0; // 0 = logout button, 1 = countdown expired

	private TextView warningText;
	private TextView timerText;
	private Button logoutButton;
	private Button stillWorkingButton;

	/**
	 * Created in setupListeners, started in populateTexts, and cancelled and cleared in onDestroy.
	 */
	CountDownTimer countDownTimer;
	/**
	 * Points at the shared settings object and supplies the message, both button labels and
	 * countdownSeconds.
	 */
	AutoLogoutSettings warningConfig;

	// ─── Send Logout Request ────────────────────────────────────────────────

	/**
	 * Sends the logout request to the server and closes the popup.
	 */
	private void sendLogoutRequest(int reason) {
		try {
			// The reason is stored before the request is sent because navigateToLogin reads it
			// later, from the response callback.
			logoutReason = reason;
			// Reads the token from the private preferences file named after the app, and falls
			// back to the default when the key is missing.
			String sessionToken = getSharedPreferences(
					"PREFS_FILE" + getString(R.string.app_name),
					Context.MODE_PRIVATE
			).getString("SESSION_TOKEN", "");
			ServerApi.getInstance().logout(this, sessionListener, "YOUR_CLIENT_KEY", sessionToken);
		} catch (Exception e) {
			// ignored, the popup is closed regardless
		}
		// Runs whether or not the request threw, so the popup closes at once and the move to login
		// happens only when the response arrives.
		finish();
	}

	// ─── Listener for Logout Response ───────────────────────────────────────

	private ServerApi.ResultCallback sessionListener = new ServerApi.ResultCallback() {
		@Override
		public void onResult(BaseResponse message) {
			// Any other response code leaves the user on the screen that was under the popup.
			if (message.getCode() == 999) {
				navigateToLogin();
			}
		}
	};

	// ─── Texts and Countdown Start ──────────────────────────────────────────

	public void populateTexts() {
		try {
			warningText.setText(warningConfig.message);
			stillWorkingButton.setText(warningConfig.stillWorkingText);
			logoutButton.setText(warningConfig.logoutText);
			// The timer starts only after the texts are set. If setupListeners failed to create
			// it, the exception is reported and shown as an alert.
			countDownTimer.start();
		} catch (Exception e) {
			AppUtils.reportException(e);
			AppUtils.showAlert(this, "Error", e.getMessage(), null);
		}
	}

	// ─── Window Layout ──────────────────────────────────────────────────────

	public void applyWindowStyle() {
		AppUtils.resizeWindow(this, getWindow());
	}

	// ─── Button Listeners ───────────────────────────────────────────────────

	public void setupListeners() {
		// Logout button
		try {
			logoutButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					sendLogoutRequest(0); // logout requested by the user
				}
			});
		} catch (Exception e) {
			AppUtils.reportException(e);
		}

		// "Still working" button
		try {
			stillWorkingButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Clears the shared flag and restarts the auto-logout timer before closing; no
					// logout request is sent.
					AppUtils.popupShowing = false;
					ServiceAutoLogout.restartTimer();
					finish();
				}
			});
		} catch (Exception e) {
			AppUtils.reportException(e);
		}

		// Countdown timer
		try {
			// Total length is countdownSeconds × 1000 ms with a tick every second, so 90 seconds
			// gives a 90000 ms timer.
			countDownTimer = new CountDownTimer(warningConfig.countdownSeconds * 1000, 1000) {
				public void onFinish() {
					sendLogoutRequest(1);
				}

				public void onTick(long millisUntilFinished) {
					// Example: 75400 ms gives time = 75, minutes 75 % 3600 / 60 = 1 and seconds 75
					// % 60 = 15, so "01:15" is shown. Whole hours are dropped, so 3725 s shows
					// "02:05".
					long time = millisUntilFinished / 1000;
					timerText.setText(String.format("%02d:%02d", time % 3600 / 60, time % 60));
				}
			};
		} catch (Exception e) {
			AppUtils.reportException(e);
		}
	}

	// ─── Navigation ─────────────────────────────────────────────────────────

	public void navigateToLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		// Only an expired countdown adds the inactivity message; a logout the user chose opens the
		// login screen without it.
		if (logoutReason == 1) { // 1 = countdown expired
			intent.putExtra("InactivityLogout", "You have been logged out due to inactivity.");
		}
		// If LoginActivity is already in the task, the activities above it are removed and that
		// instance is brought to the front.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	// ─── Back press ignored ─────────────────────────────────────────────────

	@Override
	public void onBackPressed() {
		// Back is ignored – the popup has to be closed with one of its buttons
	}

	// ─── Configuration changes ──────────────────────────────────────────────

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		try {
			applyWindowStyle();
		} catch (Exception e) {
			// no-op
		}
	}

	// ─── Lifecycle ───────────────────────────────────────────────────────────

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			// Set first so that the flag is true even if later setup throws; onDestroy resets it.
			AppUtils.popupShowing = true;
			// The title feature has to be requested before any content view is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.popupautologoutwarning);
			super.onCreate(savedInstanceState);

			AppUtils.wakeScreen();
			AppUtils.vibrate(this);
			Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), notification);
			ringtone.play();

			setFinishOnTouchOutside(false); // dialog must be handled explicitly

			applyWindowStyle();

			warningText = findViewById(R.id.tvWarningMessage);
			timerText = findViewById(R.id.tvTimer);
			logoutButton = findViewById(R.id.btnLogout);
			stillWorkingButton = findViewById(R.id.btnStillWorking);
			// All button and timer settings are read from this shared object, so its values must
			// be loaded before the popup opens.
			warningConfig = AppUtils.autoLogoutSettings;

			// The timer created here is the one that populateTexts starts, so these two calls must
			// stay in this order.
			setupListeners();
			populateTexts();
		} catch (Exception e) {
			AppUtils.reportException(e);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops onFinish from sending a logout after the popup is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		// Resets the shared flag on every destroy, whichever path closed the popup.
		AppUtils.popupShowing = false;
	}
}

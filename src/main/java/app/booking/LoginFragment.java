/*
 * Signs a user in with email and password and, on success, stores the session and opens the main
 * menu. onCreateView wires the Login, Sign up and Reset buttons. onActivityCreated creates
 * apiClient, which login() needs, so it must run before a login click. login() checks the email
 * and sends one request; the reply goes to loginCallback, which calls saveSession on success.
 * saveSession is static and package-visible, so other code in this package can store a session the
 * same way.
 */
package app.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.model.BaseResponse;
import app.model.ChoiceSection;
import app.model.EmailLoginInput;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.MainMenuActivity;
import com.tornelix.gw.activity.ResetPasswordActivity;
import com.tornelix.gw.activity.SignUpActivity;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

public class LoginFragment extends Fragment
{
	private final String fragmentName = "LoginFragment";
	public String toString()
	{
		return fragmentName;
	}

	private View rootView = null;
	private EditText emailField = null;
	private EditText passwordField = null;

	private ServerApi apiClient = null;

	/** Keeps the session of a user who has just logged in where the other screens read it, as the main menu does. */
	static void saveSession(Activity activity, ChoiceSection session)
	{
		// Sets the AppUtils globals that other screens read. The token is written with commit(),
		// which blocks until the write is done, while the reference number below uses apply(),
		// which writes in the background.
		AppUtils.loggedIn = true;
		AppUtils.updateLoginState(activity);
		AppUtils.packageName = activity.getPackageName();

		SharedPreferences prefs = activity.getSharedPreferences("PREFS_FILE" + activity.getString(R.string.app_name), Context.MODE_PRIVATE);
		prefs.edit().putString("SESSION_TOKEN", session.getSessionToken()).commit();

		// Set only once: the first session token seen becomes the reference number, and later
		// logins leave it unchanged.
		String ref = prefs.getString("REFERENCE_NUMBER", "");
		if (ref.isEmpty()) {
			prefs.edit().putString("REFERENCE_NUMBER", session.getSessionToken()).apply();
		}

		AppUtils.profileType = session.getProfileType();
		AppUtils.bookerId = session.getBookerId();

		AppUtils.loggedInAsGuest = session.getLoggedInAsGuest();
		AppUtils.sessionSection = session;
		AppUtils.passwordChangeRequired = session.getPasswordChangeRequired();
	}

	private ServerApi.ResultCallback loginCallback = new ServerApi.ResultCallback()
	{
		@Override
		public void onResult(BaseResponse result)
		{
			if (getActivity() == null)
				return; // the login screen is gone
			// Success needs both code 999 and a ChoiceSection reply; any other reply shows its own
			// message.
			if (result.getCode() == 999 && result instanceof ChoiceSection) {
				saveSession(getActivity(), (ChoiceSection) result);

				getActivity().startActivity(new Intent(getActivity(), MainMenuActivity.class));
				// Finishing removes the login screen, so Back from the main menu does not return
				// here.
				getActivity().finish();
			} else {
				AppUtils.showAlert(getActivity(), "Login", result.getMessage(), null);
			}
		}
	};

	private void login()
	{
		String email = emailField.getText().toString().trim();

		// Only the email is checked here; an empty password is still sent, and the server decides.
		if (!AppUtils.isValidEmail(email)) {
			AppUtils.showAlert(getActivity(), getActivity().getTitle().toString(), getString(R.string.enter_email), null);
			return;
		}

		EmailLoginInput input = new EmailLoginInput();
		input.setApiKey("YOUR_API_KEY");
		input.setEmailAddress(email);
		// The password is not trimmed, unlike the email, so leading and trailing spaces are sent
		// as typed.
		input.setUserPassword(passwordField.getText().toString());
		input.setDeviceType(4);
		input.setDeviceId(AppUtils.getDeviceId(getActivity()));
		input.setClientAppVersion(AppUtils.getAppVersionName(getActivity()));
		input.setSessionProviderId(getString(R.string.PROVIDER_ID));
		// Device type 4 and profile choice "0" are the same fixed values on every login from this
		// screen.
		input.setProfileChoice("0");

		apiClient.userLoginWithEmailAddressProfileChoice(getActivity(), loginCallback, input);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		getActivity().setTitle(R.string.login);

		apiClient = ServerApi.getInstance();

		// When present, this extra holds a message that is shown as soon as the screen opens.
		String message = getActivity().getIntent().getStringExtra("InactivityLogout");
		if (message != null)
			AppUtils.showAlert(getActivity(), getString(R.string.app_name), message, null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.login, null);

		emailField = rootView.findViewById(R.id.etEmail);
		passwordField = rootView.findViewById(R.id.etPassword);

		rootView.findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				login();
			}
		});
		rootView.findViewById(R.id.btnSignUp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(getActivity(), SignUpActivity.class));
			}
		});
		rootView.findViewById(R.id.btnResetPassword).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(getActivity(), ResetPasswordActivity.class);
				// The typed email is passed on trimmed, so the reset screen can start from it; it
				// may be empty.
				i.putExtra("USER_EMAIL", emailField.getText().toString().trim());
				startActivity(i);
			}
		});

		AppUtils.attachHideKeyboardListener(rootView, getActivity());

		return rootView;
	}
}

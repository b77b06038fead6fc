/*
 * Sends a sign-up request built from five text fields when the menu's done item is tapped. On
 * success it saves the returned session and replaces the task with the main menu. ServerApi is
 * fetched in onActivityCreated, the same step that turns on the options menu, so submitSignUp
 * cannot run before apiService is set.
 */
package app.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.model.BaseResponse;
import app.model.ChoiceSection;
import app.model.ListingItem;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.MainMenuActivity;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

/**
 * Signs a new user up and logs the user in.
 */
public class SignUpFragment extends Fragment
{
	private final String tag = "SignUpFragment";
	public String toString()
	{
		return tag;
	}

	private View rootView = null;
	private EditText firstNameField = null;
	private EditText lastNameField = null;
	private EditText emailField = null;
	private EditText passwordField = null;
	private EditText phoneField = null;

	private ServerApi apiService = null;

	private ServerApi.ResultCallback signUpCallback = new ServerApi.ResultCallback()
	{
		public void onResult(BaseResponse response)
		{
			if (getActivity() == null)
				return; // the sign-up screen is gone
			// Success needs both code 999 and a ChoiceSection reply. Anything else, including a
			// 999 reply of another type, shows the server's message under the activity title.
			if (response.getCode() == 999 && response instanceof ChoiceSection) {
				LoginFragment.saveSession(getActivity(), (ChoiceSection) response);

				Intent i = new Intent(getActivity(), MainMenuActivity.class);
				// Clearing the task and finishing this activity takes sign-up off the back stack,
				// so pressing back on the main menu does not return here.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				getActivity().startActivity(i);
				getActivity().finish();
			} else {
				AppUtils.showAlert(getActivity(), getActivity().getTitle().toString(), response.getMessage(), null);
			}
		}
	};

	private void submitSignUp()
	{
		String email = emailField.getText().toString().trim();

		// Only the email is checked; the other fields go out as typed, even when empty.
		if (!AppUtils.isValidEmail(email)) {
			AppUtils.showAlert(getActivity(), getActivity().getTitle().toString(), getString(R.string.enter_email), null);
			return;
		}

		ListingItem input = new ListingItem();
		input.setTitle("YOUR_API_KEY");
		// Names, email and phone are trimmed but the password is not, so any leading or trailing
		// spaces in it are sent.
		input.setLabel(firstNameField.getText().toString().trim());
		input.setCaption(lastNameField.getText().toString().trim());
		input.setSummary(email);
		input.setDescription(passwordField.getText().toString());
		input.setCategory(phoneField.getText().toString().trim());
		input.setPosition(4);
		input.setAddress(AppUtils.getDeviceId(getActivity()));
		input.setSubtitle(AppUtils.getAppVersionName(getActivity()));
		input.setUrl(getString(R.string.PROVIDER_ID));
		input.setRowCount(0);

		// The reply comes back through signUpCallback on this fragment.
		apiService.userLoginAsNewUserProfileChoice(getActivity(), signUpCallback, input);
	}

	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		setHasOptionsMenu(true);
		getActivity().setTitle(R.string.sign_up);

		apiService = ServerApi.getInstance();
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.menu_done:

			submitSignUp();

			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		// Takes its items from reset_password_menu, which must hold menu_done for submitSignUp to
		// be reachable.
		inflater.inflate(R.menu.reset_password_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.sign_up, null);

		firstNameField = rootView.findViewById(R.id.etFirstName);
		lastNameField = rootView.findViewById(R.id.etLastName);
		emailField = rootView.findViewById(R.id.etEmail);
		passwordField = rootView.findViewById(R.id.etPassword);
		phoneField = rootView.findViewById(R.id.etPhone);

		AppUtils.attachHideKeyboardListener(rootView, getActivity());

		return rootView;
	}
}

/*
 * Requests a password reset for an email the user enters twice, and reports the server's answer.
 * The done menu item calls submitReset, which validates both fields and sends the email with the
 * provider id, device id and app version to ServerApi; resetCallback then shows the outcome. On
 * success it shows the address the password was sent to and finishes the activity when the alert
 * is dismissed. Statuses -607 and -608 also report a reset, with a note about the password style,
 * and then recreate the activity; other failures show the server message or a fallback string.
 * onActivityCreated must run first, since it sets apiService and deviceId.
 */
package app.booking;

import android.content.DialogInterface;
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
import app.model.FieldSpec;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

public class ResetPasswordFragment extends Fragment
{
	private final String tag = "ResetPasswordFragment";
	public String toString()
	{
		return tag;
	}

	private View rootView = null;
	private EditText emailField = null;
	private EditText reEmailField = null;
	
	private ServerApi apiService = null;
	private String deviceId = null;
			
	private ServerApi.ResultCallback resetCallback =  new  ServerApi.ResultCallback ()
	{
	
			public void onResult (BaseResponse response)
			{
				if (getActivity() == null)
					return; // the screen is gone
				// 999 is the success status; the address shown is read again from the field, not
				// taken from the response.
				if (response.getStatusCode() == 999)
				{
					AppUtils.showAlert(getActivity(), "Reset Password", "Password has been reset and emailed to\n" + emailField.getText().toString(),finishListener);
				} else {
    				String errorMsg = response.getMessage();
    				String email = emailField.getText().toString();
    				// Both -607 and -608 report the password as reset, and dismissing the alert
    				// recreates the activity instead of finishing it. They differ only in the note
    				// about the password format.
    				if (response.getStatusCode() == -607)
    					AppUtils.showAlert(getActivity(), getActivity().getTitle().toString(),
        						"Password has been reset and emailed to " + email + ".\nAlso, please note that the app now uses the same alpha-numeric password as our website.", 
        						new DialogInterface.OnClickListener() {
        							@Override
        							public void onClick(DialogInterface dialog, int which) {
        								getActivity().recreate();        								
        							};        				
            					}
    						);
    				else if (response.getStatusCode() == -608)
    					AppUtils.showAlert(getActivity(), getActivity().getTitle().toString(),
        						"Password has been reset and emailed to " + email + ".\nAlso, please note that the app now uses its own 4-digit pin (instead of an alpha-numeric password like our website).", 
        						new DialogInterface.OnClickListener() {
        							public void onClick(DialogInterface dialog, int which) {
        								getActivity().recreate();
        							};        				
            					}
						);
    				else {
    					// A null, empty or "Generic failure code" message is replaced with the
    					// password_not_reset string.
    					if (errorMsg == null || errorMsg.isEmpty() || errorMsg.equals("Generic failure code"))
							errorMsg = getString( R.string.password_not_reset);

    					AppUtils.showAlert(getActivity(), getActivity().getTitle().toString(), errorMsg, null);
    				}							
				}
			}
			
	};
	
	/**
	 * Used only after a successful reset, so dismissing that alert closes the screen.
	 */
	private DialogInterface.OnClickListener finishListener = new DialogInterface.OnClickListener()
    {
		 public void onClick(DialogInterface dialog,
	                int which) {
			 getActivity().finish();
		 }
    };
    
    
	/**
	 * Reads both fields, stops if validation has shown an alert, and otherwise sends the request;
	 * the result arrives in resetCallback.
	 */
	private void submitReset()
	{
		String email = emailField.getText().toString();
		String email2 = reEmailField.getText().toString();

		if (validateEmails(email, email2) == false)
			return;

		FieldSpec fieldSpec = new FieldSpec();
		fieldSpec.setApiKey("YOUR_API_KEY");
		fieldSpec.setProviderId(getString(R.string.PROVIDER_ID));
		fieldSpec.setEmail(email);
		fieldSpec.setUserType(4);
		fieldSpec.setDeviceId(deviceId);
		fieldSpec.setAppVersion(AppUtils.getAppVersionName(getActivity()) );
		fieldSpec.setMaxLength(AppUtils.passwordType);

		apiService.resetUserPassword(getActivity(), resetCallback, fieldSpec);
	}


	/**
	 * Checks in order and stops at the first failure, so only one alert shows: first field empty,
	 * second field empty, fields differ, then format. The match ignores case, so "Ab" and "aB"
	 * pass that step, and an invalid format reuses the enter_email message.
	 */
	private boolean validateEmails(String email, String email2)
    {
        if (email.length() == 0) {
        	AppUtils.showAlert(getActivity(), getActivity().getTitle().toString(), getString(R.string.enter_email), null);
        	return false;
        }

        if (email2.length() == 0) {
        	AppUtils.showAlert(getActivity(), getActivity().getTitle().toString(), getString(R.string.enter_re_email), null);
        	return false;
        }
        if (!email.equalsIgnoreCase(email2))
		{
        	AppUtils.showAlert(getActivity(),getActivity().getTitle().toString(), getString(R.string.email_does_not_match), null);
        	return false;
		}
        if (!AppUtils.isValidEmail(email))
		{
        	AppUtils.showAlert(getActivity(),getActivity().getTitle().toString(), getString(R.string.enter_email), null);
        	return false;
		}
        return true;
    }
	
	/**
	 * Sets the title used by every alert on this screen, and creates the apiService and deviceId
	 * that submitReset needs.
	 */
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		setHasOptionsMenu(true);
		getActivity().setTitle(R.string.reset_password);

		apiService = ServerApi.getInstance();
		deviceId = AppUtils.getDeviceId(getActivity());

	}
	/**
	 * Only menu_done is handled here; other items go to the default handling.
	 */
	public boolean onOptionsItemSelected(MenuItem item)
    {
		switch (item.getItemId())
		{
		case R.id.menu_done:

			submitReset();

			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
    }
	/**
	 * Inflates the menu with the done item; setHasOptionsMenu in onActivityCreated is what makes
	 * this get called.
	 */
	public void onCreateOptionsMenu(Menu menu,MenuInflater inflater)
	{
		inflater.inflate(R.menu.reset_password_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	/**
	 * Hides the keyboard on every pause, before calling super.
	 */
	public void onPause()
	{
		AppUtils.hideKeyboard(getActivity());
		super.onPause();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		rootView = inflater.inflate(R.layout.reset_password, null);
		rootView.requestFocus();

		emailField = rootView.findViewById(R.id.etEmail);
		reEmailField = rootView.findViewById(R.id.etReEmail);
		// Prefills both fields from USER_EMAIL, so they match when an email was passed in; any
		// exception while reading it leaves the fields as inflated.
		try {
			String userEmail = getActivity().getIntent().getStringExtra("USER_EMAIL");
			emailField.setText(userEmail);
			reEmailField.setText(userEmail);
		} catch (Exception e) { }
			
		AppUtils.attachHideKeyboardListener(rootView,getActivity());
		AppUtils.updateNavMenuVisibility(rootView, getActivity());

		return rootView;
	}

}

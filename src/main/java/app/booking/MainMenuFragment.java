/*
 * Drives the main menu screen: once the host activity exists it reads the stored session token and
 * cached config, and on each resume it checks the permissions in ApiKeys.permissions, then either
 * loads the session or asks for them. Loading the session fetches provider info and, on the first
 * load for profile type 1, meet points. Each tile in the inflated layout shares one click listener
 * that routes by the tile's index tag to another activity or dialog. Logout goes through the
 * server client to logoutCallback, which either shows a mask offering automatic login or opens the
 * login screen. Tapping the mask's message runs a device login whose callback stores session data
 * and restarts the main menu activity.
 */
package app.booking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.model.BaseResponse;
import app.model.ChoiceSection;
import app.model.DeviceLoginRequest;
import app.model.AirportLookupRequest;
import app.booking.xml.DataCache;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;
import entities.RideItem;
import app.config.ApiKeys;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.BookRideActivity;
import com.tornelix.gw.activity.CompanyInfoActivity;
import com.tornelix.gw.activity.FindACarActivity;
import com.tornelix.gw.activity.LocateMyDriverOnMapActivity;
import com.tornelix.gw.activity.LoginActivity;
import com.tornelix.gw.activity.MainMenuActivity;
import com.tornelix.gw.activity.MyActiveRidesActivity;
import com.tornelix.gw.activity.MyPastRidesActivity;
import com.tornelix.gw.activity.MyRateActivity;
import com.tornelix.gw.activity.SettingsActivity;

import java.util.ArrayList;

public class MainMenuFragment extends Fragment {
	private final String fragmentName = "MainMenuFragment";

	private RelativeLayout rootLayout = null;

	private LinearLayout contentLayout = null;

	private ServerApi apiClient = null;
	private String sessionToken = "";

	private DataCache appConfig = null;

	private int flags = 0;
	/**
	 * Stays true until the first loadSession call, so meet points are requested at most once per
	 * fragment instance.
	 */
	private boolean firstLoad = true;

	public static ArrayList<RideItem> rides = new ArrayList<>();

	/**
	 * Overlay shown after logout when the user may log in again without a PIN; while it is
	 * visible, the logout item is hidden from the options menu.
	 */
	RelativeLayout loginMask = null;
	TextView autoLoginMessage = null;

	/**
	 * Request code passed to requestPermissions in checkPermissions.
	 */
	final int requestCode = 1;
	private boolean permissionsAnswered = false; // our request was answered and acted on: the resume that follows checks nothing

	/**
	 * Runs once every permission is held. Only the provider-info call sits inside the try, so an
	 * exception there is logged and the meet-point step still runs.
	 */
	private void loadSession() {
		showFirstRunDialog();

		try {
			if (!sessionToken.equals("")) {
				apiClient.fetchSessionProviderInfoAsync(getActivity(), "YOUR_API_KEY", sessionToken);
			}
		} catch (Exception e) {
			AppUtils.logException(e);
		}

		if (firstLoad)
			if (appConfig.getProfileType() == 1)
				requestMeetPoints(getActivity(), "YOUR_API_KEY", sessionToken);

		firstLoad = false;
	}

	/**
	 * Handles the device login started by tapping the auto-login message. On code 999 it marks the
	 * user logged in. If the result is also a ChoiceSection on a supported device, it stores the
	 * new session and replaces this activity with a fresh MainMenuActivity. Any other code shows
	 * the server message and opens the login screen once the alert is dismissed.
	 */
	private ServerApi.ResultCallback autoLoginCallback = new ServerApi.ResultCallback() {
		@Override
		public void onResult(BaseResponse result) {
			if (getActivity() == null)
				return; // the main menu is gone
			if (result.getCode() == 999) {
				AppUtils.loggedIn = true;
				AppUtils.updateLoginState(getActivity());
				if (result instanceof ChoiceSection) {
					if (AppUtils.isDeviceSupported(getActivity())) {
						AppUtils.packageName = getActivity().getPackageName();
						ChoiceSection session = (ChoiceSection) result;

						SharedPreferences prefs = getActivity().getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE);
						// commit writes synchronously, so the token is on disk before the activity
						// is restarted below.
						prefs.edit().putString("SESSION_TOKEN", session.getSessionToken()).commit();

						// These two flags come from the cached config's user, not from the login
						// response.
						prefs.edit().putBoolean("CAN_LOGIN_WIHOUT_PIN", appConfig.getUser().canLoginWithoutPin()).commit();
						prefs.edit().putBoolean("SHOW_RECENT_LOCATIONS", appConfig.getUser().showRecentLocations()).commit();

						String ref = prefs.getString("REFERENCE_NUMBER", "");
						// Written only once: a stored reference number is kept, and later
						// auto-login requests send it in place of the token.
						if (ref.isEmpty()) {
							prefs.edit().putString("REFERENCE_NUMBER", session.getSessionToken()).apply();
						}

						AppUtils.profileType = session.getProfileType();
						AppUtils.bookerId = session.getBookerId();

						AppUtils.loggedInAsGuest = session.getLoggedInAsGuest();
						AppUtils.sessionSection = session;
						AppUtils.passwordChangeRequired = session.getPasswordChangeRequired();

						getActivity().startActivity(new Intent(getActivity(), MainMenuActivity.class));
						getActivity().finish();
					}
				}
			} else {
				AppUtils.showAlert(getActivity(), "Error", "Sorry, automatic login failed.\n" + result.getMessage(), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SharedPreferences prefs = getActivity().getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE);

						getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
						getActivity().finish();
					}
				});
			}
		}
	};

	/**
	 * Dismissing this alert logs out, and logoutCallback then chooses between the auto-login mask
	 * and the login screen.
	 */
	private void showPermissionsError() {
		AppUtils.showAlert(getActivity(), "Permissions Error", "You must grant the required permissions. Please go to Settings to review and accept the required permissions. Once accepted, please login again.", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				apiClient.logout(getActivity(), logoutCallback, "YOUR_API_KEY", sessionToken);
			}
		});
	}

	/**
	 * Routes a tap by the Integer tag that onCreateView sets to the tile's index in llMainMenu. An
	 * index with no case does nothing.
	 */
	private View.OnClickListener menuClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			int tag = ((Integer)view.getTag()).intValue();

			switch (tag) {
			case 0:
				getActivity().startActivity(new Intent(getActivity(), BookRideActivity.class));
				break;
			case 1:
				getActivity().startActivity(new Intent(getActivity(), MyActiveRidesActivity.class));
				break;
			case 2:
				getActivity().startActivity(new Intent(getActivity(), MyPastRidesActivity.class));
				break;
			case 3:
				getActivity().startActivity(new Intent(getActivity(), MyRateActivity.class));
				break;
			case 4:
				// With location services off, the user is asked first: the first listener opens
				// the system location settings and the second opens the driver map anyway.
				if (AppUtils.isLocationServiceDisabled(getActivity())) {
					AppUtils.showConfirmDialog(getActivity(), getString(R.string.confirm_about_location_settings), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							getActivity().startActivity(new Intent(getActivity(), LocateMyDriverOnMapActivity.class));
						}
					});
					return;
				} else {
					getActivity().startActivity(new Intent(getActivity(), LocateMyDriverOnMapActivity.class));
				}
				break;
			case 5:
				getActivity().startActivity(new Intent(getActivity(), SettingsActivity.class));
				break;
			case 6:
				// Offers a call to the provider's reservations number from the cached config.
				AppUtils.showCallDialog(getActivity(), "Contact Us",  appConfig.getProviderName(), appConfig.getPhoneNumberReservations());
				break;
			case 7:
				// Same location check as case 4, leading to the find-a-car screen.
				if (AppUtils.isLocationServiceDisabled(getActivity())) {
					AppUtils.showConfirmDialog(getActivity(), getString(R.string.confirm_about_location_settings), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							getActivity().startActivity(new Intent(getActivity(), FindACarActivity.class));
						}
					});

					return;
				} else {
					getActivity().startActivity(new Intent(getActivity(), FindACarActivity.class));
				}
				break;
			case 8:
				getActivity().startActivity(new Intent(getActivity(), CompanyInfoActivity.class));
				break;
			}
		}
	};

	/**
	 * Nothing is sent when the token is empty.
	 */
	public void requestMeetPoints(Context context, String apiKey, String sessionToken) {
		AirportLookupRequest request = new AirportLookupRequest();
		request.setApiKey("YOUR_API_KEY");
		request.setSessionToken(sessionToken);
		if (!sessionToken.equals("")) {
			apiClient.getMeetPointsList(getActivity(), apiKey, sessionToken, request);
		}
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing login activity in the task,
	 * and finish() removes this one, so Back does not return to the menu.
	 */
	public void navigateToLogin() {
		Intent i = new Intent(getActivity(), LoginActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		getActivity().startActivity(i);
		getActivity().finish();
	}

	/**
	 * Code 999 with a user allowed in without a PIN shows the login mask. Code 999 for any other
	 * user, or -400, opens the login screen. Every other code shows the server message, or a
	 * generic one when the message is null or blank, and stays on the menu.
	 */
	private ServerApi.ResultCallback logoutCallback = new ServerApi.ResultCallback() {
		@Override
		public void onResult(BaseResponse result) {
			if (result.getCode() == 999 || result.getCode() == -400) {
				SharedPreferences prefs = getActivity().getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE);
				if (result.getCode() == 999) {
					if (appConfig.getUser().canLoginWithoutPin()) {
						loginMask.setVisibility(View.VISIBLE);
						// Makes onCreateOptionsMenu run again, which now sees the mask shown and
						// hides logout.
						getActivity().invalidateOptionsMenu();
						return;
					} else {
						navigateToLogin();
					}
				} else {
					navigateToLogin();
				}
			} else {
				SharedPreferences prefs = getActivity().getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE);

				if (result.getCode() != -400) {
					if (result.getMessage() != null && result.getMessage().trim().length() != 0) {
						AppUtils.showAlert(getActivity(), "Login", result.getMessage(), null);
					} else {
						AppUtils.showAlert(getActivity(), "Login", "An error occured", null);
					}

					return;
				}

				navigateToLogin();
			}
		}
	};

	@Override
	public void onRequestPermissionsResult(
			int requestCode, String[] permissions, int[] grantResults) {
		// Set first so the onResume that follows the permission dialog does not request again.
		permissionsAnswered = true;
		if (hasPermissions(getActivity(), ApiKeys.permissions)) {
			loadSession();
		} else {
			showPermissionsError();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Every resume except the one right after a permission answer checks permissions again, so
		// loadSession runs on many resumes.
		if (permissionsAnswered)
			permissionsAnswered = false;
		else
			checkPermissions();
	}

    /**
     * Missing permissions are requested, and the answer arrives in onRequestPermissionsResult;
     * when all are held, the session loads at once.
     */
    void checkPermissions() {
		if (!hasPermissions(getActivity(), ApiKeys.permissions)) {
			requestPermissions(ApiKeys.permissions, requestCode);
		} else {
            loadSession();
        }
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Runs before onResume, so apiClient, sessionToken and appConfig are set before
		// checkPermissions or any callback uses them. An empty token means no stored session and
		// skips the provider-info and meet-point requests.
		super.onActivityCreated(savedInstanceState);
		
		setHasOptionsMenu(true);

		getActivity().setTitle(getString(R.string.title_town_car));

		AppUtils.isDeviceSupported(getActivity());

		apiClient = ServerApi.getInstance();

		SharedPreferences prefs = getActivity().getSharedPreferences("PREFS_FILE" +  getString(R.string.app_name), Context.MODE_PRIVATE);
		sessionToken = prefs.getString("SESSION_TOKEN", "");

		appConfig = DataCache.getInstance(getActivity());
	}
		
	@Override
	public String toString() {
		return fragmentName;
	}

	@SuppressLint("UseValueOf")
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		
		inflater.inflate(R.menu.main_menu, menu);

		// Needs loginMask from onCreateView. isShown is true only when the mask and all its
		// ancestors are visible and attached to a window.
		if (loginMask.isShown()) {
			menu.findItem(R.id.menu_logout).setVisible(false);
		}

		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_logout:
			// Logout is the only item handled here, and its reply goes to logoutCallback.
			apiClient.logout(getActivity(), logoutCallback, "YOUR_API_KEY", sessionToken);
			return true;
		}
				
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Returns false at the first permission not granted. A null context, a null array and an empty
	 * array all return true.
	 */
	boolean hasPermissions(Context context, String... permissions) {
		if (context != null && permissions != null) {
			for (String permission : permissions) {
				if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * IS_FIRST_RUN defaults to true, so the notice appears until the user taps its button, which
	 * stores false.
	 */
	public void showFirstRunDialog() {
		SharedPreferences prefs = getActivity().getSharedPreferences("PREFS_FILE" +  getString(R.string.app_name), Context.MODE_PRIVATE);
		boolean isFirst = prefs.getBoolean("IS_FIRST_RUN", true);
		
		if (isFirst) {
			// show dialog here
			AppUtils.showAlert(getActivity(), getString(R.string.information), getString(R.string.confirm_about_location_permission), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					SharedPreferences prefs = getActivity().getSharedPreferences("PREFS_FILE" +  getString(R.string.app_name), Context.MODE_PRIVATE);
					prefs.edit().putBoolean("IS_FIRST_RUN", false).commit();
				}
			});
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Inflated without a parent, so the root's own layout_ attributes are not applied.
		rootLayout = (RelativeLayout) inflater.inflate(R.layout.auto_login, null);
		loginMask = rootLayout.findViewById(R.id.rlLoginMask);
		autoLoginMessage = rootLayout.findViewById(R.id.tvAutoLoginMessage);
		// Builds a device login from this device's id and registration id, the provider id
		// resource and an empty password. It sends the stored reference number, or the stored
		// token when none is kept, and autoLoginCallback handles the reply.
		autoLoginMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SharedPreferences prefs =  getActivity().getSharedPreferences("PREFS_FILE" +  getString(R.string.app_name), Context.MODE_PRIVATE);
				String token = prefs.getString("SESSION_TOKEN", "");

				DeviceLoginRequest req = new DeviceLoginRequest();
				req.setApiKey("YOUR_API_KEY");
				req.setDeviceType(4);
				req.setDeviceId(AppUtils.getDeviceId(getActivity()));
				req.setPassword("");
				req.setRegistrationId(AppUtils.getRegistrationId(getActivity()));
				req.setProviderId(getResources().getString(R.string.PROVIDER_ID));
				req.setReferenceNumber(prefs.getString("REFERENCE_NUMBER", token));
				req.setPasswordType(AppUtils.passwordType);

				apiClient.userLoginWithDeviceIdProfileChoice(getActivity(), autoLoginCallback, req);
			}
		});

		contentLayout = rootLayout.findViewById(R.id.llMainMenu);
		// Each child's index becomes its tag, so reordering children in the layout changes which
		// screen each tile opens.
		for (int i = 0; i < contentLayout.getChildCount(); i++) {
			contentLayout.getChildAt(i).setTag(Integer.valueOf(i));
			contentLayout.getChildAt(i).setOnClickListener(menuClickListener);
			// The drawer menus' entries, filled once: a tile's index is its menu id
			if (AppUtils.menuItems.size() == i) {
				AppUtils.DrawerMenuItem menuItem = new AppUtils.DrawerMenuItem();
				menuItem.menuId = i;
				menuItem.title = ((TextView) contentLayout.getChildAt(i)).getText().toString();
				AppUtils.menuItems.add(menuItem);
			}
		}
		
		return rootLayout;
	}
	
    @Override
    public void onDestroy() {
    	super.onDestroy();
    }
}

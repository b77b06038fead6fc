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
import app.rides.RideItem;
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
	private boolean firstLoad = true;

	public static ArrayList<RideItem> rides = new ArrayList<>();

	RelativeLayout loginMask = null;
	TextView autoLoginMessage = null;

	final int requestCode = 1;

	private void loadSession() {
		showFirstRunDialog();

		try {
			if (!sessionToken.equals("")) {
				apiClient.fetchSessionProviderInfoAsync(p(), "YOUR_API_KEY", sessionToken);
			}
		} catch (Exception e) {
			AppUtils.logException(e);
		}

		if (firstLoad)
			if (appConfig.getProfileType() == 1)
				sendSessionRequest(p(), "YOUR_API_KEY", sessionToken);

		firstLoad = false;
	}

	private ServerApi.ResultCallback autoLoginCallback = new ServerApi.ResultCallback() {
		@Override
		public void onResult(BaseResponse result) {
			if (result.getCode() == 999) {
				AppUtils.loggedIn = true;
				AppUtils.updateLoginState(p());
				if (result instanceof ChoiceSection) {
					if (AppUtils.isDeviceSupported(p())) {
						AppUtils.packageName = p().getPackageName();
						ChoiceSection r = (ChoiceSection) result;

						SharedPreferences prefs = p().getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE);
						prefs.edit().putString("SESSION_TOKEN", r.getSessionToken()).commit();

						prefs.edit().putBoolean("CAN_LOGIN_WIHOUT_PIN", appConfig.getProvider().canLoginWithoutPin()).commit();
						prefs.edit().putBoolean("SHOW_RECENT_LOCATIONS", appConfig.getProvider().showRecentLocations()).commit();

						String ref = prefs.getString("REFERENCE_NUMBER", "");
						if (ref.isEmpty()) {
							prefs.edit().putString("REFERENCE_NUMBER", r.getSessionToken()).apply();
						}

						AppUtils.sessionLevel = r.getLevel();
						AppUtils.sessionPrefix = r.getPrefix();

						AppUtils.sessionCategory = r.getCategory();
						AppUtils.sessionSection = r;
						AppUtils.sessionSelected = r.getSelected();

						p().startActivity(new Intent(p(), MainMenuActivity.class));
						p().finish();
					}
				}
			} else {
				AppUtils.showAlert(p(), "Error", "Sorry, automatic login failed.\n" + result.getMessage(), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SharedPreferences prefs = p().getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE);

						p().startActivity(new Intent(p(), LoginActivity.class));
						p().finish();
					}
				});
			}
		}
	};

	private void showPermissionsError() {
		AppUtils.showAlert(p(), "Permissions Error", "You must grant the required permissions. Please go to Settings to review and accept the required permissions. Once accepted, please login again.", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				apiClient.logout(p(), logoutCallback, "YOUR_API_KEY", sessionToken);
			}
		});
	}

	private View.OnClickListener menuClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			int tag = ((Integer)view.getTag()).intValue();

			switch (tag) {
			case 0:
				p().startActivity(new Intent(p(), BookRideActivity.class));
				break;
			case 1:
				Intent r = new Intent(p(), MyActiveRidesActivity.class);
				p().startActivity(r);
				break;
			case 2:
				Intent a = new Intent(p(), MyPastRidesActivity.class);
				p().startActivity(a);
				break;
			case 3:
				p().startActivity(new Intent(p(), MyRateActivity.class));
				break;
			case 4:
				if (AppUtils.isLocationDisabled(p())) {
					AppUtils.showConfirm(p(), getString(R.string.confirm_about_location_settings), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							p().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							p().startActivity(new Intent(p(), LocateMyDriverOnMapActivity.class));
						}
					});
					return;
				} else {
					p().startActivity(new Intent(p(), LocateMyDriverOnMapActivity.class));
				}
				break;
			case 5:
				p().startActivity(new Intent(p(), SettingsActivity.class));
				break;
			case 6:
				AppUtils.showContactDialog(p(), "Contact Us",  appConfig.getDropoffAddress(), appConfig.getPickupAddress());
				break;
			case 7:
				if (AppUtils.isLocationDisabled(p())) {
					AppUtils.showConfirm(p(), getString(R.string.confirm_about_location_settings), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							p().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							p().startActivity(new Intent(p(), FindACarActivity.class));
						}
					});

					return;
				} else {
					p().startActivity(new Intent(p(), FindACarActivity.class));
				}
				break;
			case 8:
				p().startActivity(new Intent(p(), CompanyInfoActivity.class));
				break;
			}
		}
	};

	public void sendSessionRequest(Context context, String apiKey, String sessionToken) {
		AirportLookupRequest r = new AirportLookupRequest();
		r.setApiKey("YOUR_API_KEY");
		r.setSessionToken(sessionToken);
		if (!sessionToken.equals("")) {
			apiClient.getMeetPointsList(p(), apiKey, sessionToken, r);
		}
	}

	public void navigateToLogin() {
		Intent i = new Intent(p(), LoginActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		p().startActivity(i);
		p().finish();
	}

	private ServerApi.ResultCallback logoutCallback = new ServerApi.ResultCallback() {
		@Override
		public void onResult(BaseResponse result) {
			if (result.getCode() == 999 || result.getCode() == -400) {
				SharedPreferences prefs = p().getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE);
				if (result.getCode() == 999) {
					if (appConfig.getProvider().canLoginWithoutPin()) {
						loginMask.setVisibility(View.VISIBLE);
						p().invalidateOptionsMenu();
						return;
					} else {
						navigateToLogin();
					}
				} else {
					navigateToLogin();
				}
			} else {
				SharedPreferences prefs = p().getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE);

				if (result.getCode() != -400) {
					if (result.getMessage() != null && result.getMessage().trim().length() != 0) {
						AppUtils.showAlert(p(), "Login", result.getMessage(), null);
					} else {
						AppUtils.showAlert(p(), "Login", "An error occured", null);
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
		if (hasPermissions(p(), ApiKeys.permissions)) {
			loadSession();
		} else {
			showPermissionsError();
		}
	}

	@Override
	public void P0() {
		super.P0();

		checkPermissions();
	}

    void checkPermissions() {
		if (!hasPermissions(p(), ApiKeys.permissions)) {
			requestPermissions(ApiKeys.permissions, requestCode);
		} else {
            loadSession();
        }
	}
	
	@Override
	public void o0(Bundle savedInstanceState) {
		super.o0(savedInstanceState);
		
		F1(true);

		p().setTitle(getString(R.string.title_town_car));

		AppUtils.isDeviceSupported(p());

		apiClient = ServerApi.getInstance();

		SharedPreferences prefs = p().getSharedPreferences("PREFS_FILE" +  getString(R.string.app_name), Context.MODE_PRIVATE);
		sessionToken = prefs.getString("SESSION_TOKEN", "");

		appConfig = DataCache.getInstance(p());
	}
		
	@Override
	public String toString() {
		return fragmentName;
	}

	@SuppressLint("UseValueOf")
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		
		inflater.inflate(R.menu.main_menu, menu);

		if (loginMask.isShown()) {
			MenuItem i = menu.findItem(R.id.menu_logout);
			i.setVisible(false);
		}

		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_logout:
			apiClient.logout(p(), logoutCallback, "YOUR_API_KEY", sessionToken);
			return true;
		}
				
		return super.onOptionsItemSelected(item);
	}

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
	
	public void showFirstRunDialog() {
		SharedPreferences prefs = p().getSharedPreferences("PREFS_FILE" +  getString(R.string.app_name), Context.MODE_PRIVATE);
		boolean isFirst = prefs.getBoolean("IS_FIRST_RUN", true);
		
		if (isFirst) {
			// show dialog here
			AppUtils.showAlert(p(), getString(R.string.information), getString(R.string.confirm_about_location_permission), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					SharedPreferences prefs = p().getSharedPreferences("PREFS_FILE" +  getString(R.string.app_name), Context.MODE_PRIVATE);
					prefs.edit().putBoolean("IS_FIRST_RUN", false).commit();
				}
			});
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.u0(savedInstanceState);
		
		rootLayout = (RelativeLayout) inflater.inflate(R.layout.auto_login, null);
		loginMask = (RelativeLayout) rootLayout.findViewById(R.id.rlLoginMask);
		autoLoginMessage = (TextView) rootLayout.findViewById(R.id.tvAutoLoginMessage);
		autoLoginMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SharedPreferences prefs =  p().getSharedPreferences("PREFS_FILE" +  getString(R.string.app_name), Context.MODE_PRIVATE);
				String token = prefs.getString("SESSION_TOKEN", "");

				DeviceLoginRequest req = new DeviceLoginRequest();
				req.setApiKey("YOUR_API_KEY");
				req.setDeviceType(4);
				req.setDeviceId(AppUtils.getDeviceId(p()));
				req.setPassword("");
				req.setRegistrationId(AppUtils.getRegistrationId(p()));
				req.setProviderId(Q().getString(R.string.PROVIDER_ID));
				req.setReferenceNumber(prefs.getString("REFERENCE_NUMBER", token));
				req.setPasswordType(AppUtils.passwordType);

				apiClient.userLoginWithDeviceIdProfileChoice(p(), autoLoginCallback, req);
			}
		});
		
		return rootLayout;
	}
	
    @Override
    public void z0() {
    	super.z0();
    }
}

/*
 * Shows the signed-in user's active rides in a list inside a navigation drawer screen, and keeps
 * the drawer's rides entry labelled with the current count. onCreateView inflates the layout,
 * wires the ride list, drawer menu and logo, and registers a reload listener with the hosting
 * MyActiveRidesActivity. onActivityCreated then creates the adapter, reads the session token,
 * builds a search window from today to 90 days ahead and calls loadRides. loadRides clears the
 * list and sends the request, and ridesCallback refills the adapter from the response. Opening a
 * ride's details sets refreshOnResume, so the list is reloaded once when the fragment resumes.
 */
package app.booking;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.adapters.RideHistoryAdapter;
import app.model.BaseResponse;
import app.model.ItemListSection;
import app.model.PassengerSearchRequest;
import app.model.PayloadSection;
import app.model.RidesListRequest;
import app.model.TripSearchCriteria;
import app.booking.xml.DataCache;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.CompanyInfoActivity;
import com.tornelix.gw.activity.MyActiveRidesActivity;
import com.tornelix.gw.activity.RideDetailsActivity;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ActiveRidesFragment extends Fragment {

	private final String tag = "ActiveRidesFragment";

	@Override
	public String toString() {
		return tag;
	}

	private View rootView = null;
	private ListView ridesListView = null;
	private RideHistoryAdapter ridesAdapter = null;
	/**
	 * Sent with each ride opened in RideDetailsActivity; loadRides sets it from the cached user,
	 * and userCallback can overwrite it from a server payload.
	 */
	private String userEmail = "";
	private ServerApi apiService = null;
	private String sessionToken = null;
	/**
	 * Set when a ride is opened and cleared by onResume after the single reload it triggers.
	 */
	public boolean refreshOnResume = false;
	public TextView emptyView = null;
	
	/**
	 * Date-range filter built in onActivityCreated; loadRides sends it only for account type 1.
	 */
	public PassengerSearchRequest rideRequest = null;
	/**
	 * Both dates are formatted yyyy-MM-dd by dateFormat, and toDate is 90 days after fromDate.
	 */
	public String fromDate = "";
	public String toDate = "";

	SimpleDateFormat dateFormat = null;
	/**
	 * After onActivityCreated this holds the end date, because add moves it forward 90 days in
	 * place.
	 */
	public Calendar calendar = null;

	LinearLayout logoLayout;
	ImageView menuLogo;
	ListView menuListView;
	private DrawerLayout drawerLayout;
	
	/**
	 * Handles the rides-list response: status 999 takes the success path, and any other status
	 * shows the empty view and an alert.
	 */
	private ServerApi.ResultCallback ridesCallback = new ServerApi.ResultCallback() {
		public void onResult(
				BaseResponse response) {

			// The response can arrive after the fragment is detached, when there is no activity to
			// use for resources or alerts.
			if (getActivity() == null)
				return;

			if (response.getStatusCode() == 999) {
				// A 999 status with any other response type leaves the list and the menu
				// untouched.
				if (response instanceof ItemListSection) {
					ItemListSection returnResult = (ItemListSection) response;
					// Clears again before refilling, so a reload never appends to rows from an
					// earlier response.
					ridesAdapter.clearItems();
					if (returnResult.getItems().size() == 0) {
						emptyView.setVisibility(View.VISIBLE);
						// With no rides, the drawer entry with menuId 1 goes back to the plain
						// active_rides title, dropping any count from a previous load.
						for (AppUtils.DrawerMenuItem menuItem : AppUtils.menuItems) {
							if (menuItem.menuId == 1) {	
								menuItem.title = ActiveRidesFragment.this.getResources().getString(R.string.active_rides);
								
							}
						}
					} else {
						emptyView.setVisibility(View.GONE);
						for (TripSearchCriteria item : returnResult.getItems()) {
							ridesAdapter.addItem(item);
						}
						ridesAdapter.notifyDataSetChanged();
											
						for (AppUtils.DrawerMenuItem menuItem : AppUtils.menuItems) {
							if (menuItem.menuId == 1) {	
								// For example, three rides give the active_rides text followed by
								// " (3)".
								menuItem.title = ActiveRidesFragment.this.getResources().getString(R.string.active_rides) + " (" + returnResult.getItems().size() + ")";
							}
						}					
					}
					((AppUtils.MenuAdapter)menuListView.getAdapter()).notifyDataSetChanged();	
				}
			} else {
				emptyView.setVisibility(View.VISIBLE);
				AppUtils.showAlert(getActivity(), "Active Rides", getString(R.string.no_active_rides_found), null);
			}
		}
	};

	/**
	 * Opens details for the tapped row; position indexes ridesAdapter directly, which holds the
	 * rides in the order the response listed them.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(
				AdapterView<?> parent,
				View view, int position, long id) {
			TripSearchCriteria item = ridesAdapter.getItem(position);
			Intent intent = new Intent(getActivity(), RideDetailsActivity.class);
			intent.putExtra("RES_NO", item.getResNo());
			intent.putExtra("USER_EMAIL", userEmail);
			// Set before starting the activity, so the onResume that follows the return from
			// details reloads the list.
			refreshOnResume = true;
			// Started through the activity, so the result goes to the activity's onActivityResult
			// rather than to this fragment's.
			getActivity().startActivityForResult(intent, 0);
		}
	};

	/**
	 * Fills userEmail from a user payload on status 999. On failure it shows the server message,
	 * or a generic text when the message is null or blank after trimming.
	 */
	private ServerApi.ResultCallback userCallback = new ServerApi.ResultCallback() {
		public void onResult(BaseResponse response)
		{
			if (getActivity() == null)
				return;

			if (response.getStatusCode() == 999)
			{
				if (response instanceof PayloadSection) {
					PayloadSection returnResult = (PayloadSection) response;
					userEmail = returnResult.getUser().getEmail();
				}
			} else {
				if ((response.getMessage() != null)
						&& (response.getMessage().trim().length() != 0)) {
					AppUtils.showAlert(getActivity(), "Active Rides", response.getMessage(),null);
				} else
					AppUtils.showAlert(getActivity(), "Active Rides","An error occured", null);
			}
		}
	};

	/**
	 * Registered with the hosting activity in onCreateView, so the activity can ask this fragment
	 * for a reload.
	 */
	private MyActiveRidesActivity.RidesChangeListener refreshListener = new MyActiveRidesActivity.RidesChangeListener() {
		@Override
		public void onRidesChanged() {
			loadRides();
		}
	};

	/**
	 * Clears and redraws the list at once so old rows are not shown while the request runs;
	 * results arrive in ridesCallback. Needs ridesAdapter and apiService, which onActivityCreated
	 * creates, so it cannot run before that.
	 */
	private void loadRides() {
		ridesAdapter.clearItems();
		ridesAdapter.notifyDataSetChanged();

		RidesListRequest request = new RidesListRequest();
		request.setApiKey("YOUR_API_KEY");
		request.setSessionToken(sessionToken);
		request.setSearchType(0);
		// Account type 1 sends the 90-day window from rideRequest; other account types send a new,
		// unfilled request.
		request.setDateRange(AppUtils.accountType == 1 ? rideRequest : new PassengerSearchRequest());
		apiService.getRidesList(getActivity(), ridesCallback, request, true);

		// Taken from the locally cached user rather than from the rides response.
		userEmail = DataCache.getInstance(getActivity()).getUser().getEmail();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		((MyActiveRidesActivity)getActivity()).setRidesChangeListener(refreshListener);

		// marks the active rides entry as the current menu selection
		AppUtils.selectedMenuItem = 1;
		// Inflated without a parent, so layout params from container are not applied.
		rootView = inflater.inflate(R.layout.active_past_rides, null);
		rootView.requestFocus();

		AppUtils.attachHideKeyboardListener(rootView, getActivity());
		ridesListView = rootView.findViewById(R.id.lvRides);
		ridesListView.setOnItemClickListener(this.itemClickListener);

		emptyView = rootView.findViewById(R.id.tvEmpty);

		AppUtils.updateNavMenuVisibility(rootView, getActivity());
		this.drawerLayout = rootView.findViewById(R.id.drawer_layout);
		logoLayout = rootView.findViewById(R.id.llMenuLogo);
		
		// The drawer logo opens the company info screen and closes the drawer behind it.
		logoLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
				startActivity(intent);
				drawerLayout.closeDrawers();
			}
		});
		menuLogo = rootView.findViewById(R.id.ivMenuLogo);
		AppUtils.loadLogo(menuLogo, false);
		
		drawerLayout = rootView.findViewById(R.id.drawer_layout);
		menuListView = rootView.findViewById(R.id.lst_menu_items);

		// The adapter reads the shared AppUtils.menuItems list, whose titles ridesCallback later
		// edits.
		AppUtils.MenuAdapter menuAdapter = new AppUtils.MenuAdapter(getActivity(), AppUtils.menuItems);
		menuListView.setAdapter(menuAdapter);
		menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Drawer navigation is handed to AppUtils together with this fragment's drawer
				// layout.
				AppUtils.handleMenuItemClick(getActivity(), position, ActiveRidesFragment.this.drawerLayout);
			}	
		});

		return rootView;
	}
	
	/**
	 * Runs after onCreateView, so the list view it configures already exists; it ends by
	 * triggering the first load.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		setHasOptionsMenu(true);

		getActivity().setTitle(R.string.active_rides);

		ridesAdapter = new RideHistoryAdapter(getActivity());
		ridesListView.setAdapter(ridesAdapter);
		apiService = ServerApi.getInstance();
		dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

		// The preferences file name is PREFS_FILE followed by the app name; a missing token reads
		// as an empty string.
		SharedPreferences settings = getActivity()
				.getSharedPreferences(
						"PREFS_FILE"
								+ getString(R.string.app_name),
						Context.MODE_PRIVATE);
		sessionToken = settings.getString("SESSION_TOKEN", "");

		ridesListView.setDivider(new ColorDrawable(getActivity().getResources()
				.getColor(R.color.transparent)));
		// Transparent dividers 25 pixels high act as spacing between ride rows.
		ridesListView.setDividerHeight(25);
		
		
		rideRequest = new PassengerSearchRequest();
		
		calendar = Calendar
				.getInstance();
		fromDate = dateFormat.format(calendar.getTime());
		// Moves the calendar 90 days ahead, so the window spans today through the same date 90
		// days later.
		calendar.add(Calendar.DAY_OF_YEAR, 90);
		toDate = dateFormat.format(calendar.getTime());
		rideRequest.setStartDate(fromDate);
		rideRequest.setEndDate(toDate);
		rideRequest.setSearchType(1);
		
				
		loadRides();
	}

	/**
	 * Consumes every item: home toggles the drawer, and any other item is reported as handled with
	 * no action.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			AppUtils.toggleDrawer(getActivity(), this.drawerLayout);
			return true;
		}

		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads only once per return from ride details, since the flag is cleared right after.
		if (refreshOnResume) {
			loadRides();
			this.refreshOnResume = false;
		}
	}
}

/*
 * Lists the user's rides from the last 90 days and opens RideDetailsActivity for a tapped ride.
 * onCreateView builds the list, the empty-state text and the navigation drawer, and registers for
 * change notices from MyPastRidesActivity. onActivityCreated creates the adapter, reads the
 * session token, builds the date range once and makes the first request. loadRides clears the list
 * and asks the server again, both at start and on each change notice. ridesCallback then fills the
 * adapter from the reply.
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.adapters.RideHistoryAdapter;
import app.model.BaseResponse;
import app.model.ItemListSection;
import app.model.PassengerSearchRequest;
import app.model.RidesListRequest;
import app.model.TripSearchCriteria;
import app.booking.xml.DataCache;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.CompanyInfoActivity;
import com.tornelix.gw.activity.MyPastRidesActivity;
import com.tornelix.gw.activity.RideDetailsActivity;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The user's past rides of the last 90 days; a tap opens the ride's details.
 */
public class PastRidesFragment extends Fragment {

	private final String tag = "PastRidesFragment";

	@Override
	public String toString() {
		return tag;
	}

	private View rootView = null;
	private ListView ridesListView = null;
	private RideHistoryAdapter ridesAdapter = null;
	private String userEmail = "";
	private ServerApi apiService = null;
	/**
	 * Read from shared preferences in onActivityCreated; it is an empty string if no token is
	 * stored.
	 */
	private String sessionToken = null;
	private TextView emptyView = null;

	/**
	 * Built once in onActivityCreated and reused by every reload, so the range still ends on the
	 * day the screen was opened.
	 */
	private PassengerSearchRequest rideRequest = null;

	private ListView menuListView;
	private DrawerLayout drawerLayout;

	private ServerApi.ResultCallback ridesCallback = new ServerApi.ResultCallback() {
		public void onResult(
				BaseResponse response) {

			if (getActivity() == null)
				return;

			// A 999 reply that is not an ItemListSection changes nothing: the list stays as
			// loadRides left it, and the empty text keeps its last visibility.
			if (response.getStatusCode() == 999) {
				if (response instanceof ItemListSection) {
					// Clearing here as well as in loadRides means each reply replaces the list
					// instead of adding to it.
					ridesAdapter.clearItems();
					for (TripSearchCriteria item : ((ItemListSection) response).getItems()) {
						ridesAdapter.addItem(item);
					}
					ridesAdapter.notifyDataSetChanged();
					emptyView.setVisibility(ridesAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
				}
			} else {
				// Any failure shows the fixed no-rides text rather than the server's message.
				emptyView.setVisibility(View.VISIBLE);
				AppUtils.showAlert(getActivity(), getString(R.string.past_rides), getString(R.string.no_past_rides_found), null);
			}
		}
	};

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(
				AdapterView<?> parent,
				View view, int position, long id) {
			TripSearchCriteria item = ridesAdapter.getItem(position);
			Intent intent = new Intent(getActivity(), RideDetailsActivity.class);
			// The ride is found by its reservation number. The email read in loadRides goes along,
			// and the host activity receives the result under request code 0.
			intent.putExtra("RES_NO", item.getResNo());
			intent.putExtra("USER_EMAIL", userEmail);
			getActivity().startActivityForResult(intent, 0);
		}
	};

	private MyPastRidesActivity.PastRidesChangeListener refreshListener = new MyPastRidesActivity.PastRidesChangeListener() {
		@Override
		public void onRidesChanged() {
			loadRides();
		}
	};

	private void loadRides() {
		// Emptying the list at once keeps the old rides from showing while the new request runs.
		ridesAdapter.clearItems();
		ridesAdapter.notifyDataSetChanged();

		RidesListRequest request = new RidesListRequest();
		request.setApiKey("YOUR_API_KEY");
		request.setSessionToken(sessionToken);
		request.setSearchType(1);
		request.setDateRange(rideRequest);
		apiService.getRidesList(getActivity(), ridesCallback, request, true);

		// Kept so that item taps can pass the user's email to the details screen.
		userEmail = DataCache.getInstance(getActivity()).getUser().getEmail();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState)
	{
		((MyPastRidesActivity)getActivity()).setRidesChangeListener(refreshListener);

		// marks the past rides entry as the current menu selection
		AppUtils.selectedMenuItem = 2;
		// Inflated with a null parent, so the root's XML layout params are not resolved against
		// the container.
		rootView = inflater.inflate(R.layout.active_past_rides, null);
		rootView.requestFocus();

		AppUtils.attachHideKeyboardListener(rootView, getActivity());
		ridesListView = rootView.findViewById(R.id.lvRides);
		ridesListView.setOnItemClickListener(this.itemClickListener);

		emptyView = rootView.findViewById(R.id.tvEmpty);
		emptyView.setText(R.string.no_past_rides_found);

		AppUtils.updateNavMenuVisibility(rootView, getActivity());
		drawerLayout = rootView.findViewById(R.id.drawer_layout);
		rootView.findViewById(R.id.llMenuLogo).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivity(new Intent(getActivity(), CompanyInfoActivity.class));
				drawerLayout.closeDrawers();
			}
		});
		AppUtils.loadLogo(rootView.findViewById(R.id.ivMenuLogo), false);

		menuListView = rootView.findViewById(R.id.lst_menu_items);
		menuListView.setAdapter(new AppUtils.MenuAdapter(getActivity(), AppUtils.menuItems));
		menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AppUtils.handleMenuItemClick(getActivity(), position, PastRidesFragment.this.drawerLayout);
			}
		});

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		setHasOptionsMenu(true);

		getActivity().setTitle(R.string.past_rides);

		ridesAdapter = new RideHistoryAdapter(getActivity());
		ridesListView.setAdapter(ridesAdapter);
		apiService = ServerApi.getInstance();

		SharedPreferences settings = getActivity()
				.getSharedPreferences(
						"PREFS_FILE"
								+ getString(R.string.app_name),
						Context.MODE_PRIVATE);
		sessionToken = settings.getString("SESSION_TOKEN", "");

		// A transparent divider 25 pixels high leaves a gap between the ride cards.
		ridesListView.setDivider(new ColorDrawable(getActivity().getResources()
				.getColor(R.color.transparent)));
		ridesListView.setDividerHeight(25);

		// The end date is today and the start date is 90 days earlier, both as yyyy-MM-dd.
		// Locale.US keeps the digits ASCII on any device, and subtracting DAY_OF_YEAR correctly
		// crosses into the previous year.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		Calendar calendar = Calendar.getInstance();
		rideRequest = new PassengerSearchRequest();
		rideRequest.setEndDate(dateFormat.format(calendar.getTime()));
		calendar.add(Calendar.DAY_OF_YEAR, -90);
		rideRequest.setStartDate(dateFormat.format(calendar.getTime()));
		rideRequest.setSearchType(1);

		loadRides();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home button toggles the drawer. The method returns true for every item, so no
		// item is handled further.
		switch (item.getItemId()) {
		case android.R.id.home:
			AppUtils.toggleDrawer(getActivity(), this.drawerLayout);
			return true;
		}

		return true;
	}
}

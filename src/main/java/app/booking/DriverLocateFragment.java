/*
 * Shows where the driver assigned to a passenger's reservation is, on a map hosted in a tab, with
 * a panel of driver and vehicle details, the distance to pickup, a route line and the driver's
 * photo. Work moves through a chain of server callbacks: the rides list goes to refreshListener,
 * which picks a reservation and asks for its details; activeRideListener draws pickup, dropoff and
 * stop markers and asks for the live status; rideListener draws the driver and fills the panel.
 * Two java.util.Timer pollers repeat the rides-list request, and the lifecycle methods cancel and
 * recreate them. The route is fetched by two chained AsyncTasks that download directions JSON,
 * parse it and draw a polyline. onCreateView must run before onActivityCreated, because it creates
 * the date format and the views that the later steps use.
 */
package app.booking;

import android.annotation.SuppressLint;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.model.BaseResponse;
import app.model.ContentItem;
import app.model.DriverInfo;
import app.model.FlightListItem;
import app.model.GeoPoint;
import app.model.ItemListSection;
import app.model.PassengerSearchRequest;
import app.model.ProviderRequest;
import app.model.ProviderSessionRequest;
import app.model.FlightInfo;
import app.model.RidesListRequest;
import app.model.TravelLocation;
import app.model.TripSearchCriteria;

import app.booking.xml.DataCache;
import app.booking.xml.DirectionsParser;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.CompanyInfoActivity;
import com.tornelix.gw.activity.MyActiveRidesActivity;
import com.tornelix.gw.activity.MyMapActivity;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Fragment whose state is shared by its callbacks and timer tasks. Those callbacks re-arm one
 * another, so every new reservation, ride or status response replaces the markers, the panel text
 * and the refresh schedule.
 */
public class DriverLocateFragment extends Fragment{
    private final String fragmentTag = "LocateMyDriverOnMapFragment";
    private ImageView menuLogo;
    private ImageView driverPhoto;
    private Marker pickupMarker, dropoffMarker, driverMarker;
    private ArrayList<Marker> stopMarkers;
    private FlightInfo activeRide;
    /**
     * Both values are milliseconds and start at one minute (1 * 60 * 1000 = 60000). rideListener
     * replaces them with the server's refreshSeconds * 1000, and every later scheduling call,
     * including the one in onResume, uses the new values.
     */
    private int refreshInterval = 1 * 60 * 1000, initialDelay = 1 * 60 * 1000;
    private ServerApi apiClient = null;
    /**
     * Filled in onActivityCreated from the private preferences file. It stays "" when no token is
     * stored, and it is sent with every request.
     */
    private String sessionToken = "";
    private TabHost tabHost = null;
    private LocalActivityManager activityManager = null;
    private DrawerLayout drawerLayout;
    ListView menuList;
    private MyMapActivity mapActivity = null;
    private View rootView = null;
    /**
     * The reservation picked from the rides list. It is read for the action bar title ("Res# ... |
     * status").
     */
    private TripSearchCriteria reservation = null;
    private TextView vehicleTypeText = null, driverNumberText = null,vehicleNumberText = null, vehicleAddressText = null;
    private TextView phoneText = null, etaText = null, callHintText = null, noRideText = null;
    private TextView driverInfoHint = null;
    private Timer refreshTimer = null;
    /**
     * The reservation number actually selected from the list. It is sent with the detail, status
     * and photo requests. resNo below is the number passed in the launching intent and is used
     * only to filter the list.
     */
    private String reservationNo = "";
    /**
     * True only until the first successful status response. It is passed as the last argument of
     * the very first rides-list request, and every later request passes false.
     */
    private boolean firstLoad = true;
    private LinearLayout driverInfoLayout = null;
    private RelativeLayout noRidesLayout = null;
    private ProgressBar progressBar = null;
    private Timer noRidesTimer = null;
    private String resNo = "";
    private RideRefreshTask refreshTask = null;
    private RelativeLayout errorLayout = null;
    private TextView errorText = null;
    /**
     * The search window runs from today to 90 days later. It is attached to rides requests only
     * when AppUtils.accountType is 1; other accounts send an empty PassengerSearchRequest.
     */
    public PassengerSearchRequest dateRange = null;
    LinearLayout menuLogoLayout;
    public String startDate = "", endDate = "";
    SimpleDateFormat dateFormat = null;
    public Calendar endCalendar = null;
    private boolean fromBookRide = false;
    private String vehicleType = "";
    /**
     * Set only when a photo response succeeds. Until then each status response with the archived
     * flag sends the photo request again.
     */
    private boolean photoLoaded = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(AppUtils.appTitle);
        // Shared API client and the map activity's static instance. The map activity is the one
        // started inside the tab in onCreateView, and this fragment draws on its map field.
        apiClient = ServerApi.getInstance();
        mapActivity = MyMapActivity.getInstance();
        mapActivity.requestMapAsync();
        mapActivity.setTouchTimerEnabled(false);
        setHasOptionsMenu(true);
        // The token is stored under "SESSION_TOKEN" in a preferences file whose name is
        // "PREFS_FILE" followed by the app name. The default "" covers a first run with no token
        // saved.
        sessionToken = getActivity().getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE).getString("SESSION_TOKEN", "");
        dateRange = new PassengerSearchRequest();
        endCalendar = Calendar.getInstance();
        // dateFormat is created in onCreateView, which runs earlier in the fragment lifecycle.
        // endCalendar is then moved forward 90 days, and Calendar rolls the month and year over,
        // so endDate is the same format 90 days on.
        startDate = dateFormat.format(endCalendar.getTime());
        endCalendar.add(Calendar.DAY_OF_YEAR, 90);
        endDate = dateFormat.format(endCalendar.getTime());
        dateRange.setStartDate(startDate);
        dateRange.setEndDate(endDate);
        dateRange.setSearchType(1);
        // getExtras() returns null when the launching intent carries no extras. The
        // NullPointerException is caught and logged, which leaves resNo as "" and fromBookRide as
        // false. getString with a default also returns "" when a key is missing.
        try {
            reservationNo = resNo = getActivity().getIntent().getExtras().getString("RES_NO", "");
            vehicleType = getActivity().getIntent().getExtras().getString("selectedVehicleType", "");
            fromBookRide =  getActivity().getIntent().getExtras().getBoolean("FromBookRide", false);
        } catch (NullPointerException e) {
            AppUtils.logException(e);
        }
        RidesListRequest ridesRequest;
        // Both branches send the same request. The list is not filtered by resNo here; the match
        // against resNo happens in refreshListener. The else branch only shows the number in the
        // title early and hides the no-rides panel.
        if(resNo == null || resNo.equals("")) {
            ridesRequest = new RidesListRequest();
            ridesRequest.setApiKey("YOUR_API_KEY");
            ridesRequest.setSessionToken(sessionToken);
            ridesRequest.setSearchType(0);
            ridesRequest.setDateRange(AppUtils.accountType == 1 ? dateRange : new PassengerSearchRequest());
        } else {
            try {
                getActivity().setTitle("Res# " + resNo);
                // noRidesLayout was found in onCreateView. The catch protects against the activity
                // or views being missing.
                noRidesLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            ridesRequest = new RidesListRequest();
            ridesRequest.setApiKey("YOUR_API_KEY");
            ridesRequest.setSessionToken(sessionToken);
            ridesRequest.setSearchType(0);
            ridesRequest.setDateRange(AppUtils.accountType == 1 ? dateRange : new PassengerSearchRequest());
        }
        // firstLoad is still true here, so this is the only rides-list call that passes true.
        // Every other call site passes false.
        apiClient.getRidesList(getActivity(), refreshListener, ridesRequest, firstLoad);
    }

    @Override
    public String toString() {
        return fragmentTag;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.refresh_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // A screen opened for a given reservation (resNo set) and not from booking closes
                // its activity. Otherwise the home button opens or closes the navigation drawer.
                if(!resNo.isEmpty() && !fromBookRide) {
                    if(fromBookRide) {
                        startActivity(new Intent(getActivity(), MyActiveRidesActivity.class));
                    }
                    getActivity().finish();
                } else {
                    if(!drawerLayout.isDrawerOpen(Gravity.START)) {
                        drawerLayout.openDrawer(Gravity.START);
                    } else {
                        drawerLayout.closeDrawers();
                    }
                }
                break;
            // A manual refresh sends the same request as the pollers. It goes through
            // refreshListener, which picks the reservation again and restarts the refresh timer.
            case R.id.refresh_menu_button:
                RidesListRequest ridesRequest = new RidesListRequest();
                ridesRequest.setApiKey("YOUR_API_KEY");
                ridesRequest.setSessionToken(sessionToken);
                ridesRequest.setSearchType(0);
                ridesRequest.setDateRange(AppUtils.accountType == 1 ? dateRange : new PassengerSearchRequest());
                apiClient.getRidesList(getActivity(), refreshListener, ridesRequest, false);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.selectedMenuItem = 4;
        // Inflate the layout
        rootView = inflater.inflate(R.layout.locate_my_driver_on_map, null);
        // Locale.US keeps the "yyyy-MM-dd" digits and calendar Western whatever the device locale
        // is. The server receives startDate and endDate in this form.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        AppUtils.attachHideKeyboardListener(rootView, getActivity());
        // This task is created but not scheduled. refreshTimer stays null until refreshListener
        // finds a reservation, so onResume does not start polling before then.
        refreshTask = new RideRefreshTask();
        driverInfoLayout = rootView.findViewById(R.id.rlResDriverInfo);
        noRidesLayout = rootView.findViewById(R.id.rlNoActiveRides);
        progressBar = rootView.findViewById(R.id.pbNoActiveRide);
        noRideText = rootView.findViewById(R.id.tvNoActiveRideFound);

        driverInfoHint = rootView.findViewById(R.id.tvDriverInfoHint);
        // Tapping the hint centres the map on the driver at zoom 15 and opens the marker's info
        // window. The marker's title carries the age of the update and its snippet the parked-at
        // code. Nothing happens until rideListener has placed a driver marker.
        driverInfoHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(driverMarker != null) {
                        mapActivity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(driverMarker.getPosition(), 15.0f));
                        driverMarker.showInfoWindow();
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        });
        vehicleTypeText = rootView.findViewById(R.id.tvVehicleType);
        driverNumberText = rootView.findViewById(R.id.tvValueDriverNo);
        vehicleNumberText = rootView.findViewById(R.id.tvVehicleNumberAndPlate);
        vehicleAddressText = rootView.findViewById(R.id.tvVehicleAddress);
        phoneText = rootView.findViewById(R.id.tvValuePhoneNo);
        callHintText = rootView.findViewById(R.id.tvCallHint);
        errorLayout = rootView.findViewById(R.id.rlErrorMessage);
        errorText = rootView.findViewById(R.id.tvErrorMessage);

        menuLogoLayout = rootView.findViewById(R.id.llMenuLogo);
        // The logo row in the drawer opens the company info screen and closes the drawer.
        menuLogoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CompanyInfoActivity.class));
                drawerLayout.closeDrawers();
            }
        });
        driverPhoto = rootView.findViewById(R.id.ivDriverPhoto);
        menuLogo = rootView.findViewById(R.id.ivMenuLogo);
        AppUtils.loadLogo(menuLogo, false);

        drawerLayout = rootView.findViewById(R.id.drawer_layout);
        menuList = rootView.findViewById(R.id.lst_menu_items);
        AppUtils.MenuAdapter menuAdapter = new AppUtils.MenuAdapter(getActivity(), AppUtils.menuItems);
        menuList.setAdapter(menuAdapter);
        // Drawer item clicks go to the shared AppUtils handler, which receives the drawer so it
        // can close it.
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppUtils.handleMenuItemClick(getActivity(), position, drawerLayout);
            }
        });
        etaText = rootView.findViewById(R.id.tvVehicleEta);

        tabHost = rootView.findViewById(android.R.id.tabhost);
        // Initiate Activity manager
        activityManager = new LocalActivityManager(getActivity(), true);
        activityManager.dispatchCreate(savedInstanceState);
        tabHost.setup(activityManager);
        TabHost.TabSpec tabMap = tabHost.newTabSpec("map");
        tabMap.setIndicator("Map", null);
        // The one tab's content is MyMapActivity. This fragment reaches the resulting map through
        // MyMapActivity.getInstance() in onActivityCreated.
        tabMap.setContent(new Intent().setClass(getActivity(), MyMapActivity.class));
        tabHost.addTab(tabMap);

        // Only phones give the no-rides panel a button background; tablets keep the layout's own
        // background.
        if(!AppUtils.isTablet) {
            noRidesLayout.setBackground(getResources().getDrawable(R.drawable.popup_blue_button_press));
        }
        return rootView;
    }

    /**
     * Polls for the current reservation while one is being tracked. It runs on the Timer's
     * background thread, returns early once the fragment is detached (getActivity() is null), and
     * otherwise posts the rides-list request to the UI thread, where the callbacks then update
     * views.
     */
    class RideRefreshTask extends TimerTask {
        @Override
        public void run() {
            if(getActivity() == null) return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RidesListRequest ridesRequest = new RidesListRequest();
                    ridesRequest.setApiKey("YOUR_API_KEY");
                    ridesRequest.setSessionToken(sessionToken);
                    ridesRequest.setSearchType(0);
                    ridesRequest.setDateRange(AppUtils.accountType == 1 ? dateRange : new PassengerSearchRequest());
                    apiClient.getRidesList(getActivity(), refreshListener, ridesRequest, false);
                }
            });
        }
    }

    /**
     * dispatchDestroy passes whether the host activity is finishing. The task and both timers are
     * cancelled so that no request is queued after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        activityManager.dispatchDestroy(getActivity().isFinishing());
        if(refreshTask != null)
            refreshTask.cancel();
        if(refreshTimer != null)
            refreshTimer.cancel();
        if(noRidesTimer != null)
            noRidesTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // A cancelled Timer cannot be scheduled again, so a new Timer and a new task replace the
        // ones cancelled in onPause. This happens only when a refresh timer existed, that is,
        // after a reservation was found. The delay and interval are the current values, which may
        // already come from the server.
        if(refreshTimer != null) {
            if (refreshTask != null) {
                refreshTask.cancel();
            }
            refreshTask = new RideRefreshTask();
            refreshTimer = new Timer();
            refreshTimer.schedule(refreshTask, initialDelay, refreshInterval);
        }
        if(noRidesTimer != null) {
            noRidesTimer.cancel();
        }
        // cancel() does not clear the field, so when a no-rides timer existed this check still
        // passes, and the cancelled timer is replaced by a fresh one with a new NoRideRefreshTask.
        if(noRidesTimer != null) {
            noRidesTimer = new Timer();
            noRidesTimer.schedule(new NoRideRefreshTask(), initialDelay, refreshInterval);
        }
        activityManager.dispatchResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Both pollers stop while the fragment is paused, and onResume recreates them. The task
        // objects are cancelled later, in onStop and onDestroy.
        if(refreshTimer != null)
            refreshTimer.cancel();
        if(noRidesTimer != null)
            noRidesTimer.cancel();
        activityManager.dispatchPause(getActivity().isFinishing());
        super.onPause();
    }

    @Override
    public void onStop() {
        // The embedded map activity is stopped first, then the task and both timers are cancelled.
        activityManager.dispatchStop();
        if(refreshTask != null)
            refreshTask.cancel();
        if(refreshTimer != null)
            refreshTimer.cancel();
        if(noRidesTimer != null)
            noRidesTimer.cancel();
        super.onStop();
    }

    // The driver info is usable while at most four of its fields are missing
    private boolean hasDriverInfo(ContentItem item) {
        // Seven fields are checked, and the method returns true when at most four are missing. For
        // example, with names and phone present but lastUpdate, vehicleNo, driverId and location
        // missing, the count is 4, which gives true; one more missing field gives 5, which gives
        // false. A location with a latitude or a longitude of exactly 0.0 counts as missing. The
        // string getters must not return null, because isEmpty is called on them directly.
        int possbileNullValues = 0;
        if(item.getFirstName().isEmpty()) {
            possbileNullValues++;
        }
        if(item.getLastName().isEmpty()) {
            possbileNullValues++;
        }
        if(item.getLastUpdate() == null) {
            possbileNullValues++;
        }
        if(item.getPhone().isEmpty()) {
            possbileNullValues++;
        }
        if(item.getVehicleNo().isEmpty()) {
            possbileNullValues++;
        }
        if(item.getDriverId().isEmpty()) {
            possbileNullValues++;
        }
        if(item.getDriverLocation() == null || item.getDriverLocation().getLatitude() == 0.0 || item.getDriverLocation().getLongitude() == 0.0) {
            possbileNullValues++;
        }
        if(possbileNullValues > 4) return false;
        return true;
    }

    /**
     * Handles every rides-list response: the first load, manual refreshes and both pollers. A
     * status code of 999 is treated as success by all of this fragment's callbacks; any other code
     * shows an alert with the server's message, or a generic one when that message is blank.
     */
    ServerApi.ResultCallback refreshListener = new ServerApi.ResultCallback() {
        @Override
        public void onResult(BaseResponse result) {
            if(result.getStatusCode() == 999) {
                if(result instanceof ItemListSection) {
                    boolean hasReservation = false;

                    List<TripSearchCriteria> reservations = ((ItemListSection)result).getItems();
                    // Reservations whose driver cannot be located are skipped. When no resNo was
                    // passed in, the first locatable reservation in list order wins; when one was
                    // passed in, only an exact match wins. The scan stops at the first hit.
                    for (TripSearchCriteria reservation : reservations) {
                        if (reservation.isDriverLocatable() == false)
                            continue;
                        if(resNo.isEmpty() || reservation.getResNo().equals(resNo)) {
                            hasReservation = true;
                            // The loop variable hides the field, so the qualified name is needed
                            // to store the match. After the loop, the bare name reservation refers
                            // to this field again.
                            DriverLocateFragment.this.reservation = reservation;
                            break;
                        }
                    }

                    if (hasReservation) {
                        try {
                            getActivity().setTitle("Res# " + reservation.getResNo() + " | " + reservation.getStatus());
                            noRidesLayout.setVisibility(View.GONE);
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                        // The selected number is stored for the detail, status and photo requests,
                        // and activeRideListener receives the details.
                        reservationNo = reservation.getResNo();
                        ProviderRequest reservationDetailsRequest = new ProviderRequest();
                        reservationDetailsRequest.setApiKey("YOUR_API_KEY");
                        reservationDetailsRequest.setSessionToken(sessionToken);
                        reservationDetailsRequest.setResNo(reservationNo);
                        apiClient.getRideDetails(getActivity(), activeRideListener, reservationDetailsRequest);
                        // The old task and timer are cancelled before new ones are scheduled, so
                        // each list response leaves exactly one RideRefreshTask running. Without
                        // this, every refresh would add another poller.
                        if(refreshTask != null) {
                            refreshTask.cancel();
                        }
                        if(refreshTimer != null)
                            refreshTimer.cancel();
                        refreshTask = new RideRefreshTask();
                        refreshTimer = new Timer();
                        refreshTimer.schedule(refreshTask, initialDelay, refreshInterval);
                        return;
                    } else {
                        // With no match, the no-rides message is shown without a spinner, and
                        // NoRideRefreshTask polls every refreshInterval. Any earlier no-rides
                        // timer is cancelled first, so only one of them runs.
                        noRidesLayout.setVisibility(View.VISIBLE);
                        driverInfoLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        noRideText.setText(getActivity().getResources().getString(R.string.no_active_rides_found));
                        if(noRidesTimer != null)
                            noRidesTimer.cancel();
                        noRidesTimer = new Timer();
                        noRidesTimer.schedule(new NoRideRefreshTask(), initialDelay, refreshInterval);
                        return;
                    }
                }
            } else {
                if (result.getMessage() != null && result.getMessage().trim().length() != 0) {
                    AppUtils.showAlert(getActivity(), getString(R.string.locate_my_driver), result.getMessage(), null);
                } else {
                    AppUtils.showAlert(getActivity(), getString(R.string.locate_my_driver), "An error occured", null);
                }
            }
        }
    };

    /**
     * Sends the same rides-list request as RideRefreshTask, but it runs on its own noRidesTimer.
     * The no-ride polling is started and cancelled separately from the tracked-ride polling.
     */
    class NoRideRefreshTask extends TimerTask {
        @Override
        public void run() {
            if(getActivity() == null) return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RidesListRequest ridesRequest = new RidesListRequest();
                    ridesRequest.setApiKey("YOUR_API_KEY");
                    ridesRequest.setSessionToken(sessionToken);
                    ridesRequest.setSearchType(0);
                    ridesRequest.setDateRange(AppUtils.accountType == 1 ? dateRange : new PassengerSearchRequest());
                    apiClient.getRidesList(getActivity(), refreshListener, ridesRequest, false);
                }
            });
        }
    }

    /**
     * Only the first ride-details response fits the camera and requests a route. Later responses
     * redraw the markers but leave the camera where the user put it.
     */
    boolean firstRouteFit = true;

    /**
     * Handles the ride details for the selected reservation. It stores activeRide, resolves the
     * vehicle type name, redraws the pickup, dropoff and stop markers, and then requests the live
     * ride status for rideListener. On a 999 status the status request is sent even when the
     * result is not a FlightListItem.
     */
    ServerApi.ResultCallback activeRideListener = new ServerApi.ResultCallback() {
        @Override
        public void onResult(BaseResponse result) {
            if(result.getStatusCode() == 999) {
                if(result instanceof FlightListItem) {
                    activeRide = ((FlightListItem) result).getRideDetails();
                    // The vehicle type name found from the cached type list replaces any value
                    // taken from the intent extras, and the panel shows it in rideListener.
                    vehicleType = AppUtils.getVehicleTypeName(DataCache.getInstance(getActivity()).getVehicleTypes(), activeRide.getVehicleTypeId());
                    try {
                        try {
                            // Each marker has its own try block, so a missing coordinate on one
                            // location does not stop the others from being drawn. The old marker
                            // is removed before its replacement is added, so repeated responses do
                            // not stack copies on the map.
                            if(pickupMarker != null) {
                                pickupMarker.remove();
                            }
                            pickupMarker = mapActivity.map.addMarker(new MarkerOptions()
                                    .title("Pickup")
                                    .anchor(0.5f, 0.5f)
                                    .icon(AppUtils.getMarkerIcon(5000))
                                    .position(new LatLng(activeRide.getPickup().getCoordinate().getLatitude(), activeRide.getPickup().getCoordinate().getLongitude())));
                        } catch (Exception e) {
                            AppUtils.reportException(e);
                        }
                        try {
                            if(dropoffMarker != null) {
                                dropoffMarker.remove();
                            }
                            dropoffMarker = mapActivity.map.addMarker(new MarkerOptions()
                                    .title("Dropoff")
                                    .anchor(0.5f, 0.5f)
                                    .icon(AppUtils.getMarkerIcon(5001))
                                    .position(new LatLng(activeRide.getDropoff().getCoordinate().getLatitude(), activeRide.getDropoff().getCoordinate().getLongitude())));
                        } catch (Exception e) {
                            AppUtils.reportException(e);
                        }
                        // The previous stop markers are removed before the list is replaced,
                        // because fitMapToRoute and requestRoute read whatever list is current.
                        if(stopMarkers != null) {
                            for(Marker stopMarker : stopMarkers)
                                stopMarker.remove();
                        }
                        stopMarkers = new ArrayList<Marker>();
                        // The counter is incremented before it is used, so the stops are titled
                        // "Stop #1", "Stop #2" and so on in the order getStops() returns them.
                        int i=0;
                        for(TravelLocation stop : activeRide.getStops()) {
                            i++;
                            try {
                                stopMarkers.add(mapActivity.map.addMarker(new MarkerOptions()
                                        .title("Stop #" + i)
                                        .anchor(0.5f, 0.5f)
                                        .icon(AppUtils.getMarkerIcon(5004))
                                        .position(new LatLng(stop.getCoordinate().getLatitude(), stop.getCoordinate().getLongitude()))));
                            } catch (Exception e) {
                                AppUtils.reportException(e);
                            }
                        }
                    } catch (Exception e) {
                        AppUtils.reportException(e);
                    }
                }
                // This must come after the markers are set, because fitMapToRoute builds the
                // bounds from them and then starts the route request from the pickup and dropoff
                // markers.
                if(firstRouteFit) {
                    fitMapToRoute(true);
                    firstRouteFit = false;
                }
                try {
                    getActivity().setTitle("Res# " + reservation.getResNo() + " | " + activeRide.getStatus());
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                noRidesLayout.setVisibility(View.GONE);
                ProviderSessionRequest request = new ProviderSessionRequest();
                request.setApiKey("YOUR_API_KEY");
                request.setSessionToken(sessionToken);
                request.setResNo(reservationNo);

                apiClient.getActiveRideStatus(getActivity(), rideListener, request, false);
            }
        }
    };

    /**
     * Handles the live ride status for the selected reservation. A 999 status draws the driver
     * marker, the distance to pickup and the driver panel, and it re-arms polling at the server's
     * interval. Status -9 fills the panel and shows an error banner. Any other status shows the
     * server's message in the no-rides panel.
     */
    ServerApi.ResultCallback rideListener = new ServerApi.ResultCallback() {
        @Override
        public void onResult(BaseResponse result) {
            if(getActivity() == null) return;
            ContentItem driverListItem = (ContentItem) result;
            if (result.getStatusCode() == 999) {
                if(result instanceof ContentItem) {
                    // These stay 0.0 when the response has no driver location, and then no marker
                    // is drawn.
                    double lat = 0.0, lng = 0.0;
                    if(hasDriverInfo(driverListItem)) {
                        driverInfoLayout.setVisibility(View.VISIBLE);
                        noRidesLayout.setVisibility(View.GONE);
                        if(driverListItem.getDriverLocation() != null) {
                            // code3 is shown as "at " plus its value under the vehicle details and
                            // is also used as the marker snippet; an empty value hides the address
                            // line.
                            String driverParkedAtCode = driverListItem.code3;

                            if(!driverParkedAtCode.isEmpty()) {
                                vehicleAddressText.setVisibility(View.VISIBLE);
                                vehicleAddressText.setText("at " + driverParkedAtCode);
                            } else {
                                vehicleAddressText.setVisibility(View.GONE);
                            }

                            lat = driverListItem.getDriverLocation().getLatitude();
                            lng = driverListItem.getDriverLocation().getLongitude();
                            // The distance line stays hidden unless the calculation succeeds. If
                            // activeRide or its pickup coordinate is missing, the exception is
                            // logged and the line stays GONE.
                            etaText.setVisibility(View.GONE);
                            try {
                                GeoPoint pickupPoint = activeRide.getPickup().getCoordinate();
                                float[] distanceResults = new float[1];
                                // Location.distanceBetween writes the great-circle distance in
                                // metres into results[0].
                                Location.distanceBetween(lat, lng, pickupPoint.getLatitude(), pickupPoint.getLongitude(), distanceResults);
                                etaText.setVisibility(View.VISIBLE);
                                // meters to miles
                                double distance = distanceResults[0] * 0.000621371;
                                String distanceStr = AppUtils.formatDecimal(distance, 1);
                                distanceStr = distanceStr + " miles";
                                etaText.setText("about " + distanceStr + " from Pick-Up");
                            } catch (Exception e) {
                                AppUtils.logException(e);
                            }

                            if(driverMarker != null) {
                                driverMarker.remove();
                            }
                            String driverTitle = getActivity().getString(R.string.driver_map_marker_title);
                            long lastUpdateTime = -1;
                            try {
                                // This is the number of whole minutes since the driver's last
                                // update; Java division truncates toward zero. 150000 ms ago gives
                                // 2, so the title reads "(2 min ago)". Anything under 60 s gives
                                // 0, which reads "(Current)". A missing timestamp or an error
                                // leaves -1 and a bare title.
                                lastUpdateTime = (driverListItem.getLastUpdate() != null) ? (new Date().getTime() - driverListItem.getLastUpdate().getTime())/(60 * 1000) : -1;
                            } catch (Exception e) {
                                AppUtils.logException(e);
                            }
                            if(lastUpdateTime > -1) {
                                if(lastUpdateTime == 0) {
                                    driverTitle += " (Current)";
                                } else {
                                    driverTitle += " (" + lastUpdateTime + " min ago)";
                                }
                            }
                            // A z-index of 100 draws the driver above the other markers, which use
                            // the default. The icon is rotated by pageCount degrees, and the
                            // snippet shows the parked-at code.
                            driverMarker = mapActivity.map.addMarker(new MarkerOptions()
                                    .title(driverTitle)
                                    .anchor(0.5f, 0.5f).snippet(driverParkedAtCode).zIndex(100)
                                    .rotation(driverListItem.pageCount)
                                    .icon(AppUtils.getMarkerIcon(5003))
                                    .position(new LatLng(lat, lng)));
                            driverInfoHint.setVisibility(View.VISIBLE);
                        } else {
                            driverInfoHint.setVisibility(View.GONE);
                        }
                    } else {
                        // When the driver info is not usable, the panel switches to a spinner with
                        // the server's tag text, or a default message when the tag is empty. The
                        // method returns before the timer is rescheduled, so the existing refresh
                        // timer keeps polling.
                        driverInfoLayout.setVisibility(View.GONE);
                        noRidesLayout.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        if(!driverListItem.tag.isEmpty()) {
                            noRideText.setText(driverListItem.tag);
                        } else {
                            noRideText.setText("Searching for nearest driver.\nPlease wait...");
                        }
                        return;
                    }
                    // The server's interval becomes both the first delay and the period, in
                    // milliseconds; for example, 30 s gives 30000 ms for each.
                    if(driverListItem.getRefreshSeconds()>0) {
                        if(driverListItem.getRefreshSeconds() < 15) driverListItem.setCount(15);
                        refreshInterval = driverListItem.getRefreshSeconds() * 1000;
                        initialDelay = driverListItem.getRefreshSeconds() * 1000;
                    }

                    // The timer and task are replaced on every successful status response, so a
                    // changed interval takes effect at once and only one poller runs.
                    if(refreshTimer!=null) {
                        refreshTimer.cancel();
                    }

                    if(refreshTask != null)
                        refreshTask.cancel();
                    refreshTask = new RideRefreshTask();
                    refreshTimer = new Timer();
                    refreshTimer.schedule(refreshTask,initialDelay,refreshInterval);

                    try {
                        // The photo is requested only while the archived flag is set and no photo
                        // has loaded yet. A failed request is simply retried on the next status
                        // response.
                        if (driverListItem.archived && !photoLoaded) {
                            ProviderRequest photoRequest = new ProviderRequest();
                            photoRequest.setApiKey("YOUR_API_KEY");
                            photoRequest.setSessionToken(sessionToken);
                            photoRequest.setResNo(reservationNo);
                            apiClient.getDriverPhoto(getActivity(), photoListener, photoRequest, false);
                        }
                    } catch (Exception e) {
                        AppUtils.reportException(e);
                    }
                    try {
                        getActivity().setTitle("Res# " + reservation.getResNo() + " | " + activeRide.getStatus());
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    noRidesLayout.setVisibility(View.GONE);
                        // vehicleNo ends up as getVehicleNo(), or "" when that is null. The != ""
                        // test compares references, so an empty string that is not the literal
                        // still passes through as empty, which gives the same result.
                        String vehicleNo;
                        try {
                            if (driverListItem.getVehicleNo()!=null && driverListItem.getVehicleNo()!="") {
                                vehicleNo = (driverListItem.getVehicleNo()!=null) ? driverListItem.getVehicleNo() : "";
                            } else {
                                driverListItem.getVehicleNo();
                                vehicleNo = "";
                            }
                        } catch (Exception e) {
                            AppUtils.reportException(e);
                            vehicleNo = (driverListItem.getVehicleNo()!=null) ? driverListItem.getVehicleNo() : "";
                        }
                        try {
                            // When the id and both names are all empty, the text is cleared only
                            // if the name is hidden. Otherwise the previous text stays. Any other
                            // case shows the name built by AppUtils.formatDriverName.
                            if (driverListItem.getDriverId().isEmpty() && driverListItem.getFirstName().isEmpty() && driverListItem.getLastName().isEmpty()) {
                                if (driverListItem.isNameHidden()) {
                                    driverNumberText.setText("");
                                }
                            } else {
                                driverNumberText.setText(AppUtils.formatDriverName(driverListItem.getDriverId(), driverListItem.getFirstName(), driverListItem.getLastName()));
                            }
                        } catch (Exception e) {
                            AppUtils.reportException(e);
                            driverNumberText.setText(AppUtils.formatDriverName(driverListItem.getDriverId(), driverListItem.getFirstName(), driverListItem.getLastName()));
                        }
                        String plateNo = "";
                        try {
                            // The note field is used as the plate text, or "" when the note is
                            // empty.
                            plateNo = (!driverListItem.note.isEmpty()) ? driverListItem.note : "";
                        } catch (Exception e) {
                            AppUtils.reportException(e);
                        }
                        try {
                            // The vehicle line joins the parts that are present. For example,
                            // vehicle "12" and plate "ABC" give "Vehicle# 12 | ABC", a plate alone
                            // gives "ABC", and neither gives an empty line.
                            String tempPlateNo = "";
                            if (!vehicleNo.isEmpty()) {
                                tempPlateNo += "Vehicle# " + vehicleNo;
                            }
                            if (!plateNo.isEmpty()) {
                                if (!tempPlateNo.isEmpty()) {
                                    tempPlateNo += " | ";
                                }
                                tempPlateNo += plateNo;
                            }
                            vehicleNumberText.setText(tempPlateNo);
                        } catch (Exception e) {
                            AppUtils.reportException(e);
                        }
                        try {
                            if (!vehicleType.isEmpty()) {
                                vehicleTypeText.setVisibility(View.VISIBLE);
                                vehicleTypeText.setText(vehicleType);
                            } else {
                                vehicleTypeText.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            AppUtils.reportException(e);
                        }
                        phoneText.setText((driverListItem.getPhone()==null)?"":driverListItem.getPhone());
                        // Both click listeners capture this response's driverListItem, so the call
                        // dialog uses the phone number from the latest status. Each response binds
                        // new listeners.
                        phoneText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppUtils.showCallDialog(getActivity(), AppUtils.appTitle, driverNumberText.getText().toString(), driverListItem.getPhone());
                            }
                        });
                        callHintText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppUtils.showCallDialog(getActivity(), AppUtils.appTitle, driverNumberText.getText().toString(), driverListItem.getPhone());
                            }
                        });
                        if(phoneText.getText().toString().isEmpty())
                            phoneText.setVisibility(View.GONE);
                        // firstLoad becomes false after the first successful status, whether or
                        // not a location came with it.
                        if(firstLoad && (lat == 0.0 || lng == 0.0)) {
                            firstLoad = false;
                        }
                        firstLoad = false;
                }
            } else {
                // Any failure other than status -9 shows the server's message, when there is one,
                // in the no-rides panel, hides the driver panel and asks the map to
                // reverse-geocode the current location. The timer is not touched, so polling goes
                // on.
                if(result.getStatusCode() != -9) {
                    driverInfoLayout.isShown();
                    try {
                        if (!result.getMessage().isEmpty()) {
                            noRidesLayout.setVisibility(View.VISIBLE);
                            driverInfoLayout.setVisibility(View.GONE);
                            noRideText.setText(result.getMessage());
                        }
                    } catch (Exception e) {
                        AppUtils.reportException(e);
                    }
                    mapActivity.reverseGeocodeCurrentLocation(null);
                    return;
                }
                // Status -9 with usable driver info fills the driver panel like the success path,
                // without updating the marker or the distance, then shows the message in the error
                // banner. Without usable info it shows the searching spinner.
                if(result instanceof ContentItem) {
                    if(hasDriverInfo(driverListItem)) {
                        driverInfoLayout.setVisibility(View.VISIBLE);
                        try {
                            getActivity().setTitle("Res# " + reservation.getResNo() + " | " + activeRide.getStatus());
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                        // As on the success path, the server's refreshSeconds, converted to
                        // milliseconds, replaces both the delay and the interval before the single
                        // timer is re-armed.
                        if(driverListItem.getRefreshSeconds()>0) {
                            if(driverListItem.getRefreshSeconds() < 15) driverListItem.setCount(15);
                            refreshInterval = driverListItem.getRefreshSeconds() * 1000;
                            initialDelay = driverListItem.getRefreshSeconds() * 1000;
                        }
                        if(refreshTimer!=null) {
                            refreshTimer.cancel();
                        }
                        if(refreshTask != null)
                            refreshTask.cancel();
                        refreshTask = new RideRefreshTask();
                        refreshTimer = new Timer();
                        refreshTimer.schedule(refreshTask,initialDelay,refreshInterval);

                        try {
                            if (driverListItem.archived && !photoLoaded) {
                                ProviderRequest photoRequest = new ProviderRequest();
                                photoRequest.setApiKey("YOUR_API_KEY");
                                photoRequest.setSessionToken(sessionToken);
                                photoRequest.setResNo(reservationNo);
                                apiClient.getDriverPhoto(getActivity(), photoListener, photoRequest, false);
                            }
                        } catch (Exception e) {
                            AppUtils.reportException(e);
                        }
                        try {
                            // This second title uses the status from this response rather than
                            // from activeRide, so it overrides the title set a few lines above.
                            getActivity().setTitle("Res# " + reservation.getResNo() + " | " + driverListItem.getStatus());
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                        noRidesLayout.setVisibility(View.GONE);
                        String vehicleNo;
                        try {
                            if (driverListItem.getVehicleNo()!=null && driverListItem.getVehicleNo()!="") {
                                vehicleNo = (driverListItem.getVehicleNo()!=null) ? driverListItem.getVehicleNo() : "";
                            } else {
                                driverListItem.getVehicleNo();
                                vehicleNo = "";
                            }
                        } catch (Exception e) {
                            AppUtils.reportException(e);
                            vehicleNo = (driverListItem.getVehicleNo()!=null) ? driverListItem.getVehicleNo() : "";
                        }
                        try {
                            if (driverListItem.getDriverId().isEmpty() && driverListItem.getFirstName().isEmpty() && driverListItem.getLastName().isEmpty()) {
                                if (driverListItem.isNameHidden()) {
                                    driverNumberText.setText("");
                                }
                            } else {
                                driverNumberText.setText(AppUtils.formatDriverName(driverListItem.getDriverId(), driverListItem.getFirstName(), driverListItem.getLastName()));
                            }
                        } catch (Exception e) {
                            AppUtils.reportException(e);
                            driverNumberText.setText(AppUtils.formatDriverName(driverListItem.getDriverId(), driverListItem.getFirstName(), driverListItem.getLastName()));
                        }
                        String plateNo = "";
                        try {
                            plateNo = (!driverListItem.note.isEmpty()) ? driverListItem.note : "";
                        } catch (Exception e) {
                            AppUtils.reportException(e);
                        }
                        try {
                            String tempPlateNo = "";
                            if (!vehicleNo.isEmpty()) {
                                tempPlateNo += "Vehicle# " + vehicleNo;
                            }
                            if (!plateNo.isEmpty()) {
                                if (!tempPlateNo.isEmpty()) {
                                    tempPlateNo += " | ";
                                }
                                tempPlateNo += plateNo;
                            }
                            vehicleNumberText.setText(tempPlateNo);
                        } catch (Exception e) {
                            AppUtils.reportException(e);
                        }
                        try {
                            if (!vehicleType.isEmpty()) {
                                vehicleTypeText.setVisibility(View.VISIBLE);
                                vehicleTypeText.setText(vehicleType);
                            } else {
                                vehicleTypeText.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            AppUtils.reportException(e);
                        }
                        phoneText.setText((driverListItem.getPhone()==null)?"":driverListItem.getPhone());
                        if(phoneText.getText().toString().isEmpty())
                            phoneText.setVisibility(View.GONE);
                        try {
                            // The error banner is shown only on this path. Nothing here hides it
                            // again, so it stays after a later successful response.
                            errorLayout.setVisibility(View.VISIBLE);
                            errorText.setText(result.getMessage());
                        } catch (Exception e) {
                            AppUtils.reportException(e);
                        }
                        return;
                    } else {
                        driverInfoLayout.setVisibility(View.GONE);
                        noRidesLayout.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        noRideText.setText("Searching for nearest driver.\nPlease wait...");
                    }
                }
            }
        }
    };

    /**
     * Handles the driver photo request. photoLoaded is set only when the response succeeds and is
     * a DriverInfo, and the bytes are then handed to showDriverPhoto.
     */
    ServerApi.ResultCallback photoListener = new ServerApi.ResultCallback() {
        @Override
        public void onResult(BaseResponse result) {
            if(getActivity() == null) return;
            if(result.getStatusCode() == 999 && result instanceof DriverInfo) {
                photoLoaded = true;
                DriverInfo driverInfo = (DriverInfo) result;
                byte[] photo = driverInfo.photo;
                showDriverPhoto(photo);
            }
        }
    };

    /**
     * Shows the photo bytes downscaled by a step that grows with the image height. Null or empty
     * bytes hide the view. Bytes that BitmapFactory cannot decode give null, which leaves the view
     * visible with its previous content.
     */
    private void showDriverPhoto(byte[] photo) {
        try {
            if(photo != null && photo.length != 0) {
                driverPhoto.setVisibility(View.VISIBLE);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inScaled = false decodes at the image's own pixel size without display-density
                // scaling, so the height thresholds below apply to the real pixel dimensions.
                options.inScaled = false;
                Bitmap originalPhoto = BitmapFactory.decodeByteArray(photo, 0, photo.length, options);
                if(originalPhoto != null) {
                    // Heights above 2400 px are divided by 8, then by 7, 6, 5, 4 and 3 down to
                    // above 900, and by 2 above 500. Width and height use integer division. For
                    // example, 1200×2000 is above 1800, so it becomes 200×333; 400×500 and smaller
                    // keep their size.
                    if(originalPhoto.getHeight() > 2400) {
                        driverPhoto.setImageBitmap(Bitmap.createScaledBitmap(originalPhoto, originalPhoto.getWidth()/8, originalPhoto.getHeight()/8, false));
                    } else if(originalPhoto.getHeight() > 2100) {
                        driverPhoto.setImageBitmap(Bitmap.createScaledBitmap(originalPhoto, originalPhoto.getWidth()/7, originalPhoto.getHeight()/7, false));
                    } else if(originalPhoto.getHeight() > 1800) {
                        driverPhoto.setImageBitmap(Bitmap.createScaledBitmap(originalPhoto, originalPhoto.getWidth()/6, originalPhoto.getHeight()/6, false));
                    } else if(originalPhoto.getHeight() > 1500) {
                        driverPhoto.setImageBitmap(Bitmap.createScaledBitmap(originalPhoto, originalPhoto.getWidth()/5, originalPhoto.getHeight()/5, false));
                    } else if(originalPhoto.getHeight() > 1200) {
                        driverPhoto.setImageBitmap(Bitmap.createScaledBitmap(originalPhoto, originalPhoto.getWidth()/4, originalPhoto.getHeight()/4, false));
                    } else if(originalPhoto.getHeight() > 900) {
                        driverPhoto.setImageBitmap(Bitmap.createScaledBitmap(originalPhoto, originalPhoto.getWidth()/3, originalPhoto.getHeight()/3, false));
                    } else if(originalPhoto.getHeight() > 500) {
                        driverPhoto.setImageBitmap(Bitmap.createScaledBitmap(originalPhoto, originalPhoto.getWidth()/2, originalPhoto.getHeight()/2, false));
                    } else {
                        driverPhoto.setImageBitmap(Bitmap.createScaledBitmap(originalPhoto, originalPhoto.getWidth(), originalPhoto.getHeight(), false));
                    }
                }
            } else {
                driverPhoto.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppUtils.reportException(e);
        }
    }

    /**
     * Fits the camera around whichever of the pickup, driver, dropoff and stop markers exist, with
     * 100 px padding. stopMarkers must already be set by activeRideListener, since it is looped
     * over directly, and the builder needs at least one point or build() throws. With updateRoute
     * true, a route request is also started.
     */
    private void fitMapToRoute(boolean updateRoute) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if(pickupMarker != null)
            builder.include(pickupMarker.getPosition());
        if(driverMarker != null)
            builder.include(driverMarker.getPosition());
        if(dropoffMarker != null)
            builder.include(dropoffMarker.getPosition());
        for(Marker stopMarker : stopMarkers) {
            builder.include(stopMarker.getPosition());
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
        if(updateRoute) {
            // The route request only starts async work, and the camera moves right away. When the
            // route arrives, RouteParseTask calls this method with false, which refits without
            // requesting again and so avoids an endless loop.
            requestRoute();
        }
        try {
            mapActivity.map.moveCamera(cameraUpdate);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    private void requestRoute() {
        // A route needs both pickup and dropoff markers. The current stop markers and the Maps key
        // from DataCache are passed to getDirectionsUrl as well.
        if(pickupMarker != null && dropoffMarker != null) {
            String url = AppUtils.getDirectionsUrl(pickupMarker.getPosition(), dropoffMarker.getPosition(), stopMarkers, DataCache.getInstance(getActivity()).getMapsKey());
            // THREAD_POOL_EXECUTOR lets the download run in parallel with other AsyncTasks instead
            // of waiting on the default serial executor.
            new RouteFetchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        }
    }

    /**
     * Looks for the reservation whose number equals resNo; if several match, the last one wins. If
     * none is found, it asks for the list again with search type 1 and itself as the callback, and
     * repeats until a match appears or the server returns an error. Once found, it requests the
     * live status and starts the refresh timer.
     */
    ServerApi.ResultCallback reservationListener = new ServerApi.ResultCallback() {
        @Override
        public void onResult(BaseResponse result) {
            if(result.getStatusCode() == 999) {
                if(result instanceof ItemListSection) {
                    List<TripSearchCriteria> reservationList = ((ItemListSection)result).getItems();
                    for (TripSearchCriteria reservation : reservationList) {
                        if(reservation.getResNo().equals(resNo)) {
                            DriverLocateFragment.this.reservation = reservation;
                        }
                    }
                }
                if(DriverLocateFragment.this.reservation == null) {
                    RidesListRequest ridesRequest = new RidesListRequest();
                    ridesRequest.setApiKey("YOUR_API_KEY");
                    ridesRequest.setSessionToken(sessionToken);
                    ridesRequest.setSearchType(1);
                    ridesRequest.setDateRange(AppUtils.accountType == 1 ? dateRange : new PassengerSearchRequest());
                    apiClient.getRidesList(getActivity(), reservationListener, ridesRequest, false);
                } else {
                    ProviderSessionRequest request = new ProviderSessionRequest();
                    request.setApiKey("YOUR_API_KEY");
                    request.setSessionToken(sessionToken);
                    request.setResNo(resNo);

                    apiClient.getActiveRideStatus(getActivity(), rideListener, request, false);
                    if(refreshTask != null)
                        refreshTask.cancel();
                    refreshTask = new RideRefreshTask();
                    if(refreshTask != null)
                        refreshTask.cancel();
                    refreshTask = new RideRefreshTask();
                    if(refreshTimer != null)
                        refreshTimer.cancel();
                    refreshTimer = new Timer();
                    refreshTimer.schedule(refreshTask,initialDelay,refreshInterval);
                }
            } else {
                if (result.getMessage() != null && result.getMessage().trim().length() != 0) {
                    AppUtils.showAlert(getActivity(), getString(R.string.on_demand), result.getMessage(), null);
                } else {
                    AppUtils.showAlert(getActivity(), getString(R.string.on_demand), "An error occured", null);
                }
            }
        }
    };
    /**
     * Route data written by RouteParseTask on its background thread. routeSummary is the first
     * element of routeDetails.
     */
    String routeSummary = "";
    ArrayList<Object> routeDetails = new ArrayList<Object>();
    int routeIndex = 0, routeCount = 0;
    /**
     * Downloads the directions response off the UI thread. A failure is only logged and yields "",
     * which RouteParseTask then fails to parse.
     */
    private class RouteFetchTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... url) {
            String data = "";
            try {
                data = AppUtils.downloadUrl(url[0]);
                Log.d("Background Task data", data);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Parsing runs as a second background task. This callback itself runs on the UI
            // thread.
            new RouteParseTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, result);
        }
    }

    /** Parses the directions JSON into lists of route points */
    private class RouteParseTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>> > {
        /**
         * routes is assigned before the details are parsed, so a failure in parseRouteDetails, or
         * an empty details list at get(0), still returns the parsed routes. Invalid JSON,
         * including the "" from a failed download, returns null.
         */
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {
            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;
            try{
                jObject = new JSONObject(jsonData[0]);
                DirectionsParser parser = new DirectionsParser();
                routes = parser.parseRoutes(jObject);
                routeDetails = parser.parseRouteDetails(jObject);
                routeSummary = (String) routeDetails.get(0);
            }catch(Exception e){
                e.printStackTrace();
            }
            return routes;
        }
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            // The previous polyline is removed even when the new result is null, so a failed route
            // fetch leaves no line on the map.
            if(routePolyline != null) {
                routePolyline.remove();
            }
            PolylineOptions lineOptions = null;
            if(result != null) {
                // A new PolylineOptions is created for each route, and only the one from the last
                // route in the list reaches addPolyline below.
                for(int i=0;i<result.size();i++){
                    ArrayList<LatLng> points = new ArrayList<LatLng>();
                    lineOptions = new PolylineOptions();
                    List<HashMap<String, String>> path = result.get(i);
                    for(int j=0;j<path.size();j++) {
                        HashMap<String,String> point = path.get(j);
                        // Each point map must hold numeric strings under "lat" and "lng".
                        // Double.parseDouble throws on a null or non-numeric value, and this
                        // method does not catch that.
                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);
                        points.add(position);
                    }
                    lineOptions.addAll(points);
                    lineOptions.width(5);
                    lineOptions.color(Color.BLUE);
                }
            }
            if(lineOptions != null) {
                routePolyline = mapActivity.map.addPolyline(lineOptions);
            }
            // The refit passes false so that no further route request is made. The bounds come
            // from the markers, not from the polyline points.
            fitMapToRoute(false);
        }
    }

    /**
     * The route line currently on the map. It is kept so the next parsed route can remove it
     * first.
     */
    Polyline routePolyline;

    /**
     * Opens the active rides list when the dialog button this listener is attached to is clicked.
     */
    DialogInterface.OnClickListener activeRidesDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            startActivity(new Intent(getActivity(), MyActiveRidesActivity.class));
        }
    };
}

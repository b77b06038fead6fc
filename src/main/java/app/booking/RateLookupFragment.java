/*
 * Collects a pickup, a dropoff, a pickup time and a vehicle choice into one RideDetails, then
 * sends the RateRideRequest that wraps it to ServerApi.getRate. The location and vehicle pickers
 * are started on the hosting MyRateActivity, and their results come back through this fragment's
 * BookingCallback and ShareOptionsListener methods, which write into rideDetails and refresh the
 * matching label. The pickup time is kept in its own calendar and copied into rideDetails only
 * just before the vehicle picker opens or a rate is requested. onCreateView must run before
 * onActivityCreated, because setup writes to the labels that onCreateView finds.
 */
package app.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.booking.xml.DataCache;
import app.model.BaseResponse;
import app.model.GeoPoint;
import app.model.RateRideRequest;
import app.model.RideDetails;
import app.model.TravelLocation;
import app.model.Trip;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.MyMapActivity;
import com.tornelix.gw.activity.MyRateActivity;
import com.tornelix.gw.activity.PickupDropoffLocationActivity;
import com.tornelix.gw.activity.VehicleTypeActivity;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Get a rate quote: pickup, dropoff, date and vehicle type, then GetRate; shows the estimate and the rate disclaimers,
 * or the server's message when no rate is available.
 */
public class RateLookupFragment extends Fragment implements MyMapActivity.BookingCallback, VehicleTypeFragment.ShareOptionsListener {

    private final String tag = "RateLookupFragment";

    private View rootView = null;
    private DataCache appSession = null;
    /**
     * Built once in onActivityCreated and holds a reference to rideDetails, so later edits to
     * rideDetails reach the next request without rebuilding it.
     */
    private RateRideRequest rateInput = null;
    private RideDetails rideDetails = null;
    /**
     * Starts one hour after the screen is created and is the only copy of the chosen time, so
     * rideDetails can lag behind the label until the next copy.
     */
    private GregorianCalendar pickupTime = null;
    private TextView pickupText, dropoffText, dateText, vehicleTypeText, estimateText, disclaimersText;

    @Override
    public String toString() {
        return tag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes MyRateActivity a precondition: attaching to any other activity throws
        // ClassCastException here.
        MyRateActivity activity = (MyRateActivity) context;
        // Registering this fragment is how picker results reach it; the activity passes them to
        // the callback methods below.
        activity.setAddressListener(this);
        activity.setRateListener(this);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tvPickup || id == R.id.tvDropoff) {
                Intent intent = new Intent(getActivity(), PickupDropoffLocationActivity.class);
                // Pickup uses map type 1100 with request 1001, and dropoff uses 1101 with request
                // 1002. The picker is started on the activity, so the activity receives the result
                // and hands it on through the callbacks below.
                intent.putExtra("TYPE_MAP", id == R.id.tvPickup ? 1100 : 1101);
                getActivity().startActivityForResult(intent, id == R.id.tvPickup ? 1001 : 1002);
            } else if (id == R.id.tvPickupDateTime) {
                // The Runnable only redraws the label from pickupTime after the picker is done.
                BookRideFragment.pickDateTime(getActivity(), pickupTime, new Runnable() {
                    @Override
                    public void run() {
                        showPickupTime();
                    }
                });
            } else if (id == R.id.tvVehicleType) {
                // Copied first because rateInput, handed to the picker below, carries rideDetails
                // and so carries the current time with it.
                rideDetails.setPickupDateTime(pickupTime.getTime());
                Intent intent = new Intent(getActivity(), VehicleTypeActivity.class);
                intent.putExtra("VEHICLE_ID", rideDetails.getVehicleTypeRequested());
                intent.putExtra("GetRateInput", rateInput);
                getActivity().startActivityForResult(intent, 2105);
            } else if (id == R.id.btnGetRate) {
                getRate();
            }
        }
    };

    private void showPickupTime() {
        // Shows the short weekday, short month, day, four-digit year and 12-hour time with AM/PM,
        // in the device's default locale.
        dateText.setText(new SimpleDateFormat("EEE MMM d, yyyy h:mm a").format(pickupTime.getTime()));
    }

    private void getRate() {
        // Pickup is checked before dropoff, so when both are missing only the pickup alert shows.
        // The vehicle type is not checked, since onActivityCreated already set a default.
        if (rideDetails.getPickup() == null) {
            AppUtils.showAlert(getActivity(), getString(R.string.get_rate), getString(R.string.enter_pickup), null);
            return;
        }
        if (rideDetails.getDropoff() == null) {
            AppUtils.showAlert(getActivity(), getString(R.string.get_rate), getString(R.string.enter_dropoff), null);
            return;
        }
        // Copies the latest time into the request. Clearing both result labels stops an earlier
        // estimate from standing while the new request is pending.
        rideDetails.setPickupDateTime(pickupTime.getTime());
        estimateText.setText("");
        disclaimersText.setText("");
        ServerApi.getInstance().getRate(getActivity(), rateCallback, rateInput);
    }

    private ServerApi.ResultCallback rateCallback = new ServerApi.ResultCallback() {
        @Override
        public void onResult(BaseResponse result) {
            // The reply can arrive after the fragment has left its activity; without this return,
            // getString and the label updates would run detached.
            if (getActivity() == null)
                return;
            // A reply that is not a Trip is replaced with an empty Trip, so the fallbacks below
            // can still call its getters.
            Trip rate = result instanceof Trip ? (Trip) result : new Trip();
            // 999 is treated as success here and in SignUpFragment. Only then are the estimate,
            // formatted to 2 decimals after the currency code, and the disclaimers shown.
            if (result.getCode() == 999) {
                estimateText.setText(getString(R.string.estimate, rate.getCurrencyCode(), AppUtils.formatDecimal(rate.getEstimatedTotalCharge(), 2)));
                disclaimersText.setText(rate.getRateDisclaimers());
            } else if (!rate.getRateNotAvailableMessage().isEmpty()) {
                estimateText.setText(rate.getRateNotAvailableMessage());
            } else {
                // Last fallback: the server's message, or the generic not-available string when
                // that message is null or empty.
                estimateText.setText(result.getMessage() == null || result.getMessage().isEmpty() ? getString(R.string.rate_not_available) : result.getMessage());
            }
        }
    };

    // MyRateActivity passes request 1001 (the pickup) here
    @Override
    public void onBookingStatusChanged(int addressType, String landmarkName, String street, String buildingNumber, String city,
                                       String state, String postalCode, String airportName, String airportCode, String airlineCode,
                                       String airlineName, String flightNumber, String notes, String meetPoint,
                                       GeoPoint coordinate, String countryCode, Date flightTimeLocal) {
        // Each call replaces the whole pickup with a new location built from the parameters.
        rideDetails.setPickup(BookRideFragment.createLocation(addressType, landmarkName, street, buildingNumber, city, state, postalCode,
                airportName, airportCode, airlineCode, airlineName, flightNumber, notes, meetPoint, coordinate, countryCode, flightTimeLocal));
        pickupText.setText(BookRideFragment.describe(rideDetails.getPickup()));
    }

    // MyRateActivity passes request 1002 (the dropoff) here
    @Override
    public void onBookingUpdated(int addressType, String landmarkName, String street, String buildingNumber, String city,
                                 String state, String postalCode, String airportName, String airportCode, String airlineCode,
                                 String airlineName, String flightNumber, String notes, String meetPoint,
                                 GeoPoint coordinate, String countryCode, Date flightTimeLocal) {
        // Same as the pickup path, but it fills the dropoff slot.
        rideDetails.setDropoff(BookRideFragment.createLocation(addressType, landmarkName, street, buildingNumber, city, state, postalCode,
                airportName, airportCode, airlineCode, airlineName, flightNumber, notes, meetPoint, coordinate, countryCode, flightTimeLocal));
        dropoffText.setText(BookRideFragment.describe(rideDetails.getDropoff()));
    }

    // no stops here
    @Override
    public void onBookingCreated(int addressType, String landmarkName, String street, String buildingNumber, String city,
                                 String state, String postalCode, String airportName, String airportCode, String airlineCode,
                                 String airlineName, String flightNumber, int stopId, String notes, String meetPoint,
                                 GeoPoint coordinate, String countryCode) {
    }

    // 2105: the vehicle type, or the shared ride ("Shuttle/Share") with its adults, children and bags
    @Override
    public void onSave(String serviceId, int adults, int children, int bags) {
        // Only the exact string "Shuttle/Share" marks a shared ride; a null serviceId throws here.
        boolean shared = serviceId.equals("Shuttle/Share");
        rideDetails.setVehicleType(serviceId);
        rideDetails.setShuttleShareRide(shared);
        rideDetails.setAdultCount(adults);
        rideDetails.setChildCount(children);
        rideDetails.setBagCount(bags);
        // A shared ride takes its label from the session's shuttle share info; any other service
        // takes the name AppUtils.getVehicleTypeName finds in the cached vehicle types.
        vehicleTypeText.setText(shared ? appSession.getSession().getShuttleShareInfo().getServiceName()
                : AppUtils.getVehicleTypeName(appSession.getVehicleTypes(), serviceId));
    }

    /**
     * Leaves the previous vehicle choice in rideDetails as it was.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These static AppUtils values are set again each time this screen is created.
        AppUtils.selectedMenuItem = 3;
        AppUtils.ratedVehicleTypes = null;
        appSession = DataCache.getInstance(getActivity());
        // A missing token falls back to an empty string, which is then put into the request
        // unchanged.
        String sessionToken = getActivity().getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE)
                .getString("SESSION_TOKEN", "");

        rideDetails = new RideDetails();
        // Starts with an empty stop list; this fragment's onBookingCreated ignores stops.
        rideDetails.setStops(new ArrayList<TravelLocation>());
        rateInput = new RateRideRequest();
        rateInput.setApiKey("YOUR_API_KEY");
        rateInput.setSessionToken(sessionToken);
        rateInput.setRideDetails(rideDetails);

        pickupTime = new GregorianCalendar();
        // Adding to HOUR_OF_DAY carries into the date, so 23:30 becomes 00:30 on the next day.
        pickupTime.add(Calendar.HOUR_OF_DAY, 1);
        showPickupTime();
        // Runs the same path as a user's pick, with the session's default vehicle type, 1 adult
        // and no children or bags. It needs appSession and vehicleTypeText to be set already.
        onSave(appSession.getSession().getDefaultVehicleTypeId(), 1, 0, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = inflater.inflate(R.layout.rate_lookup, null);
        pickupText = rootView.findViewById(R.id.tvPickup);
        dropoffText = rootView.findViewById(R.id.tvDropoff);
        dateText = rootView.findViewById(R.id.tvPickupDateTime);
        vehicleTypeText = rootView.findViewById(R.id.tvVehicleType);
        estimateText = rootView.findViewById(R.id.tvEstimate);
        disclaimersText = rootView.findViewById(R.id.tvDisclaimers);
        // One listener serves all five views and branches on the id, so these ids must match the
        // branches in clickListener.
        for (int id : new int[]{R.id.tvPickup, R.id.tvDropoff, R.id.tvPickupDateTime, R.id.tvVehicleType, R.id.btnGetRate})
            rootView.findViewById(id).setOnClickListener(clickListener);
        return rootView;
    }
}

/*
 * Drives a ride-booking form whose state is one RideDetails object, wrapped in a RateRideRequest.
 * onCreateView binds the views, and onActivityCreated builds that state, sets the pickup an hour
 * ahead and fills the vehicle list and passenger spinner. Clicks open location, date, vehicle,
 * payment and field screens; the host activity returns their results through the callback
 * interfaces registered in onAttach, and each updates rideDetails. Location and ride-type changes
 * call refreshRideData, whose rates land in AppUtils statics that the vehicle adapter shows.
 * readForm copies the form into rideDetails before every rate or booking request.
 */
package app.booking;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import app.adapters.VehicleTypeWorkflowAdapter;
import app.booking.xml.DataCache;
import app.model.BaseResponse;
import app.model.BookRideRequest;
import app.model.FieldEntry;
import app.model.FlightResponse;
import app.model.GeoPoint;
import app.model.PaymentMethod;
import app.model.ProviderInfo;
import app.model.ProviderInfo2;
import app.model.RateRideRequest;
import app.model.RateVehicleTypesRequest;
import app.model.RideDetails;
import app.model.SessionData;
import app.model.SettingsRecord;
import app.model.SuggestionList;
import app.model.TravelLocation;
import app.model.Trip;
import app.model.TripDetails;
import app.model.TripEnvelope;
import app.model.VehicleOption;
import app.payment.CreditCardTypes;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.BookRideActivity;
import com.tornelix.gw.activity.LocateMyDriverOnMapActivity;
import com.tornelix.gw.activity.MyMapActivity;
import com.tornelix.gw.activity.MyPaymentMethodsActivity;
import com.tornelix.gw.activity.PaymentInfoActivity;
import com.tornelix.gw.activity.PickupDropoffLocationActivity;
import com.tornelix.gw.activity.ProviderRideFieldActivity;
import com.tornelix.gw.activity.VehicleTypeActivity;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

import payment.PaymentLabels;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The Book Ride screen: pickup, dropoff and stops, date and time, passengers, vehicle type, payment method and the
 * provider's ride fields, then BookRide; shows the reservation number and the estimate.
 */
public class BookRideFragment extends Fragment implements MyMapActivity.BookingCallback,
        PaymentInfoFragment.PaymentInfoCallback, VehicleTypeFragment.ShareOptionsListener,
        ProviderRideFieldActivity.FieldsLoadedCallback, MyPaymentMethodsActivity.ResultCallback {

    private final String tag = "BookRideFragment";

    /**
     * The implementation below is handed to the vehicle adapter: a toggle switches the ride type
     * and asks for rates again, the other call shows a vehicle type's details in an alert.
     */
    public interface VehicleActionListener {
        void onVehicleToggled(View view, SessionData vehicleType, boolean keepCar);

        void onVehicleSelected(ImageView infoButton, SessionData vehicleType);
    }

    // The passenger's first and last name, "first;last"
    String passengerName = "";
    // The linked profile's ride fields and payment method types
    ArrayList<ProviderInfo2> bookingOptions = new ArrayList<ProviderInfo2>();
    ArrayList<VehicleOption> paymentMethodTypes = new ArrayList<VehicleOption>();
    // true until the user picks a payment method: a linked profile's first payment method type is taken then
    boolean isFavorite = true;
    // The payment method text
    TextView paymentMethodText;
    // The payment method of the booking
    PaymentMethod cardInfo = AppUtils.createEmptyCard();
    // The passenger spinner's position; bookingMode: 1 = a linked profile, 2 = the user, 3 = someone else
    int passengerPosition = 0;
    int bookingMode = 2;
    FlightResponse user;
    String sessionToken;
    ServerApi apiClient;

    private View rootView = null;
    private DataCache appSession = null;
    /**
     * Wraps the same rideDetails object set up in onActivityCreated, so any change to rideDetails
     * is already part of this request.
     */
    private RateRideRequest rateInput = null;
    private RideDetails rideDetails = null;
    private ArrayList<FieldEntry> providerFields = new ArrayList<FieldEntry>();
    /**
     * The only source of the pickup date and time; readForm copies it into rideDetails before each
     * request.
     */
    private GregorianCalendar pickupTime = null;
    private VehicleTypeWorkflowAdapter vehicleAdapter = null;

    private TextView pickupText, dropoffText, stopsText, dateText, reservationText;
    private EditText firstNameInput, lastNameInput, passengersInput;
    private Spinner passengerSpinner;
    private ListView vehicleList;

    @Override
    public String toString() {
        return tag;
    }

    /**
     * The host must be a BookRideActivity, or the cast throws; this fragment registers as its
     * listener for map, payment, vehicle, ride-field and activity results.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BookRideActivity activity = (BookRideActivity) context;
        activity.setMapListener(this);
        activity.setPaymentListener(this);
        activity.setVehicleListener(this);
        activity.setProviderFieldListener(this);
        activity.setActivityResultListener(this);
    }

    /**
     * The pickup (1001) gets map type 1100; the dropoff (1002) and stops (1003) get 1101. The host
     * activity starts the screen, so the result comes back through the registered listeners, not
     * this fragment.
     */
    private void startLocationScreen(int requestCode, int stopId) {
        Intent intent = new Intent(getActivity(), PickupDropoffLocationActivity.class);
        intent.putExtra("STOP_ID", stopId);
        intent.putExtra("TYPE_MAP", requestCode == 1001 ? 1100 : 1101);
        getActivity().startActivityForResult(intent, requestCode);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tvPickup) {
                startLocationScreen(1001, 0);
            } else if (id == R.id.tvDropoff) {
                startLocationScreen(1002, 0);
            } else if (id == R.id.btnAddStop) {
                // Passing the current stop count as the id makes onBookingCreated append the new
                // stop: with two stops the id is 2, which is not below the size.
                startLocationScreen(1003, rideDetails.getStops().size());
            } else if (id == R.id.tvPickupDateTime) {
                showDatePicker();
            } else if (id == R.id.btnVehicleTypes) {
                Intent intent = new Intent(getActivity(), VehicleTypeActivity.class);
                intent.putExtra("VEHICLE_ID", rideDetails.getVehicleTypeRequested());
                // readForm also writes the current form into rideDetails, so the vehicle screen
                // rates the ride as it is now.
                intent.putExtra("GetRateInput", readForm());
                getActivity().startActivityForResult(intent, 2105);
            } else if (id == R.id.tvPaymentMethod) {
                Intent intent = new Intent(getActivity(), PaymentInfoActivity.class);
                // The current payment method goes over field by field, so the payment screen opens
                // on it; the result comes back as onPaymentSaved.
                intent.putExtra("PAYMENT_METHOD_ID", cardInfo.getId());
                intent.putExtra("PAYMENT_METHOD_TYPE", cardInfo.getType());
                intent.putExtra("CREDIT_CARD_IS_DEFAULT", cardInfo.isDefault());
                intent.putExtra("CREDIT_CARD_TYPE", cardInfo.getCardType());
                intent.putExtra("CREDIT_CARD_NUMBER", cardInfo.getCardNumber());
                intent.putExtra("CREDIT_CARD_HOLDER_NAME", cardInfo.getHolderName());
                intent.putExtra("CREDIT_CARD_EXP_YEAR", cardInfo.getExpYear());
                intent.putExtra("CREDIT_CARD_EXP_MONTH", cardInfo.getExpMonth());
                intent.putExtra("CREDIT_CARD_POSTAL_CODE", cardInfo.getPostalCode());
                getActivity().startActivityForResult(intent, 2104);
            } else if (id == R.id.tvProviderFields) {
                Intent intent = new Intent(getActivity(), ProviderRideFieldActivity.class);
                // The current field list goes to the field screen; loaded fields come back through
                // onFieldsLoaded.
                intent.putExtra("prfList", providerFields);
                intent.putExtra("isFromBookRide", true);
                getActivity().startActivityForResult(intent, 2106);
            } else if (id == R.id.btnBookRide) {
                bookRide();
            }
        }
    };

    private void showDatePicker() {
        // Both the pickup label and the rates are refreshed only after a date and then a time have
        // been chosen.
        pickDateTime(getActivity(), pickupTime, new Runnable() {
            @Override
            public void run() {
                showPickupTime();
                refreshRideData();
            }
        });
    }

    // A date, then a time, into the calendar; then onSet runs
    static void pickDateTime(final Context context, final Calendar time, final Runnable onSet) {
        // Opens on the calendar's current date. The time dialog opens only once a date is set, and
        // the calendar changes only when a time is set, so cancelling either dialog leaves the
        // time unchanged and onSet not run.
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The final false gives a 12-hour clock; the dialog starts at the calendar's
                // current hour and minute.
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // DatePicker months are zero-based like Calendar's, so the month goes in
                        // unchanged; seconds and milliseconds keep their earlier values.
                        time.set(year, month, day);
                        time.set(Calendar.HOUR_OF_DAY, hour);
                        time.set(Calendar.MINUTE, minute);
                        onSet.run();
                    }
                }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), false).show();
            }
        }, time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showPickupTime() {
        // Weekday, month, day, year, then a 12-hour time with AM/PM, in the device's default
        // locale.
        dateText.setText(new SimpleDateFormat("EEE MMM d, yyyy h:mm a").format(pickupTime.getTime()));
    }

    // The ride as the form holds it, for the rate and booking requests
    private RateRideRequest readForm() {
        rideDetails.setPickupDateTime(pickupTime.getTime());
        // An empty or non-numeric entry throws below and leaves the count at 1.
        int passengers = 1;
        try {
            passengers = Integer.parseInt(passengersInput.getText().toString());
        } catch (NumberFormatException e) {
            AppUtils.logException(e);
        }
        rideDetails.setPassengerCount(passengers);
        rideDetails.setFirstName(firstNameInput.getText().toString());
        rideDetails.setLastName(lastNameInput.getText().toString());
        rideDetails.setPassengerMode(bookingMode);
        // A profile id goes in only when a linked profile is booked for and one is selected;
        // otherwise it is the empty string.
        rideDetails.setPassengerProfileId(bookingMode == 1 && AppUtils.selectedLinkedProfile != null ? AppUtils.selectedLinkedProfile.getName() : "");
        rideDetails.setPaymentMethod(cardInfo.getType());
        rideDetails.setCreditCardNo(cardInfo.getCardNumber());
        rideDetails.setCardHolderName(cardInfo.getHolderName());
        rideDetails.setCardExpMonth(cardInfo.getExpMonth());
        rideDetails.setCardExpYear(cardInfo.getExpYear());
        rideDetails.setCardType(CreditCardTypes.fromString(cardInfo.getCardType()));
        rideDetails.setCardPostalCode(cardInfo.getPostalCode());
        rideDetails.setOptions(providerFields);
        // Returns rateInput, which wraps this same rideDetails, so callers' getRideDetails() gives
        // the object just filled in.
        return rateInput;
    }

    // The rates of every vehicle type for the ride (GetRateMultipleVehicleTypesOption 1), shown in the vehicle list
    void refreshRideData() {
        // Rates are asked for only in session mode 1 and only once both pickup and dropoff are
        // set; other calls are silent no-ops.
        if (appSession.getSession().mode != 1 || rideDetails.getPickup() == null || rideDetails.getDropoff() == null)
            return;
        RateVehicleTypesRequest request = new RateVehicleTypesRequest();
        request.apiKey = "YOUR_API_KEY";
        request.sessionToken = sessionToken;
        request.rideDetails = readForm().getRideDetails();
        // One record per cached vehicle type, holding its id, so every type is rated in one
        // request.
        ArrayList<SettingsRecord> vehicleTypes = new ArrayList<SettingsRecord>();
        for (SessionData vehicleType : appSession.getVehicleTypes()) {
            SettingsRecord record = new SettingsRecord();
            record.setValue(vehicleType.getVehicleTypeId());
            vehicleTypes.add(record);
        }
        request.setVehicleTypes(vehicleTypes);
        // Set before the request and cleared by ratesCallback; the adapter is refreshed now so the
        // list can show that rates are loading.
        AppUtils.fetchingRates = true;
        vehicleAdapter.notifyDataSetChanged();
        apiClient.getRateMultipleVehicleTypes(getActivity(), ratesCallback, request);
    }

    private ServerApi.ResultCallback ratesCallback = new ServerApi.ResultCallback() {
        @Override
        public void onResult(BaseResponse result) {
            // Cleared before the detached check, so the flag does not stay set once the screen is
            // gone.
            AppUtils.fetchingRates = false;
            if (getActivity() == null)
                return;
            if (result.getCode() == 999 && result instanceof SuggestionList && ((SuggestionList) result).suggestions != null) {
                ArrayList<Trip> trips = new ArrayList<Trip>();
                ArrayList<SessionData> rated = new ArrayList<SessionData>();
                // Each suggestion is matched to the vehicle types whose id equals its status
                // field; matches get display strings and are collected in order.
                for (TripEnvelope envelope : ((SuggestionList) result).suggestions) {
                    for (SessionData vehicleType : appSession.getVehicleTypes()) {
                        if (vehicleType.getVehicleTypeId().equals(envelope.status)) {
                            Trip trip = envelope.trip;
                            // The estimate is shown only when the trip's own code is 999,
                            // otherwise "n/a"; the hourly rate and minimum are set either way.
                            vehicleType.rateEstimate = trip.getCode() == 999 ? trip.getCurrencyCode() + " " + AppUtils.formatDecimal(trip.getEstimatedTotalCharge(), 2) : "n/a";
                            vehicleType.hourlyRate = trip.getCurrencyCode() + " " + AppUtils.formatDecimal(trip.getEstimatedRatePerHour(), 2) + "/hr";
                            // Integer division drops part hours: 90 minutes gives "1 hour
                            // minimum", 150 gives "2 hour minimum".
                            vehicleType.minimumHours = trip.getHourlyMinimumMinutes() / 60 + " hour minimum";
                            trip.vehicleType = vehicleType;
                            trips.add(trip);
                            rated.add(vehicleType);
                        }
                    }
                }
                // Replaces the earlier lists as a whole; types with no matching suggestion are
                // absent from both.
                AppUtils.trips = trips;
                AppUtils.ratedVehicleTypes = rated;
            } else if (result.getMessage() != null && !result.getMessage().isEmpty()) {
                AppUtils.showToast(getActivity(), result.getMessage());
            }
            // Runs on success and failure alike, so the list drops its loading state either way.
            vehicleAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Marks the type in the adapter by its description, not its id; an id with no matching vehicle
     * type changes nothing, including rideDetails.
     */
    private void selectVehicleType(String vehicleTypeId) {
        for (SessionData vehicleType : appSession.getVehicleTypes()) {
            if (vehicleType.getVehicleTypeId().equals(vehicleTypeId)) {
                rideDetails.setVehicleType(vehicleTypeId);
                rideDetails.setShuttleShareRide(false);
                vehicleAdapter.selectedId = vehicleType.getDescription();
                vehicleAdapter.notifyDataSetChanged();
            }
        }
    }

    private void bookRide() {
        // Pickup is checked before dropoff, so with neither set only the pickup alert is shown;
        // nothing is sent until both exist.
        if (rideDetails.getPickup() == null) {
            AppUtils.showAlert(getActivity(), getString(R.string.book_ride), getString(R.string.enter_pickup), null);
            return;
        }
        if (rideDetails.getDropoff() == null) {
            AppUtils.showAlert(getActivity(), getString(R.string.book_ride), getString(R.string.enter_dropoff), null);
            return;
        }
        BookRideRequest request = new BookRideRequest();
        request.setApiKey("YOUR_API_KEY");
        request.setSessionToken(sessionToken);
        // readForm copies the latest form values, card and ride fields into rideDetails just
        // before the request.
        request.setBookRideDetails(readForm().getRideDetails());
        apiClient.bookRide(getActivity(), bookingCallback, request);
    }

    private ServerApi.ResultCallback bookingCallback = new ServerApi.ResultCallback() {
        @Override
        public void onResult(BaseResponse result) {
            if (getActivity() == null)
                return;
            // Success needs a code of 999 and a TripDetails; anything else shows the server's
            // message in an alert.
            if (result.getCode() == 999 && result instanceof TripDetails) {
                final TripDetails booking = (TripDetails) result;
                // Built from the trip id, the notes and a number formatted to two decimals, then
                // shown both on the screen and in the alert.
                String message = getString(R.string.reservation_estimate, booking.getTripId(), booking.getNotes(),
                        AppUtils.formatDecimal(booking.getLatitude(), 2));
                reservationText.setText(message);
                AppUtils.showAlert(getActivity(), getString(R.string.book_ride), message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a shared ride opens the driver map, with the reservation number and
                        // the requested vehicle type; the screen closes in either case.
                        if (booking.isShared()) {
                            Intent intent = new Intent(getActivity(), LocateMyDriverOnMapActivity.class);
                            intent.putExtra("RES_NO", booking.getTripId());
                            intent.putExtra("FromBookRide", true);
                            intent.putExtra("selectedVehicleType", rideDetails.getVehicleTypeRequested());
                            getActivity().startActivity(intent);
                        }
                        getActivity().finish();
                    }
                });
            } else {
                AppUtils.showAlert(getActivity(), getString(R.string.book_ride), result.getMessage(), null);
            }
        }
    };

    static TravelLocation createLocation(int addressType, String landmarkName, String street, String buildingNumber,
                                  String city, String state, String postalCode, String airportName, String airportCode,
                                  String airlineCode, String airlineName, String flightNumber, String notes,
                                  String meetPoint, GeoPoint coordinate, String countryCode, Date flightTimeLocal) {
        // Starts from an empty location, so fields not set here keep those defaults; notes go into
        // the third address line.
        TravelLocation location = AppUtils.createEmptyLocation();
        location.setGeoType(addressType);
        location.setLandmarkName(landmarkName);
        location.setStreetName(street);
        location.setBuildingNumber(buildingNumber);
        location.setCity(city);
        location.setStateProvince(state);
        location.setPostalCode(postalCode);
        location.setAirportName(airportName);
        location.setAirportCode(airportCode);
        location.setAirlineCode(airlineCode);
        location.setAirlineName(airlineName);
        location.setFlightNumber(flightNumber);
        location.setAddressLine3(notes);
        location.setMeetPointCode(meetPoint);
        location.setCoordinate(coordinate);
        location.setCountryCode(countryCode);
        location.setFlightTimeLocal(flightTimeLocal);
        return location;
    }

    static String describe(TravelLocation location) {
        String address = TravelLocation.formatAddressLine(location);
        // An airport wins over a landmark, a landmark over a plain address: an airport gives its
        // code, a space and its name.
        if (!location.getAirportCode().isEmpty())
            return location.getAirportCode() + " " + location.getAirportName();
        if (!location.getLandmarkName().isEmpty())
            return address.isEmpty() ? location.getLandmarkName() : location.getLandmarkName() + ", " + address;
        return address;
    }

    // 1003: a stop
    @Override
    public void onBookingCreated(int addressType, String landmarkName, String street, String buildingNumber, String city,
                                 String state, String postalCode, String airportName, String airportCode, String airlineCode,
                                 String airlineName, String flightNumber, int stopId, String notes, String meetPoint,
                                 GeoPoint coordinate, String countryCode) {
        TravelLocation stop = createLocation(addressType, landmarkName, street, buildingNumber, city, state, postalCode,
                airportName, airportCode, airlineCode, airlineName, flightNumber, notes, meetPoint, coordinate, countryCode, null);
        // Works on a copy, then sets the whole list back on rideDetails.
        ArrayList<TravelLocation> stops = new ArrayList<TravelLocation>(rideDetails.getStops());
        // An id inside the list replaces that stop; an id at or past its end appends.
        if (stopId < stops.size())
            stops.set(stopId, stop);
        else
            stops.add(stop);
        rideDetails.setStops(stops);
        String text = "";
        // Every stop is listed on its own line, and trim drops the last newline.
        for (TravelLocation location : stops)
            text += describe(location) + "\n";
        stopsText.setText(text.trim());
        refreshRideData();
    }

    // 1001: the pickup
    @Override
    public void onBookingUpdated(int addressType, String landmarkName, String street, String buildingNumber, String city,
                                 String state, String postalCode, String airportName, String airportCode, String airlineCode,
                                 String airlineName, String flightNumber, String notes, String meetPoint,
                                 GeoPoint coordinate, String countryCode, Date flightTimeLocal) {
        rideDetails.setPickup(createLocation(addressType, landmarkName, street, buildingNumber, city, state, postalCode,
                airportName, airportCode, airlineCode, airlineName, flightNumber, notes, meetPoint, coordinate, countryCode, flightTimeLocal));
        pickupText.setText(describe(rideDetails.getPickup()));
        refreshRideData();
    }

    // 1002: the dropoff
    @Override
    public void onBookingStatusChanged(int addressType, String landmarkName, String street, String buildingNumber, String city,
                                       String state, String postalCode, String airportName, String airportCode, String airlineCode,
                                       String airlineName, String flightNumber, String notes, String meetPoint,
                                       GeoPoint coordinate, String countryCode, Date flightTimeLocal) {
        rideDetails.setDropoff(createLocation(addressType, landmarkName, street, buildingNumber, city, state, postalCode,
                airportName, airportCode, airlineCode, airlineName, flightNumber, notes, meetPoint, coordinate, countryCode, flightTimeLocal));
        dropoffText.setText(describe(rideDetails.getDropoff()));
        refreshRideData();
    }

    @Override
    public void onPaymentSaved(int paymentMethodId, int paymentMethodType, String cardType, boolean isDefault,
                               String cardNumber, String cardHolderName, int expMonth, int expYear, String postalCode) {
        // Marks that a payment method has been picked, so a linked profile's first payment type is
        // no longer taken.
        isFavorite = false;
        cardInfo = AppUtils.createEmptyCard();
        cardInfo.setId(paymentMethodId);
        cardInfo.setType(paymentMethodType);
        cardInfo.setCardType(cardType);
        cardInfo.setDefault(isDefault);
        cardInfo.setCardNumber(cardNumber);
        cardInfo.setHolderName(cardHolderName);
        cardInfo.setExpMonth(expMonth);
        cardInfo.setExpYear(expYear);
        cardInfo.setPostalCode(postalCode);
        String label = PaymentLabels.getLabelForType(getActivity(), paymentMethodType);
        // With no card number only the type label shows; otherwise the label, card type and
        // number, separated by spaces.
        paymentMethodText.setText(cardNumber.isEmpty() ? label : label + " " + cardType + " " + cardNumber);
    }

    // 2105: the vehicle type, or the shared ride ("Shuttle/Share") with its adults, children and bags
    @Override
    public void onSave(String serviceId, int adults, int children, int bags) {
        // Runs first even for the shared ride, which then needs the extra step below, since the
        // cached vehicle types are searched by id.
        selectVehicleType(serviceId);
        if (serviceId.equals("Shuttle/Share")) {
            rideDetails.setVehicleType(serviceId);
            rideDetails.setShuttleShareRide(true);
            // The shared ride is marked in the list by the session's shuttle-share service name
            // rather than a vehicle type description.
            vehicleAdapter.selectedId = appSession.getSession().getShuttleShareInfo().getServiceName();
            vehicleAdapter.notifyDataSetChanged();
        }
        // The counts are stored for both a vehicle type and the shared ride.
        rideDetails.setAdultCount(adults);
        rideDetails.setChildCount(children);
        rideDetails.setBagCount(bags);
    }

    // -100: the vehicle type screen asks for the rates again
    @Override
    public void onCancel() {
        // Asks for the rates again; refreshRideData still returns early without pickup and
        // dropoff.
        refreshRideData();
    }

    @Override
    public void onFieldsLoaded(ArrayList<FieldEntry> fields) {
        // Replaces the list; rideDetails gets the new one on the next readForm, since
        // onActivityCreated gave it the old list.
        providerFields = fields;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
    }

    private VehicleActionListener vehicleActionListener = new VehicleActionListener() {
        // "keep the car with me": an hourly ride
        @Override
        public void onVehicleToggled(View view, SessionData vehicleType, boolean keepCar) {
            // On means ride type 1, off means 0; the rates are asked for again for the new type.
            rideDetails.setRideType(keepCar ? 1 : 0);
            refreshRideData();
        }

        @Override
        public void onVehicleSelected(ImageView infoButton, SessionData vehicleType) {
            AppUtils.showAlert(getActivity(), vehicleType.getDescription(), vehicleType.getDetails(), null);
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AppUtils.selectedMenuItem = 0;
        apiClient = ServerApi.getInstance();
        appSession = DataCache.getInstance(getActivity());
        user = appSession.getUser();
        SharedPreferences prefs = getActivity().getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE);
        sessionToken = prefs.getString("SESSION_TOKEN", "");

        // rideDetails and rateInput must exist before the calls below, which read and write them.
        rideDetails = new RideDetails();
        rideDetails.setStops(new ArrayList<TravelLocation>());
        rideDetails.setOptions(providerFields);
        rateInput = new RateRideRequest();
        rateInput.setApiKey("YOUR_API_KEY");
        rateInput.setSessionToken(sessionToken);
        rateInput.setRideDetails(rideDetails);

        pickupTime = new GregorianCalendar();
        // Defaults the pickup to one hour from now with seconds zeroed; this is also the first
        // time the date pickers open on.
        pickupTime.add(Calendar.HOUR_OF_DAY, 1);
        pickupTime.set(Calendar.SECOND, 0);
        rideDetails.setPickupDateTime(pickupTime.getTime());
        showPickupTime();

        // Clears rates kept in AppUtils statics, so none from an earlier booking show in the new
        // list.
        AppUtils.trips = null;
        AppUtils.ratedVehicleTypes = null;
        // Needs rootView, which onCreateView has already inflated, since the adapter gets the
        // overlay view from it.
        vehicleAdapter = new VehicleTypeWorkflowAdapter(getActivity(), rootView.findViewById(R.id.vTermsOverlay), vehicleActionListener,
                null, rateInput, null);
        for (SessionData vehicleType : appSession.getVehicleTypes())
            vehicleAdapter.addItem(vehicleType);
        vehicleList.setAdapter(vehicleAdapter);
        vehicleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectVehicleType(vehicleAdapter.getItem(position).getVehicleTypeId());
            }
        });
        // Runs after the adapter is set, since selectVehicleType notifies it; a default id
        // matching no type leaves no type selected.
        selectVehicleType(appSession.getSession().getDefaultVehicleTypeId());

        String providerFieldsName = appSession.getSession().getProviderRideFieldsName();
        // The field row keeps its layout text unless the session gives a non-empty name.
        if (providerFieldsName != null && !providerFieldsName.isEmpty())
            ((TextView) rootView.findViewById(R.id.tvProviderFields)).setText(providerFieldsName);

        // The spinner's order is fixed: myself, then someone else, then each linked profile shown
        // as street and city.
        ArrayList<String> passengers = new ArrayList<String>();
        passengers.add(getString(R.string.myself));
        passengers.add(getString(R.string.someone_else));
        if (AppUtils.linkedProfiles != null) {
            for (ProviderInfo profile : AppUtils.linkedProfiles)
                passengers.add(profile.getStreet() + " " + profile.getCity());
        }
        passengerSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, passengers));
        // The listener gets this fragment and the name inputs to react to the passenger choice.
        passengerSpinner.setOnItemSelectedListener(new VehicleSelectionListener(this, firstNameInput, lastNameInput));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so it is not attached here; the fragment manager adds it.
        rootView = inflater.inflate(R.layout.book_ride, null);
        AppUtils.attachHideKeyboardListener(rootView, getActivity());

        passengerSpinner = rootView.findViewById(R.id.spPassenger);
        firstNameInput = rootView.findViewById(R.id.etFirstName);
        lastNameInput = rootView.findViewById(R.id.etLastName);
        pickupText = rootView.findViewById(R.id.tvPickup);
        dropoffText = rootView.findViewById(R.id.tvDropoff);
        stopsText = rootView.findViewById(R.id.tvStops);
        dateText = rootView.findViewById(R.id.tvPickupDateTime);
        passengersInput = rootView.findViewById(R.id.etPassengers);
        vehicleList = rootView.findViewById(R.id.lvVehicleTypes);
        paymentMethodText = rootView.findViewById(R.id.tvPaymentMethod);
        reservationText = rootView.findViewById(R.id.tvReservation);

        // One listener serves all eight views, and it branches on the clicked view's id.
        for (int id : new int[]{R.id.tvPickup, R.id.tvDropoff, R.id.btnAddStop, R.id.tvPickupDateTime, R.id.btnVehicleTypes,
                R.id.tvPaymentMethod, R.id.tvProviderFields, R.id.btnBookRide})
            rootView.findViewById(id).setOnClickListener(clickListener);
        return rootView;
    }
}

package app.booking;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.model.FieldEntry;
import app.model.FlightResponse;
import app.model.GeoPoint;
import app.model.PaymentMethod;
import app.model.ProviderInfo2;
import app.model.SessionData;
import app.model.VehicleOption;

import com.tornelix.gw.activity.BookRideActivity;
import com.tornelix.gw.activity.MyMapActivity;
import com.tornelix.gw.activity.MyPaymentMethodsActivity;
import com.tornelix.gw.activity.ProviderRideFieldActivity;
import com.tornelix.gw.utils.ServerApi;

import java.util.ArrayList;
import java.util.Date;

/**
 * The Book Ride screen: pickup, dropoff and stops, date and time, passengers, vehicle type, payment method and the
 * provider's ride fields, then BookRide.
 */
public class BookRideFragment extends Fragment implements MyMapActivity.BookingCallback,
        PaymentInfoFragment2.PaymentInfoCallback, VehicleTypeFragment.ShareOptionsListener,
        ProviderRideFieldActivity.FieldsLoadedCallback, MyPaymentMethodsActivity.ResultCallback {

    public interface VehicleActionListener {
        void onVehicleToggled(View view, SessionData vehicleType, boolean keepCar);

        void onVehicleSelected(ImageView infoButton, SessionData vehicleType);
    }

    // The passenger's first and last name, "first;last"
    String bookingSummary = "";
    ArrayList<ProviderInfo2> bookingOptions = new ArrayList<ProviderInfo2>();
    ArrayList<VehicleOption> couponList = new ArrayList<VehicleOption>();
    boolean isFavorite = false;
    TextView cancelText;
    PaymentMethod cardInfo;
    int animationFrame = 0;
    // 1 = a linked profile, 2 = the user, 3 = another passenger
    int bookingMode = 2;
    FlightResponse accountSettings;
    String userId;
    ServerApi apiClient;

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

    void refreshRideData() {
    }

    @Override
    public void onBookingCreated(int addressType, String landmarkName, String street, String buildingNumber, String city,
                                 String state, String postalCode, String airportName, String airportCode, String airlineCode,
                                 String airlineName, String flightNumber, int stopId, String notes, String meetPoint,
                                 GeoPoint coordinate, String countryCode) {
    }

    @Override
    public void onBookingUpdated(int addressType, String landmarkName, String street, String buildingNumber, String city,
                                 String state, String postalCode, String airportName, String airportCode, String airlineCode,
                                 String airlineName, String flightNumber, String notes, String meetPoint,
                                 GeoPoint coordinate, String countryCode, Date flightTimeLocal) {
    }

    @Override
    public void onBookingStatusChanged(int addressType, String landmarkName, String street, String buildingNumber, String city,
                                       String state, String postalCode, String airportName, String airportCode, String airlineCode,
                                       String airlineName, String flightNumber, String notes, String meetPoint,
                                       GeoPoint coordinate, String countryCode, Date flightTimeLocal) {
    }

    @Override
    public void onPaymentSaved(int paymentMethodId, int paymentMethodType, String cardType, boolean isDefault,
                               String cardNumber, String cardHolderName, int expMonth, int expYear, String postalCode) {
    }

    @Override
    public void onSave(String serviceId, int score, int bags, int children) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFieldsLoaded(ArrayList<FieldEntry> fields) {
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
    }
}

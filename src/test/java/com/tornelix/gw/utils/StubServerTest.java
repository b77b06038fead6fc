package com.tornelix.gw.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.tornelix.groundapp.shuttleexpress.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.booking.xml.DataCache;
import app.model.BaseResponse;
import app.model.BookRideRequest;
import app.model.BookingDetails;
import app.model.ChoiceSection;
import app.model.EmailLoginInput;
import app.model.FlightResponse;
import app.model.GeoPoint;
import app.model.RideDetails;
import app.model.TravelLocation;
import app.model.TripDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import rideserver.RideServer;

/**
 * Base of the tests that run the app against the stand-in ride server, started in-process on a free port; the app's
 * service and directions URL settings point at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {
    protected static final String EMAIL = "rider@example.com";
    protected static final String PASSWORD = "Ride2026!";

    protected RideServer server;
    protected Context context;

    @Before
    public void startServer() {
        // Port 0 lets the server pick a free port; getPort returns the one it bound.
        server = new RideServer(0);
        server.start();
        context = RuntimeEnvironment.getApplication();
        String base = "http://127.0.0.1:" + server.getPort();
        // commit writes synchronously, so the URLs are in place before any call reads them.
        prefs().edit().putString("SERVICE_URL", base + "/iRideServer.asmx")
                .putString("DIRECTIONS_URL", base + "/maps/api/directions/json").commit();
        // Resets the shared DataCache so a user or provider from an earlier test cannot satisfy
        // signIn's wait.
        DataCache.getInstance(context).setSession(new BookingDetails());
        DataCache.getInstance(context).setUser(new FlightResponse());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected SharedPreferences prefs() {
        // This must be the app's own preferences file name for the screens to see these values.
        return context.getSharedPreferences("PREFS_FILE" + context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    /** Logs in through the web service's e-mail login, as the login screen does. */
    protected BaseResponse emailLogin(String password) {
        EmailLoginInput input = new EmailLoginInput();
        input.setApiKey("YOUR_API_KEY");
        input.setEmailAddress(EMAIL);
        input.setUserPassword(password);
        input.setDeviceType(4);
        input.setDeviceId(AppUtils.getDeviceId(context));
        input.setClientAppVersion("1.0");
        input.setSessionProviderId(context.getString(R.string.PROVIDER_ID));
        input.setProfileChoice("0");
        final BaseResponse[] result = new BaseResponse[1];
        ServerApi.getInstance().userLoginWithEmailAddressProfileChoice(context, r -> result[0] = r, input);
        waitFor(() -> result[0] != null);
        return result[0];
    }

    /** A logged-in user: session token in the preferences, provider and user info in the DataCache. */
    protected String signIn() {
        // Assumes the login succeeded; the answer must be a ChoiceSection.
        String token = ((ChoiceSection) emailLogin(PASSWORD)).getSessionToken();
        prefs().edit().putString("SESSION_TOKEN", token).putString("REFERENCE_NUMBER", token).commit();
        AppUtils.loggedIn = true;
        // Fetches asynchronously; the wait below covers both the provider name and the user's
        // e-mail.
        ServerApi.getInstance().fetchSessionProviderInfoAsync(context, "YOUR_API_KEY", token);
        DataCache cache = DataCache.getInstance(context);
        waitFor(() -> cache.getSession().getProviderName() != null && EMAIL.equals(cache.getUser().getEmail()));
        return token;
    }

    /** Books a sedan ride for the signed-in user from 20 W 34th St (40.7484, -73.9857) to JFK, the given minutes from now;
     *  returns its reservation number. */
    protected String bookRide(String token, int minutesAhead) {
        RideDetails ride = new RideDetails();
        // The long multiplier avoids int overflow, which would begin past 35,791 minutes; 120
        // minutes gives 7,200,000 ms.
        ride.setPickupDateTime(new Date(System.currentTimeMillis() + minutesAhead * 60000L));
        ride.setVehicleType("SEDAN");
        TravelLocation pickup = new TravelLocation();
        pickup.setBuildingNumber("20");
        pickup.setStreetName("W 34th St");
        pickup.setCity("New York");
        pickup.setCoordinate(new GeoPoint(40.7484, -73.9857));
        TravelLocation dropoff = new TravelLocation();
        dropoff.setAirportCode("JFK");
        ride.setPickup(pickup);
        ride.setDropoff(dropoff);
        // Stops and options are empty lists, not null.
        ride.setStops(new ArrayList<TravelLocation>());
        ride.setOptions(new ArrayList<>());
        BookRideRequest request = new BookRideRequest();
        request.setApiKey("YOUR_API_KEY");
        request.setSessionToken(token);
        request.setBookRideDetails(ride);
        final BaseResponse[] result = new BaseResponse[1];
        ServerApi.getInstance().bookRide(context, r -> result[0] = r, request);
        waitFor(() -> result[0] != null);
        // Assumes the booking succeeded and answered with TripDetails.
        return ((TripDetails) result[0]).getTripId();
    }

    /** The alert dialog shown last once the condition holds for it (a call's progress dialog shows before its answer). */
    protected AlertDialog dialogWhere(Predicate<AlertDialog> condition) {
        // Only the latest dialog is tested; an earlier one that matched no longer counts once
        // another shows.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && condition.test(ShadowAlertDialog.getLatestAlertDialog()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Runs the main looper until the condition holds (calls answer on background threads). */
    protected void waitFor(BooleanSupplier condition) {
        // A 15-second wall-clock limit, since answers come from real threads.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Runs callbacks the background threads posted to the paused main looper.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives the background threads time between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

/*
 * Fills the rate screen's pick-up, drop-off and vehicle fields through helpers shared with
 * BookRideTest. Each child screen is started by hand from the request intent, and its result
 * intent is handed back with receiveResult. The test then presses the rate button and waits for
 * the estimate text. The expected texts follow the stub server's seed data: a distance-based van
 * fare, a per-passenger shared fare, a place picked from the location screen's search, and the
 * message given when a stop has no map position.
 */
package app.booking;

import static app.booking.BookRideTest.choose;
import static app.booking.BookRideTest.chooseSharedRide;
import static app.booking.BookRideTest.clickForResult;
import static app.booking.BookRideTest.doneButton;
import static app.booking.BookRideTest.location;
import static app.booking.BookRideTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import app.model.GeoPoint;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.AirportsAirlinesActivity;
import com.tornelix.gw.activity.MyRateActivity;
import com.tornelix.gw.activity.PickupDropoffLocationActivity;
import com.tornelix.gw.activity.VehicleTypeActivity;
import com.tornelix.gw.utils.StubServerTest;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Locale;

public class RateLookupTest extends StubServerTest {

    @Test
    public void aRateLookupShowsThePriceTheServerComputedForTheDistanceAndVehicleType() {
        signIn();
        MyRateActivity rate = start(MyRateActivity.class, new Intent());
        // The location has an empty label and a coordinate, so the field is expected to show the
        // street for that point instead of the label.
        choose(rate, R.id.tvPickup, 1001, location("", new GeoPoint(40.7484, -73.9857)));
        choose(rate, R.id.tvDropoff, 1002, location("JFK", null));
        assertEquals("W 34th St", ((TextView) rate.findViewById(R.id.tvPickup)).getText().toString());

        // clickForResult returns the intent the click launched with request code 2105, and it is
        // started here as the vehicle list.
        Intent vehicleRequest = clickForResult(rate, rate.findViewById(R.id.tvVehicleType), 2105);
        VehicleTypeActivity vehicles = start(VehicleTypeActivity.class, vehicleRequest);
        ((ListView) vehicles.findViewById(android.R.id.list)).performItemClick(null, 2, 2);
        // Robolectric does not route results between activities, so the list's result intent is
        // delivered to the rate screen by hand.
        shadowOf(rate).receiveResult(vehicleRequest, Activity.RESULT_OK, shadowOf(vehicles).getResultIntent());
        assertEquals("Van", ((TextView) rate.findViewById(R.id.tvVehicleType)).getText().toString());

        rate.findViewById(R.id.btnGetRate).performClick();
        TextView estimate = rate.findViewById(R.id.tvEstimate);
        waitFor(() -> estimate.getText().length() > 0);
        // the seed's van: $40.00 + $5.00 per mile of the great-circle distance to JFK
        double miles = 2 * 3958.8 * Math.asin(Math.sqrt(Math.pow(Math.sin(Math.toRadians(40.6413 - 40.7484) / 2), 2)
                + Math.cos(Math.toRadians(40.7484)) * Math.cos(Math.toRadians(40.6413)) * Math.pow(Math.sin(Math.toRadians(-73.7781 + 73.9857) / 2), 2)));
        // Formatted with Locale.US, so the expected text uses a point as the decimal separator
        // whatever the machine's locale.
        assertEquals(String.format(Locale.US, "Estimate: USD %.2f", 40 + 5 * miles), estimate.getText().toString());
        assertTrue(((TextView) rate.findViewById(R.id.tvDisclaimers)).getText().toString().startsWith("Estimate: $40.00 base fare"));
    }

    @Test
    public void aSharedRideIsRatedForItsAdultsChildrenAndBags() {
        signIn();
        MyRateActivity rate = start(MyRateActivity.class, new Intent());
        choose(rate, R.id.tvPickup, 1001, location("", new GeoPoint(40.7484, -73.9857)));
        choose(rate, R.id.tvDropoff, 1002, location("JFK", null));
        // With the seed's prices, the expected 55.00 fits one adult and two children: 25 + 2 × 15.
        chooseSharedRide(rate, R.id.tvVehicleType, 1, 2, 0);
        assertEquals("Shared rides", ((TextView) rate.findViewById(R.id.tvVehicleType)).getText().toString());
        rate.findViewById(R.id.btnGetRate).performClick();
        TextView estimate = rate.findViewById(R.id.tvEstimate);
        waitFor(() -> estimate.getText().length() > 0);
        // the seed's shared ride: $25.00 an adult and $15.00 a child
        assertEquals("Estimate: USD 55.00", estimate.getText().toString());
    }

    @Test
    public void aPlaceFoundByTheLocationScreensSearchGetsTheServersRate() {
        signIn();
        MyRateActivity rate = start(MyRateActivity.class, new Intent());
        choose(rate, R.id.tvPickup, 1001, location("", new GeoPoint(40.7484, -73.9857)));
        Intent request = clickForResult(rate, rate.findViewById(R.id.tvDropoff), 1002);
        PickupDropoffLocationActivity screen = start(PickupDropoffLocationActivity.class, request);
        // the drop-off's airport picker is titled for the drop-off
        AirportsAirlinesActivity picker = start(AirportsAirlinesActivity.class, clickForResult(screen, screen.findViewById(R.id.btnAirport), 2102));
        // Each check lets the main looper run 500 ms of posted work, so the picker has time to set
        // its title before it is read again.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "Drop-off Airport".equals(String.valueOf(picker.getTitle()));
        });

        AutoCompleteTextView search = screen.findViewById(R.id.actvPlaceSearch);
        search.setText("grand central");
        // The test waits until the adapter holds the single suggestion for the typed text.
        waitFor(() -> search.getAdapter().getCount() == 1);
        // picked from the drop-down, as a touch does (Robolectric's window never shows it by itself)
        search.showDropDown();
        View row = search.getAdapter().getView(0, null, (ViewGroup) search.getParent());
        ((ListPopupWindow) ReflectionHelpers.getField(search, "mPopup")).getListView().performItemClick(row, 0, 0);
        assertEquals("Grand Central Terminal, 89 E 42nd St, New York, NY, USA", search.getText().toString());
        doneButton(screen).performClick();
        // The location screen's result, produced by its done button, is handed back to the rate
        // screen under the original request.
        shadowOf(rate).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).getResultIntent());

        rate.findViewById(R.id.btnGetRate).performClick();
        TextView estimate = rate.findViewById(R.id.tvEstimate);
        waitFor(() -> estimate.getText().length() > 0);
        // Only the currency prefix is checked here, not the amount.
        assertTrue(estimate.getText().toString(), estimate.getText().toString().startsWith("Estimate: USD "));
    }

    @Test
    public void withNoRateTheServersMessageIsShown() {
        signIn();
        MyRateActivity rate = start(MyRateActivity.class, new Intent());
        // The pick-up has neither a label nor a coordinate, and the server answers with the
        // no-rate message below.
        choose(rate, R.id.tvPickup, 1001, location("", null));
        choose(rate, R.id.tvDropoff, 1002, location("JFK", null));
        rate.findViewById(R.id.btnGetRate).performClick();
        TextView estimate = rate.findViewById(R.id.tvEstimate);
        waitFor(() -> estimate.getText().length() > 0);
        assertEquals("No rate is available: the pick-up and the drop-off need a map position.", estimate.getText().toString());
    }
}

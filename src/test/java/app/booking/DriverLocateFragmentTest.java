/*
 * Robolectric tests drive the driver-locating screens against the stub server from StubServerTest.
 * Each test signs in and sometimes books a ride and moves the server clock. It then builds
 * MyMapActivity before the screen under test, so the driver's marker can be read from that map.
 * driverAt finds the marker, and waitFor polls it, because markers and views fill in only after
 * the server answers. Each test ends by pausing, stopping and destroying the screen's controller.
 */
package app.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.FindACarActivity;
import com.tornelix.gw.activity.LocateMyDriverOnMapActivity;
import com.tornelix.gw.activity.MainMenuActivity;
import com.tornelix.gw.activity.MyMapActivity;
import com.tornelix.gw.activity.MyRateActivity;
import com.tornelix.gw.utils.StubServerTest;

import app.config.ApiKeys;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class DriverLocateFragmentTest extends StubServerTest {

    /**
     * Returns the position of the first marker whose title starts with "Your Driver", or null
     * while none is on the map yet; the waitFor calls poll on that null.
     */
    private static LatLng driverAt(MyMapActivity map) {
        for (Marker marker : map.map.getMarkers()) {
            if (marker.getTitle().startsWith("Your Driver"))
                return marker.getPosition();
        }
        return null;
    }

    @Test
    public void theDriversMarkerStandsWhereTheServerPutsHimAndMovesOnTheNextStatus() {
        String token = signIn();
        // The ride is booked 60 ahead and the clock then moves 31, which puts the ride at the
        // "Driver assigned" status asserted below; a later move of 30 brings it to "Arrived".
        String resNo = bookRide(token, 60);
        server.advanceClock(31);
        // Robolectric cannot start an activity inside a LocalActivityManager, so the embedded map screen is started here
        MyMapActivity map = Robolectric.buildActivity(MyMapActivity.class).setup().get();
        // The "RES_NO" extra picks the ride just booked; the test further down, which leaves it
        // out, gets the seed's active ride instead.
        Intent intent = new Intent(context, LocateMyDriverOnMapActivity.class).putExtra("RES_NO", resNo);
        ActivityController<LocateMyDriverOnMapActivity> controller = Robolectric.buildActivity(LocateMyDriverOnMapActivity.class, intent).setup();
        LocateMyDriverOnMapActivity activity = controller.get();

        // assigned: the seed's sedan driver D101 waits where he starts from
        waitFor(() -> driverAt(map) != null);
        // LatLng equality compares the exact doubles, so the stub must report these coordinates
        // unrounded.
        assertEquals(new LatLng(40.7306, -73.9866), driverAt(map));
        assertEquals("Dan Miller (#D101)", ((TextView) activity.findViewById(R.id.tvValueDriverNo)).getText().toString());
        assertEquals("Res# " + resNo + " | Driver assigned", activity.getTitle().toString());
        // The photo is set only once its download finishes, so it is polled rather than asserted
        // at once.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.ivDriverPhoto)).getDrawable() != null);

        // call the driver
        activity.findViewById(R.id.tvCallHint).performClick();
        // The call hint opens a confirming dialog; the dial intent is only started from its
        // positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's effect is posted to the main looper, so it is run here before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550111", dial.getDataString());

        // arrived: at the pickup
        server.advanceClock(30);
        // Refresh makes the screen fetch the status again after the clock move; the wait below
        // holds until the marker has moved to the pickup coordinates.
        shadowOf(activity).clickMenuItem(R.id.refresh_menu_button);
        waitFor(() -> new LatLng(40.7484, -73.9857).equals(driverAt(map)));
        assertEquals("Res# " + resNo + " | Arrived", activity.getTitle().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void findACarShowsTheFirstActiveRidesDriver() {
        String token = signIn();
        // sooner than the seed's active ride (20 minutes after the server's start): the first, its driver assigned at once
        String resNo = bookRide(token, 10);
        MyMapActivity map = Robolectric.buildActivity(MyMapActivity.class).setup().get();
        // No reservation extra is given: the screen itself picks the earliest active ride, here
        // the one booked 10 ahead rather than the seed's at 20.
        ActivityController<FindACarActivity> controller = Robolectric.buildActivity(FindACarActivity.class).setup();

        waitFor(() -> driverAt(map) != null);
        assertEquals(new LatLng(40.7306, -73.9866), driverAt(map));
        assertEquals("Res# " + resNo + " | Driver assigned", controller.get().getTitle().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void openedWithoutAReservationNumberAmongItsExtrasTheMapShowsTheActiveRidesDriver() {
        signIn();
        MyMapActivity map = Robolectric.buildActivity(MyMapActivity.class).setup().get();
        // Neither "RES_NO" nor a true "FromBookRide" is passed, so the screen falls back to the
        // seed's active ride.
        Intent intent = new Intent(context, LocateMyDriverOnMapActivity.class).putExtra("FromBookRide", false);
        ActivityController<LocateMyDriverOnMapActivity> controller = Robolectric.buildActivity(LocateMyDriverOnMapActivity.class, intent).setup();
        // the seed's ride, its SUV driver D102 on the way
        waitFor(() -> driverAt(map) != null);
        assertEquals("Maria Lopez (#D102)", ((TextView) controller.get().findViewById(R.id.tvValueDriverNo)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void theDriverMapsDrawerFromTheMainMenuListsItsTilesAndOneOpensItsScreen() {
        signIn();
        // With every permission granted, the menu starts no permission request, so its next
        // started activity is the tile's screen.
        shadowOf((Application) context).grantPermissions(ApiKeys.permissions);
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Tile tag 4 is the driver-map tile, matching index 4 in the main menu test's list of
        // screens.
        menu.findViewById(R.id.llMainMenu).findViewWithTag(4).performClick();
        Robolectric.buildActivity(MyMapActivity.class).setup();
        ActivityController<LocateMyDriverOnMapActivity> controller =
                Robolectric.buildActivity(LocateMyDriverOnMapActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        LocateMyDriverOnMapActivity activity = controller.get();
        ListView entries = activity.findViewById(R.id.lst_menu_items);
        // Nine entries, one per main menu tile; entry 3 maps to MyRateActivity just as tile 3
        // does.
        assertEquals(9, entries.getAdapter().getCount());
        assertEquals("Get a Rate", ((TextView) entries.getAdapter().getView(3, null, entries)).getText().toString());
        entries.performItemClick(null, 3, 3);
        assertEquals(MyRateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        entries.performItemClick(null, 6, 6); // Contact Us: the main menu tile's dialog
        // dialogWhere finds the shown dialog matching the predicate; the title is compared through
        // String.valueOf, so a null title does not throw.
        assertTrue(dialogWhere(d -> "Contact Us".equals(String.valueOf(shadowOf(d).getTitle()))).isShowing());
        controller.pause().stop().destroy();
    }

    @Test
    public void withNoActiveRideTheMapSaysSo() {
        signIn();
        server.advanceClock(60); // past the seed's active ride
        Robolectric.buildActivity(MyMapActivity.class).setup();
        // Built with no intent at all; with the clock past the seed's ride, the screen finds no
        // active ride and says so in tvNoActiveRideFound.
        ActivityController<LocateMyDriverOnMapActivity> controller = Robolectric.buildActivity(LocateMyDriverOnMapActivity.class).setup();
        TextView noRide = (TextView) controller.get().findViewById(R.id.tvNoActiveRideFound);
        waitFor(() -> noRide.getText().toString().equals("No active rides found."));
        controller.pause().stop().destroy();
    }
}

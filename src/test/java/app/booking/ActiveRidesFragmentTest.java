/*
 * Drives the active rides list and the ride details screen against the server that the
 * StubServerTest base exposes, from a fresh booking to its cancellation. The test books through
 * the base's signIn and bookRide helpers, then opens the list. It follows the intent the list
 * starts into the details screen and checks the details and the locate-driver hand-off. Finally it
 * cancels and hands the details screen's result back to the list. The helpers read a text view and
 * press a dialog's positive button, idling the main looper so the work the click queued runs
 * before the next check.
 */
package app.booking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.LocateMyDriverOnMapActivity;
import com.tornelix.gw.activity.MyActiveRidesActivity;
import com.tornelix.gw.activity.RideDetailsActivity;
import com.tornelix.gw.utils.StubServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ActiveRidesFragmentTest extends StubServerTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the callbacks the click posted, such as the next dialog, before the test
        // looks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBookedRideShowsInTheActiveRidesAndItsDetailsAndCancellingRemovesIt() {
        // With the seed's ride in the past, the list then waits for a count of exactly one: the
        // new booking.
        server.advanceClock(60); // past the seed's active ride
        String resNo = bookRide(signIn(), 120);
        MyActiveRidesActivity rides = Robolectric.buildActivity(MyActiveRidesActivity.class).setup().get();
        ListView list = (ListView) rides.findViewById(R.id.lvRides);
        // The list fills asynchronously, so waitFor polls until the adapter holds that single
        // ride.
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(rides).getNextStartedActivity();
        assertEquals(resNo, intent.getStringExtra("RES_NO"));
        assertEquals(EMAIL, intent.getStringExtra("USER_EMAIL"));

        RideDetailsActivity details = Robolectric.buildActivity(RideDetailsActivity.class, intent).setup().get();
        // The status text stays empty until the details arrive, so a non-empty status means they
        // are loaded.
        waitFor(() -> !text(details, R.id.tvStatus).isEmpty());
        assertEquals("Booked", text(details, R.id.tvStatus));
        assertEquals("Pick-up: 20 W 34th St, New York", text(details, R.id.tvPickup));
        assertEquals("Drop-off: JFK John F. Kennedy International Airport", text(details, R.id.tvDropoff));
        assertEquals("Sedan", text(details, R.id.tvVehicleType));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnChangeRide).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnLocateDriver).getVisibility());
        // A ride that is only booked has no receipt yet, so the receipt block is hidden while
        // change and locate are offered.
        assertEquals(View.GONE, details.findViewById(R.id.llReceipt).getVisibility());
        details.findViewById(R.id.btnLocateDriver).performClick();
        Intent locate = shadowOf(details).getNextStartedActivity();
        assertEquals(LocateMyDriverOnMapActivity.class.getName(), locate.getComponent().getClassName());
        assertEquals(resNo, locate.getStringExtra("RES_NO"));

        // cancel, after the confirm
        details.findViewById(R.id.btnCancelRide).performClick();
        // Two dialogs come in turn: first the confirmation, then the notice whose message starts
        // with the cancellation text. Both are closed with their positive button.
        ok(ShadowAlertDialog.getLatestAlertDialog());
        ok(dialogWhere(d -> String.valueOf(shadowOf(d).getMessage()).startsWith("Your ride has been cancelled.")));
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals(true, details.isFinishing());
        // The list refreshes only on the details screen's RESULT_OK, handed over here by hand
        // because the two screens were built separately. The empty view then shows and the adapter
        // is empty.
        shadowOf(rides).receiveResult(intent, Activity.RESULT_OK, null);
        waitFor(() -> rides.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
    }
}

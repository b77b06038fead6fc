/*
 * Drives the past-rides and ride-details screens against the stub server from the base class. A
 * ride is booked, the server clock is moved on and the list is opened. The list click's intent is
 * then fed by hand into the details screen, where a rating with gratuity and a receipt email are
 * sent. The second test checks that the list still loads when the default locale is Arabic while
 * the screen is created.
 */
package app.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.MyPastRidesActivity;
import com.tornelix.gw.activity.RideDetailsActivity;
import com.tornelix.gw.utils.StubServerTest;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PastRidesFragmentTest extends StubServerTest {

    @Test
    public void aCompletedRideShowsInThePastRidesAndTakesARatingAGratuityAndAReceiptRequest() {
        String resNo = bookRide(signIn(), 0);
        // Moves the stub server's clock forward so that the ride just booked counts as finished
        // and lands in the past list.
        server.advanceClock(120);
        MyPastRidesActivity rides = Robolectric.buildActivity(MyPastRidesActivity.class).setup().get();
        ListView list = (ListView) rides.findViewById(R.id.lvRides);
        // latest first: the seed's active ride (over by now), this one, the seed's completed one
        waitFor(() -> list.getAdapter().getCount() == 3);
        // Position 1 is the middle entry of the latest-first list, which is the ride booked above.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(rides).getNextStartedActivity();
        assertEquals(resNo, intent.getStringExtra("RES_NO"));
        // Robolectric does not launch the next activity, so the captured intent is used to build
        // the details screen by hand.
        RideDetailsActivity details = Robolectric.buildActivity(RideDetailsActivity.class, intent).setup().get();
        TextView status = (TextView) details.findViewById(R.id.tvStatus);
        waitFor(() -> status.getText().length() > 0);
        assertEquals("Completed", status.getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.btnChangeRide).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btnCancelRide).getVisibility());

        // gratuity and rating
        details.findViewById(R.id.btnRateRide).performClick();
        // The rating dialog is told apart from any other open dialog by its rating bar.
        AlertDialog prompt = dialogWhere(d -> d.findViewById(R.id.rbRating) != null);
        ((RatingBar) prompt.findViewById(R.id.rbRating)).setRating(4);
        ((EditText) prompt.findViewById(R.id.etComment)).setText("Clean car & on time");
        // the server's three buttons, 18% checked; no amount typed, so 18% is sent
        RadioGroup buttons = (RadioGroup) prompt.findViewById(R.id.rgGratuity);
        assertEquals(3, buttons.getChildCount());
        String checked = ((RadioButton) buttons.findViewById(buttons.getCheckedRadioButtonId())).getText().toString();
        assertTrue(checked, checked.startsWith("18% $"));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted to the main looper before the test waits on the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        // The rate button becoming hidden marks the end of the rating exchange.
        waitFor(() -> details.findViewById(R.id.btnRateRide).getVisibility() == View.GONE);

        // the receipt, to the user's address
        details.findViewById(R.id.btnEmailReceipt).performClick();
        waitFor(() -> !server.sentEmails().isEmpty());
        List<String> mails = server.sentEmails();
        assertTrue(mails.get(0), mails.get(0).startsWith(EMAIL + ": Receipt for ride " + resNo));
        // substring(4) drops the four characters "18% ", so a button reading "18% $9.00" must
        // appear in the mail as "gratuity $9.00,".
        assertTrue(mails.get(0), mails.get(0).contains("gratuity " + checked.substring(4) + ","));
    }

    @Test
    public void aPhoneSetToArabicFindsThePastRides() {
        signIn();
        // The default locale is saved so it can be put back once the screen exists.
        Locale locale = Locale.getDefault();
        MyPastRidesActivity rides;
        synchronized (server) { // the server, which writes its dates in the phone's locale too, answers once the screen has asked
            Locale.setDefault(new Locale("ar"));
            try {
                rides = Robolectric.buildActivity(MyPastRidesActivity.class).setup().get();
            } finally {
                // Restored in finally, so a failure while building the screen still leaves later
                // tests on the original locale.
                Locale.setDefault(locale);
            }
        }
        ListView list = (ListView) rides.findViewById(R.id.lvRides);
        waitFor(() -> list.getAdapter().getCount() == 1); // the seed's completed ride
    }
}

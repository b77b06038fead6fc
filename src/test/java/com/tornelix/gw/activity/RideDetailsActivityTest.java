/*
 * Exercises the ride details screen against rides booked on the local ride server: changing time
 * and passengers, reviewing a finished ride, showing a ride under a language-only locale, and an
 * unknown reservation. open builds the screen from an intent carrying the reservation number and
 * e-mail. It returns only once the status text is filled, which marks the server's details as
 * shown. Actions made through dialogs go through submit, which presses the positive button and
 * drains the main looper so the click's work runs before polling.
 */
package com.tornelix.gw.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.StubServerTest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

public class RideDetailsActivityTest extends StubServerTest {

    private RideDetailsActivity open(String resNo) {
        Intent intent = new Intent(context, RideDetailsActivity.class).putExtra("RES_NO", resNo).putExtra("USER_EMAIL", EMAIL);
        RideDetailsActivity details = Robolectric.buildActivity(RideDetailsActivity.class, intent).setup().get();
        // Without this wait the checks would read the layout before the details arrive and see
        // empty text.
        waitFor(() -> !text(details, R.id.tvStatus).isEmpty());
        return details;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void submit(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changeMovesTheRidesTimeAndPassengers() {
        // Booked 120 minutes ahead, so the ride is still upcoming when it is changed.
        RideDetailsActivity details = open(bookRide(signIn(), 120));
        details.findViewById(R.id.btnChangeRide).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        ((DatePicker) dialog.findViewById(R.id.dpPickupDate)).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) dialog.findViewById(R.id.tpPickupTime)).setCurrentHour(10);
        ((TimePicker) dialog.findViewById(R.id.tpPickupTime)).setCurrentMinute(30);
        ((EditText) dialog.findViewById(R.id.etPassengers)).setText("2");
        submit(dialog);

        // The expected text uses the same pattern in the default locale, so a pickup at 10:30 ends
        // in 10:30 AM; the wait passes once the screen shows the server's changed time.
        String moved = new SimpleDateFormat("MMM dd, yyyy hh:mm a").format(new GregorianCalendar(tomorrow.get(Calendar.YEAR),
                tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH), 10, 30).getTime());
        waitFor(() -> text(details, R.id.tvPickupTime).equals(moved));
        assertEquals("Passengers: 2", text(details, R.id.tvPassengers));
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    @Test
    public void aCompletedRideTakesAReviewOnce() {
        String token = signIn();
        String resNo = bookRide(token, 0);
        // The ride was booked for now, so moving the server's clock on makes it a past ride, and
        // the next check expects the review button to be visible.
        server.advanceClock(120);
        RideDetailsActivity details = open(resNo);
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnReviewRide).getVisibility());
        details.findViewById(R.id.btnReviewRide).performClick();
        submit(ShadowAlertDialog.getLatestAlertDialog());
        // The button hiding after one review is what keeps a second review from being taken.
        waitFor(() -> details.findViewById(R.id.btnReviewRide).getVisibility() == View.GONE);
    }

    @Test
    @Config(qualifiers = "en")
    public void aPhoneSetToALanguageWithNoCountryShowsTheRide() {
        RideDetailsActivity details = open(bookRide(signIn(), 120));
        assertEquals("Booked", text(details, R.id.tvStatus));
    }

    @Test
    public void anUnknownRideShowsTheServersMessage() {
        signIn();
        // Unlike open, no e-mail extra is passed, and the reservation number is one the server
        // does not know.
        Robolectric.buildActivity(RideDetailsActivity.class, new Intent(context, RideDetailsActivity.class).putExtra("RES_NO", "999999")).setup();
        dialogWhere(d -> "There is no reservation 999999.".equals(String.valueOf(shadowOf(d).getMessage())));
    }
}

/*
 * Checks the two settings rows that change data on the server: the profile row at list position 2
 * and the password row at position 3. tapRow signs in, builds the screen and clicks the row view
 * made by the list fragment's adapter. Each test then fills the dialog that opens and checks the
 * change by what comes back from the server: the user in the DataCache, or a fresh login.
 */
package com.tornelix.gw.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.StubServerTest;

import app.booking.xml.DataCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingsActivityTest extends StubServerTest {

    // Taps the settings row at this position
    private SettingsActivity tapRow(int position) {
        signIn();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListView rows = ((ListFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getListView();
        rows.getAdapter().getView(position, null, rows).performClick();
        return settings;
    }

    private AlertDialog dialogWith(int viewId) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Gives null unless the newest dialog holds this view, so waitFor keeps polling while
        // another dialog, such as a progress one, is the latest.
        return dialog != null && dialog.findViewById(viewId) != null ? dialog : null;
    }

    @Test
    public void theProfileChangeReachesTheServer() {
        tapRow(2);
        waitFor(() -> dialogWith(R.id.etLastName) != null);
        AlertDialog profile = dialogWith(R.id.etLastName);
        assertEquals("Rita", ((TextView) profile.findViewById(R.id.etFirstName)).getText().toString());
        ((EditText) profile.findViewById(R.id.etLastName)).setText("Racer");
        profile.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the user info read back from the server after the change
        waitFor(() -> "Racer".equals(DataCache.getInstance(context).getUser().getLastName()));
        assertEquals(EMAIL, DataCache.getInstance(context).getUser().getEmail());
    }

    @Test
    public void theNewPasswordLetsTheUserIn() {
        SettingsActivity settings = tapRow(3);
        AlertDialog password = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(password).getView()).setText("Secret42");
        password.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> settings.getString(R.string.password_changed).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(999, emailLogin("Secret42").getCode());
    }
}

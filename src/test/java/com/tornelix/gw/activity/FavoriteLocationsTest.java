/*
 * Tests the favourite locations screens against the stub server by wiring the list and its editor
 * together by hand. The list asks for an editor; the test builds it from that intent, fills
 * fields, saves or deletes, and hands the editor's result back to the list. The list and
 * editorIntent fields carry state between these helpers, so startedEditor must run before finish.
 * The tests cover adding, editing and deleting a location, filling the Work placeholder, picking
 * an airport, and refusing incomplete input before anything is stored.
 */
package com.tornelix.gw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.ServerApi;
import com.tornelix.gw.utils.StubServerTest;

import app.model.BaseResponse;
import app.model.GeoPoint;
import app.model.LocationList;
import app.model.TravelLocation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class FavoriteLocationsTest extends StubServerTest {
    private MyFavoriteLocationsActivity list;
    /**
     * Intent of the last editor started; finish passes it back so the result matches the list's
     * request.
     */
    private Intent editorIntent;

    private ListView customLocations() {
        return (ListView) list.findViewById(R.id.customLocations);
    }

    // The editor the list screen started, with the extras it sent
    private EditLocationActivity startedEditor() {
        // Takes the list's most recent start request; it is null if the list started nothing, and
        // reading intent then throws.
        editorIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(EditLocationActivity.class, editorIntent).setup().get();
    }

    private void type(EditLocationActivity editor, int id, String text) {
        ((EditText) editor.findViewById(id)).setText(text);
    }

    // Save, then hand the editor's result back to the list screen
    private void finish(EditLocationActivity editor, boolean delete) {
        // Deleting needs the confirmation alert's positive button after the delete button.
        if (delete) {
            editor.findViewById(R.id.btnDeleteLocation).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        } else {
            // In the editor, the btnCancelRide button in the action bar's custom view is the one
            // that saves.
            editor.getSupportActionBar().getCustomView().findViewById(R.id.btnCancelRide).performClick();
        }
        // The editor may finish only after its request completes, so this waits rather than
        // checking at once.
        waitFor(editor::isFinishing);
        // The editor was built separately from the list, so its result code and data are delivered
        // to the list by hand.
        shadowOf(list).receiveResult(editorIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    private TravelLocation custom(int position) {
        return (TravelLocation) customLocations().getAdapter().getItem(position);
    }

    @Test
    public void addEditAndDeleteAFavouriteLocation() {
        signIn();
        list = Robolectric.buildActivity(MyFavoriteLocationsActivity.class).setup().get();
        // Two default entries appear once loaded. A test below uses index 1 as the Work
        // placeholder.
        waitFor(() -> ((ListView) list.findViewById(R.id.defaultLocations)).getAdapter().getCount() == 2);

        // The same action bar button on the list opens an editor for a new location.
        list.getSupportActionBar().getCustomView().findViewById(R.id.btnCancelRide).performClick();
        EditLocationActivity editor = startedEditor();
        type(editor, R.id.etLocationLabel, "Gym");
        type(editor, R.id.etStreet, "W 42nd St");
        type(editor, R.id.etCity, "New York");
        finish(editor, false);
        waitFor(() -> customLocations().getAdapter().getCount() == 1);
        assertEquals("Gym", custom(0).getLabel());

        // Clicking row 0 opens the editor on that saved location.
        customLocations().performItemClick(null, 0, 0);
        editor = startedEditor();
        type(editor, R.id.etCity, "Brooklyn");
        finish(editor, false);
        // The count is already 1 before the edit arrives, so the new city is part of the wait.
        waitFor(() -> customLocations().getAdapter().getCount() == 1 && "Brooklyn".equals(custom(0).getCity()));
        // The street was not retyped, so it must survive the edit.
        assertEquals("W 42nd St", custom(0).getStreetName());

        customLocations().performItemClick(null, 0, 0);
        finish(startedEditor(), true);
        waitFor(() -> customLocations().getAdapter().getCount() == 0);
    }

    @Test
    public void theEmptyWorkPlaceholderIsSavedAsANewLocation() {
        signIn();
        list = Robolectric.buildActivity(MyFavoriteLocationsActivity.class).setup().get();
        ListView defaults = (ListView) list.findViewById(R.id.defaultLocations);
        waitFor(() -> defaults.getAdapter().getCount() == 2);

        // Position 1 of the defaults is the empty Work entry.
        defaults.performItemClick(null, 1, 1);
        EditLocationActivity editor = startedEditor();
        type(editor, R.id.etStreet, "Park Ave");
        finish(editor, false);
        waitFor(() -> "Park Ave".equals(((TravelLocation) defaults.getAdapter().getItem(1)).getStreetName()));
        // The row at 1 takes the saved street and keeps the Work label.
        assertEquals("Work", ((TravelLocation) defaults.getAdapter().getItem(1)).getLabel());
    }

    @Test
    public void aPickedAirportIsSavedWithoutAStreet() {
        signIn();
        list = Robolectric.buildActivity(MyFavoriteLocationsActivity.class).setup().get();
        list.getSupportActionBar().getCustomView().findViewById(R.id.btnCancelRide).performClick();
        EditLocationActivity editor = startedEditor();
        type(editor, R.id.etLocationLabel, "Flights");
        editor.findViewById(R.id.btnPickAirport).performClick();
        // The airport picker itself never runs. The test answers the editor's request with the
        // extras the editor reads: name, code and coordinate.
        Intent airport = new Intent().putExtra("AIRPORT_NAME_ON_MAP", "John F. Kennedy International Airport")
                .putExtra("AIRPORT_CODE_ON_MAP", "JFK").putExtra("COORDINATE", new GeoPoint(40.6413, -73.7781));
        // The picker's own request intent is passed back, so the result pairs with that request.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, airport);
        finish(editor, false);
        waitFor(() -> customLocations().getAdapter().getCount() == 1);
        assertEquals("JFK", custom(0).getAirportCode());
    }

    @Test
    public void aLocationWithNoLabelOrNoStreetIsRefusedBeforeAnyCall() {
        signIn();
        // A new-location editor built directly, with no list behind it.
        Intent intent = new Intent(context, EditLocationActivity.class).putExtra("is_new_location", true);
        EditLocationActivity editor = Robolectric.buildActivity(EditLocationActivity.class, intent).setup().get();
        type(editor, R.id.etStreet, "W 42nd St");
        // With a street but no label, saving shows the enter-label alert.
        editor.getSupportActionBar().getCustomView().findViewById(R.id.btnCancelRide).performClick();
        assertEquals(editor.getString(R.string.enter_location_label), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        type(editor, R.id.etLocationLabel, "Gym");
        // With a label but an empty street, the enter-street alert shows and the editor stays
        // open.
        type(editor, R.id.etStreet, "");
        editor.getSupportActionBar().getCustomView().findViewById(R.id.btnCancelRide).performClick();
        assertEquals(editor.getString(R.string.enter_street), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(editor.isFinishing());

        // A one-slot array lets the callback hand the reply back to the test.
        final BaseResponse[] saved = new BaseResponse[1];
        // Asks the server for all saved locations, using the session token from prefs, to show
        // that nothing named Gym was stored.
        ServerApi.getInstance().getUserLocationsAll(context, r -> saved[0] = r, "YOUR_API_KEY", prefs().getString("SESSION_TOKEN", ""));
        waitFor(() -> saved[0] != null);
        assertTrue(((LocationList) saved[0]).getLocations().stream().noneMatch(l -> l.getLabel().equals("Gym")));
    }
}

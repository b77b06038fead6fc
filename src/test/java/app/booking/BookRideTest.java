/*
 * End-to-end Robolectric tests of booking a ride against the server behind StubServerTest. Each
 * test signs in and builds screens with Robolectric, then plays the activity framework's part: it
 * takes the intent a click starts for a result and hands the next screen's result intent back with
 * receiveResult. The choose helper answers a field's request at once with a ready-made location
 * intent. pickHome, pickAirport and chooseSharedRide instead walk the real location, airport and
 * vehicle type screens. After booking, activeRides and rideDetails query the server through
 * ServerApi, store the callback's response in the shared result field and poll until it is set.
 */
package app.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.ListFragment;

import app.booking.xml.DataCache;
import app.config.ApiKeys;
import app.model.BaseResponse;
import app.model.FieldEntry;
import app.model.FlightInfo;
import app.model.FlightListItem;
import app.model.GeoPoint;
import app.model.ItemListSection;
import app.model.ProviderRequest;
import app.model.RidesListRequest;
import app.model.TripSearchCriteria;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.AirportsAirlinesActivity;
import com.tornelix.gw.activity.BookRideActivity;
import com.tornelix.gw.activity.MainMenuActivity;
import com.tornelix.gw.activity.MyActiveRidesActivity;
import com.tornelix.gw.activity.PaymentInfoActivity;
import com.tornelix.gw.activity.PickupDropoffLocationActivity;
import com.tornelix.gw.activity.ProviderRideFieldActivity;
import com.tornelix.gw.activity.ProviderRideFieldListActivity;
import com.tornelix.gw.activity.SettingsActivity;
import com.tornelix.gw.activity.VehicleTypeActivity;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;
import com.tornelix.gw.utils.StubServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import entities.Airport;
import models.Airline;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class BookRideTest extends StubServerTest {
    /**
     * Written by ServerApi callbacks and polled by waitFor. The query helpers set it to null
     * before each call, so an earlier response is not mistaken for the new one.
     */
    private BaseResponse result;

    /** Clicks the view and returns the screen it starts for a result, with its request code checked. */
    static Intent clickForResult(Activity activity, View view, int requestCode) {
        view.performClick();
        // Robolectric records intents started for a result instead of launching them, so the next
        // one is what this click asked for. The request code check ties the click to the field the
        // caller expects back.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        return next.intent;
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, resume and visible, so its views are
        // laid out and can be found and clicked.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static View doneButton(AppCompatActivity activity) {
        // On these screens the done control sits in the action bar's custom view under the id
        // btnCancelRide, so this lookup is how a pick is confirmed.
        return activity.getSupportActionBar().getCustomView().findViewById(R.id.btnCancelRide);
    }

    /** The saved Home location as the pick-up, through the location screen's favourites pick. */
    void pickHome(Activity caller, View field) {
        // Loads the saved locations first so the favourite named Home can be resolved. The
        // response itself is ignored; waitFor watches AppUtils.savedLocations instead.
        ServerApi.getInstance().getUserLocationsAll(context, r -> result = r, "YOUR_API_KEY", prefs().getString("SESSION_TOKEN", ""));
        waitFor(() -> AppUtils.savedLocations != null);
        // 1001 is the request code the book screen uses for the pick-up field.
        Intent request = clickForResult(caller, field, 1001);
        PickupDropoffLocationActivity screen = start(PickupDropoffLocationActivity.class, request);
        Intent favorites = clickForResult(screen, screen.findViewById(R.id.btnFavorites), 100);
        // The favourites list itself is skipped: its result is delivered directly as the label
        // Home.
        shadowOf(screen).receiveResult(favorites, Activity.RESULT_OK, new Intent().putExtra("LABEL_LOCATION_ON_MAP", "Home"));
        doneButton(screen).performClick();
        // The location screen's result, set when done was clicked, becomes the caller's result,
        // which chains the two screens.
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    /** An airport as the drop-off, through the location screen's airport picker. */
    void pickAirport(Activity caller, View field, int requestCode, String code) {
        Intent request = clickForResult(caller, field, requestCode);
        PickupDropoffLocationActivity screen = start(PickupDropoffLocationActivity.class, request);
        // 2102 is the location screen's request code for the airport picker.
        Intent airports = clickForResult(screen, screen.findViewById(R.id.btnAirport), 2102);
        AirportsAirlinesActivity picker = start(AirportsAirlinesActivity.class, airports);
        // the main looper's clock runs as on a phone: past the picker's 500 ms retries until it lists the airports by distance
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The null check keeps the polling going while the list view is not there yet.
            ListView list = picker.findViewById(R.id.lvAirportAirlines);
            return list != null && list.getAdapter().getCount() > 0;
        });
        ((EditText) picker.findViewById(R.id.etSearch)).setText(code);
        picker.findViewById(R.id.btnDone).performClick();
        shadowOf(screen).receiveResult(airports, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        doneButton(screen).performClick();
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    @Test
    public void booksARideFromTheMainMenuWithPickupDropoffVehicleTypeAndCardAndFindsItInTheActiveRides() {
        signIn();
        // The permissions listed in ApiKeys are granted before the main menu starts.
        shadowOf((Application) context).grantPermissions(ApiKeys.permissions);
        MainMenuActivity menu = start(MainMenuActivity.class, new Intent());
        // The main menu entry tagged 0 opens the book ride screen, and the intent it starts is
        // used to build that screen.
        menu.findViewById(R.id.llMainMenu).findViewWithTag(0).performClick();
        BookRideActivity book = start(BookRideActivity.class, shadowOf(menu).getNextStartedActivity());
        pickHome(book, book.findViewById(R.id.tvPickup));
        assertEquals("20 W 34th St, New York, NY, 10001", ((TextView) book.findViewById(R.id.tvPickup)).getText().toString());
        // 1002 is the drop-off field's request code.
        pickAirport(book, book.findViewById(R.id.tvDropoff), 1002, "JFK");
        assertEquals("JFK John F. Kennedy International Airport", ((TextView) book.findViewById(R.id.tvDropoff)).getText().toString());
        waitFor(() -> AppUtils.trips != null);
        ListView vehicles = book.findViewById(R.id.lvVehicleTypes);
        // Row 1 is tapped only after AppUtils.trips is set. The estimate check below reads the
        // same row, the SUV, from AppUtils.ratedVehicleTypes.
        vehicles.performItemClick(null, 1, 1);

        // 2104 opens the payment screen. The first saved method in its dialog is chosen, which the
        // final check sees as expiry month 12.
        Intent paymentRequest = clickForResult(book, book.findViewById(R.id.tvPaymentMethod), 2104);
        PaymentInfoActivity payment = start(PaymentInfoActivity.class, paymentRequest);
        payment.findViewById(R.id.btnMyPaymentMethods).performClick();
        // dialogWhere picks the open dialog that has a list view, which holds the saved payment
        // methods.
        shadowOf(dialogWhere(d -> d.getListView() != null)).clickOnItem(0);
        doneButton(payment).performClick();
        shadowOf(book).receiveResult(paymentRequest, Activity.RESULT_OK, shadowOf(payment).getResultIntent());

        book.findViewById(R.id.btnBookRide).performClick();
        TextView reservation = book.findViewById(R.id.tvReservation);
        waitFor(() -> reservation.getText().length() > 0);
        // the reservation number and the estimate: the SUV's rate in the vehicle list
        assertTrue(reservation.getText().toString().endsWith("Estimate: " + AppUtils.ratedVehicleTypes.get(1).rateEstimate));
        // Splitting on a space or a newline makes the second token the reservation number, so the
        // text must start with a one-word label.
        String resNo = reservation.getText().toString().split("[ \n]")[1];
        // Closing the confirmation with its positive button finishes the book screen, which the
        // isFinishing check confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(book.isFinishing());

        MyActiveRidesActivity rides = start(MyActiveRidesActivity.class, new Intent());
        ListView list = rides.findViewById(R.id.lvRides);
        waitFor(() -> list.getAdapter().getCount() == 2); // after the seed's active ride, picked up sooner
        // Row 1 is the new booking, listed after the seed's earlier ride, and the intent it starts
        // must carry the same reservation number.
        list.performItemClick(null, 1, 1);
        assertEquals(resNo, shadowOf(rides).getNextStartedActivity().getStringExtra("RES_NO"));
        FlightInfo details = rideDetails(resNo);
        assertEquals("SUV", details.getVehicleTypeId());
        assertEquals(12, details.getCardExpMonth()); // card expiry month
    }

    /** The shared ride with the adults, children and bags given, through the vehicle types screen and its counts dialog. */
    static void chooseSharedRide(Activity caller, int viewId, int adults, int children, int bags) {
        // 2105 is the vehicle types screen's request code.
        Intent request = clickForResult(caller, caller.findViewById(viewId), 2105);
        VehicleTypeActivity vehicles = start(VehicleTypeActivity.class, request);
        ((ListView) vehicles.findViewById(R.id.lvShuttleShareOptions)).performItemClick(null, 0, 0);
        // Tapping the first shared-ride option opens a counts dialog, taken here as the latest
        // dialog shown.
        Dialog counts = ShadowDialog.getLatestDialog();
        ((Spinner) counts.findViewById(R.id.spinnerAdults)).setSelection(adults - 1); // from 1
        ((Spinner) counts.findViewById(R.id.spinnerChildren)).setSelection(children);
        ((Spinner) counts.findViewById(R.id.spinnerBags)).setSelection(bags);
        // Save stores the counts and sets the vehicle screen's result, which is handed back to the
        // caller.
        counts.findViewById(R.id.btnSave).performClick();
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, shadowOf(vehicles).getResultIntent());
    }

    @Test
    public void theSharedRideChosenAmongTheVehicleTypesIsBookedWithItsAdultsChildrenAndBags() {
        signIn();
        BookRideActivity book = start(BookRideActivity.class, new Intent());
        // choose skips the location screen. The pick-up is a street address at a map position, and
        // the drop-off is the airport JFK by its code.
        choose(book, R.id.tvPickup, 1001, location("", new GeoPoint(40.7484, -73.9857)));
        choose(book, R.id.tvDropoff, 1002, location("JFK", null));
        chooseSharedRide(book, R.id.btnVehicleTypes, 2, 1, 3);

        // the vehicle types opened again show the shared ride chosen, with its counts
        VehicleTypeActivity vehicles = start(VehicleTypeActivity.class, clickForResult(book, book.findViewById(R.id.btnVehicleTypes), 2105));
        ListView shared = vehicles.findViewById(R.id.lvShuttleShareOptions);
        TextView summary = shared.getAdapter().getView(0, null, shared).findViewById(R.id.tvDescription);
        // The summary text, spacing included, is built from the counts 2, 1 and 3 chosen above.
        assertEquals("2 Adults , 1 Child , 3 Bags ", summary.getText().toString());

        book.findViewById(R.id.btnBookRide).performClick();
        TextView reservation = book.findViewById(R.id.tvReservation);
        waitFor(() -> reservation.getText().length() > 0);
        // the seed's shared ride: $25.00 an adult, $15.00 a child and $2.00 a bag
        assertTrue(reservation.getText().toString().endsWith("Estimate: USD 71.00"));
        // Index 1 is the new ride, listed after the seed's ride. Its saved details must keep the
        // shared-ride flag and all three counts.
        FlightInfo details = rideDetails(activeRides().get(1).getResNo());
        assertTrue(details.isShuttleShareRide());
        assertEquals(Arrays.asList(2, 1, 3), Arrays.asList(details.getAdultCount(), details.getChildCount(), details.getBagCount()));
    }

    @Test
    public void aVehicleTypeTappedAfterTheSharedRideBooksAnOrdinaryRide() {
        signIn();
        BookRideActivity book = start(BookRideActivity.class, new Intent());
        choose(book, R.id.tvPickup, 1001, location("", new GeoPoint(40.7484, -73.9857)));
        choose(book, R.id.tvDropoff, 1002, location("JFK", null));
        chooseSharedRide(book, R.id.btnVehicleTypes, 2, 1, 3);
        ((ListView) book.findViewById(R.id.lvVehicleTypes)).performItemClick(null, 0, 0);
        // The ordinary row 0 tapped after the shared ride replaces it, so the booking is saved as
        // SEDAN without the shared-ride flag.
        book.findViewById(R.id.btnBookRide).performClick();
        TextView reservation = book.findViewById(R.id.tvReservation);
        waitFor(() -> reservation.getText().length() > 0);
        FlightInfo details = rideDetails(activeRides().get(1).getResNo());
        assertFalse(details.isShuttleShareRide());
        assertEquals("SEDAN", details.getVehicleTypeId());
    }

    @Test
    public void aRiderWhoseProfileHasNoLastNameOpensBookRideForHimself() {
        signIn();
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        ListView rows = ((ListFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getListView();
        rows.getAdapter().getView(2, null, rows).performClick(); // the profile
        // The profile opens as a dialog with a last-name field. Clearing the field and confirming
        // saves a profile with an empty last name.
        AlertDialog profile = dialogWhere(d -> d.findViewById(R.id.etLastName) != null);
        ((EditText) profile.findViewById(R.id.etLastName)).setText("");
        profile.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The save goes through the server, so the test waits until the cached user shows the
        // empty last name before opening the book screen.
        waitFor(() -> DataCache.getInstance(context).getUser().getLastName().isEmpty());

        BookRideActivity book = start(BookRideActivity.class, new Intent()); // "Myself" chosen
        // The names come from the cached profile, and the last name stays empty.
        assertEquals("Rita", ((TextView) book.findViewById(R.id.etFirstName)).getText().toString());
        assertEquals("", ((TextView) book.findViewById(R.id.etLastName)).getText().toString());
    }

    @Test
    public void theAirportPickerFirstOpenedBeforeItsListsAreLoadedPicksAnAirport() {
        signIn();
        BookRideActivity book = start(BookRideActivity.class, new Intent());
        DataCache.getInstance(context).setAirports(new ArrayList<>()); // nothing loaded or sorted yet, as on a first opening
        AppUtils.airportsByDistance = null;
        // With the airport list empty and no distance order, the picker must still load the
        // airports and list EWR. The polling in pickAirport waits for that.
        pickAirport(book, book.findViewById(R.id.tvDropoff), 1002, "EWR");
        assertEquals("EWR Newark Liberty International Airport", ((TextView) book.findViewById(R.id.tvDropoff)).getText().toString());
    }

    @Test
    public void theAirlinePickerListsAirlinesNamedAlikeInTheOrderGiven() {
        signIn();
        ArrayList<Airline> airlines = new ArrayList<>();
        for (int i = 0; i < 32; i++) { // each name twice, the second time in capitals
            Airline airline = new Airline();
            airline.setCode(String.format("A%02d", i));
            // i % 16 repeats each number, so i = 3 gives Airline 03 and i = 19 gives AIRLINE 03.
            airline.setName(String.format(i < 16 ? "Airline %02d" : "AIRLINE %02d", i % 16));
            airlines.add(airline);
        }
        DataCache.getInstance(context).setAirlines(airlines);
        DataCache.getInstance(context).setAirports(Arrays.asList(new Airport())); // the picker waits for both lists
        // The extra 2101 makes the picker list airlines, whose items are read back as Airline.
        AirportsAirlinesActivity picker = start(AirportsAirlinesActivity.class, new Intent().putExtra("TYPE_AIRPORTS_OR_AIRLINES", 2101));
        ListView list = picker.findViewById(R.id.lvAirportAirlines);
        // Names that match when case is ignored stay in the order given, paired up: position i
        // holds A(i/2 + (i%2)*16). For example, positions 6 and 7 hold A03 and A19.
        for (int i = 0; i < 32; i++)
            assertEquals(String.format("A%02d", i / 2 + i % 2 * 16), ((Airline) list.getAdapter().getItem(i)).getCode());
    }

    @Test
    public void aVehicleRatedAgainWithoutARateNoLongerShowsItsEarlierEta() {
        signIn();
        BookRideActivity book = start(BookRideActivity.class, new Intent());
        choose(book, R.id.tvPickup, 1001, location("", new GeoPoint(40.7484, -73.9857)));
        choose(book, R.id.tvDropoff, 1002, location("JFK", null));
        ListView vehicles = book.findViewById(R.id.lvVehicleTypes);
        // The rows exist only after the rates arrive and the list lays out, so the test waits for
        // both.
        waitFor(() -> AppUtils.trips != null && vehicles.getChildCount() > 0);
        TextView eta = vehicles.getChildAt(0).findViewById(R.id.tvVehicleEta);
        // Rated with a map position, the first vehicle shows a 30-minute ETA.
        assertEquals("ETA 30 minutes ", eta.getText().toString());

        // a pick-up without a map position: the server has no rate, and so no ETA, for any vehicle
        choose(book, R.id.tvPickup, 1001, location("", null));
        // The server marks the missing rate as n/a. Idling the looper then lets the list redraw
        // before the visibility check.
        waitFor(() -> "n/a".equals(AppUtils.ratedVehicleTypes.get(0).rateEstimate));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, vehicles.getChildAt(0).findViewById(R.id.tvVehicleEta).getVisibility());
    }

    @Test
    public void aBookingWithoutPickupOrDropoffIsRefusedWithoutACall() {
        signIn();
        BookRideActivity book = start(BookRideActivity.class, new Intent());
        // With neither field set, the screen shows the pick-up prompt; with only the pick-up set,
        // it shows the drop-off prompt.
        book.findViewById(R.id.btnBookRide).performClick();
        assertEquals(book.getString(R.string.enter_pickup), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        choose(book, R.id.tvPickup, 1001, location("JFK", null));
        book.findViewById(R.id.btnBookRide).performClick();
        assertEquals(book.getString(R.string.enter_dropoff), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // No booking reached the server, so the active rides still hold only one ride.
        assertEquals(1, activeRides().size()); // the seed's active ride only
    }

    @Test
    public void aNewDateWhoseTimeIsCancelledLeavesTheRideAtTheTimeShown() {
        signIn();
        BookRideActivity book = start(BookRideActivity.class, new Intent());
        TextView time = book.findViewById(R.id.tvPickupDateTime);
        String shown = time.getText().toString();
        // Clicking the time opens a date picker. After its positive button a time dialog follows,
        // and cancelling that dialog must keep the earlier date and time.
        time.performClick();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_YEAR, 5);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A date five days ahead differs from the one shown, so any change would be visible in the
        // field.
        date.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the time dialog appear before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // the time
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, time.getText().toString());

        choose(book, R.id.tvPickup, 1001, location("", new GeoPoint(40.7484, -73.9857)));
        choose(book, R.id.tvDropoff, 1002, location("LGA", null));
        book.findViewById(R.id.btnBookRide).performClick();
        TextView reservation = book.findViewById(R.id.tvReservation);
        // The saved pick-up time, formatted the way the field shows it, must equal the text read
        // before the date was changed.
        waitFor(() -> reservation.getText().length() > 0);
        // after the seed's active ride, picked up sooner
        assertEquals(shown, new SimpleDateFormat("EEE MMM d, yyyy h:mm a").format(activeRides().get(1).getDate()));
    }

    @Test
    public void aProviderRideFieldPickedFromItsPickListIsCarriedIntoTheBooking() {
        signIn();
        BookRideActivity book = start(BookRideActivity.class, new Intent());
        // 2106 opens the provider ride fields. The field tagged COSTCENTER opens its pick list
        // with request code 1357.
        Intent fieldsRequest = clickForResult(book, book.findViewById(R.id.tvProviderFields), 2106);
        ProviderRideFieldActivity fields = start(ProviderRideFieldActivity.class, fieldsRequest);
        Intent listRequest = clickForResult(fields, fields.findViewById(R.id.llPFMain).findViewWithTag("COSTCENTER"), 1357);
        ProviderRideFieldListActivity list = start(ProviderRideFieldListActivity.class, listRequest);
        ListView items = list.findViewById(android.R.id.list);
        // The pick list loads three items from the server. Item 2 is the one expected to carry the
        // value Sales.
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getCount() == 3);
        items.performItemClick(items.getAdapter().getView(2, null, items), 2, 2);
        shadowOf(fields).receiveResult(listRequest, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // Saving the fields screen sets its result, which the book screen receives and sends with
        // the booking.
        shadowOf(fields).clickMenuItem(R.id.menu_save);
        shadowOf(book).receiveResult(fieldsRequest, Activity.RESULT_OK, shadowOf(fields).getResultIntent());

        choose(book, R.id.tvPickup, 1001, location("", new GeoPoint(40.7484, -73.9857)));
        choose(book, R.id.tvDropoff, 1002, location("LGA", null));
        book.findViewById(R.id.btnBookRide).performClick();
        TextView reservation = book.findViewById(R.id.tvReservation);
        waitFor(() -> reservation.getText().length() > 0);

        // Reads back the booked ride's fields and keeps the value of the one tagged COSTCENTER. If
        // the tag is missing, the value stays null and the check fails.
        String costCenter = null;
        for (FieldEntry field : rideDetails(activeRides().get(1).getResNo()).getRideFields())
            if (field.getTagName().equals("COSTCENTER"))
                costCenter = field.getFieldValue();
        assertEquals("Sales", costCenter);
    }

    /** The phone's address book: one contact's postal address, whichever row is asked for. */
    public static class AddressBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // A new cursor is built for every query, so each reader starts before its single row.
            MatrixCursor cursor = new MatrixCursor(new String[]{StructuredPostal.STREET, StructuredPostal.CITY, StructuredPostal.REGION,
                    StructuredPostal.POSTCODE, StructuredPostal.COUNTRY});
            cursor.addRow(new Object[]{"350 5th Ave", "New York", "NY", "10118", "United States"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the postal item type.
            return StructuredPostal.CONTENT_ITEM_TYPE;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aContactsPostalAddressFillsTheLocationScreensFieldsOfTheSameNames() {
        // Registers the address book under the contacts authority, so the screen's contact query
        // reaches it.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        PickupDropoffLocationActivity screen = start(PickupDropoffLocationActivity.class, new Intent());
        // 1000 is the contact pick's request code. The result is a Data row URI with id 1.
        Intent pick = clickForResult(screen, screen.findViewById(R.id.btnContacts), 1000);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "1")));
        // The row has no column for a building number, so that field stays empty while street,
        // city, region and postcode are filled.
        assertEquals("", ((TextView) screen.findViewById(R.id.etBuildingNumber)).getText().toString());
        assertEquals("350 5th Ave", ((TextView) screen.findViewById(R.id.etStreet)).getText().toString());
        assertEquals("New York", ((TextView) screen.findViewById(R.id.etCity)).getText().toString());
        assertEquals("NY", ((TextView) screen.findViewById(R.id.etState)).getText().toString());
        assertEquals("10118", ((TextView) screen.findViewById(R.id.etPostalCode)).getText().toString());
    }

    /** The extras the location screen returns: an airport by its code, or a street address at a position. */
    static Intent location(String airportCode, GeoPoint coordinate) {
        Intent data = new Intent();
        for (String key : new String[]{"LANDMARK_NAME_ON_MAP", "BUILDING_NUMBER_ON_MAP", "CITY_ON_MAP", "STATE_ON_MAP", "POSTAL_CODE_ON_MAP",
                "AIRPORT_NAME_ON_MAP", "AIRLINE_CODE_ON_MAP", "AIRLINE_NAME_ON_MAP", "FLIGHT_NUMBER_ON_MAP", "NOTES", "MEET_POINT", "COUNTRY_CODE"})
            data.putExtra(key, "");
        // An empty airport code means a street address, so a street is given. Otherwise the street
        // is empty and the code names the airport. The coordinate may be null, as for an airport
        // or a pick-up with no map position.
        return data.putExtra("STREET_ON_MAP", airportCode.isEmpty() ? "W 34th St" : "").putExtra("AIRPORT_CODE_ON_MAP", airportCode)
                .putExtra("COORDINATE", coordinate);
    }

    /**
     * Takes the request the click starts and answers it at once with data, without building the
     * location screen.
     */
    static void choose(Activity caller, int viewId, int requestCode, Intent data) {
        Intent request = clickForResult(caller, caller.findViewById(viewId), requestCode);
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, data);
    }

    List<TripSearchCriteria> activeRides() {
        // Search type 0 asks for the active rides, which the count checks after booking rely on.
        // The session token is read from the shared preferences.
        RidesListRequest active = new RidesListRequest();
        active.setApiKey("YOUR_API_KEY");
        active.setSessionToken(prefs().getString("SESSION_TOKEN", ""));
        active.setSearchType(0);
        result = null;
        ServerApi.getInstance().getRidesList(context, r -> result = r, active, false);
        waitFor(() -> result != null);
        // The seed's ride comes first in this list and new bookings follow it, which is why the
        // tests read index 1.
        return ((ItemListSection) result).getItems();
    }

    FlightInfo rideDetails(String resNo) {
        ProviderRequest request = new ProviderRequest();
        request.setApiKey("YOUR_API_KEY");
        request.setSessionToken(prefs().getString("SESSION_TOKEN", ""));
        request.setResNo(resNo);
        result = null;
        ServerApi.getInstance().getRideDetails(context, r -> result = r, request);
        waitFor(() -> result != null);
        // The details response carries the ride record whose vehicle, counts, card and fields the
        // tests check.
        return ((FlightListItem) result).getRideDetails();
    }
}

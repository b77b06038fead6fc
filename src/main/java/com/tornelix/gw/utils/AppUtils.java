package com.tornelix.gw.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.tornelix.groundapp.shuttleexpress.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.adapters.VehicleTypeAdapter;
import app.booking.xml.DataCache;
import app.entity.SelectedAccount;
import app.model.BookingRequest;
import app.model.ChoiceSection;
import app.model.LocationList;
import app.model.PaymentMethod;
import app.model.ProviderInfo;
import app.model.SessionData;
import app.model.TravelLocation;
import app.model.Trip;
import app.payment.CreditCardTypes;
import entities.Airport;
import models.Airline;
import settings.AutoLogoutSettings;

public class AppUtils {
    private static final String TAG = "AppUtils";

    // What a SOAP object tree prints for an empty element.
    public static final String anyTypeMarker = "anyType{}";
    /**
     * The same string as anyTypeMarker, under a second name.
     */
    public static final String ANY_TYPE_STR = anyTypeMarker;

    public static SelectedAccount brandEntity;
    public static AutoLogoutSettings autoLogoutSettings;
    public static ArrayList<PaymentMethod> cards;
    public static String locateMyDriverTitle = "";
    public static LocationList savedLocations;

    // Login and session state
    public static boolean loggedIn = false;
    public static boolean autoLogin = false;
    public static boolean popupShowing = false;
    public static int profileType;
    public static String bookerId = "";
    public static ChoiceSection sessionSection;
    public static boolean passwordChangeRequired;
    public static boolean loggedInAsGuest;
    public static ChoiceSection termsSection;
    public static int passwordType;
    public static String packageName = "";
    public static String appTitle = "";
    // 1 = the ride lists ask for a date range
    public static int accountType = 0;

    // The drawer menu; selectedMenuItem is the menu id of the screen shown (0 = book a ride)
    public static List<DrawerMenuItem> menuItems = new ArrayList<DrawerMenuItem>();
    public static int selectedMenuItem = 0;

    // Device and theme
    public static boolean isTablet = false;
    public static boolean isLegacyDevice = false;
    public static boolean alternateTheme = false;
    public static boolean hasCustomTheme = false;

    // Booking
    // The linked profile booked for: its payment methods and payment method types
    public static BookingRequest paymentSettings;
    public static ArrayList<ProviderInfo> linkedProfiles;
    public static ProviderInfo selectedLinkedProfile;
    public static ProviderInfo providerInfo;
    public static List<Trip> trips;
    // The vehicle types with their rates (GetRateMultipleVehicleTypes) and the vehicle type screen's adapter
    public static ArrayList<SessionData> ratedVehicleTypes;
    public static VehicleTypeAdapter vehicleTypeAdapter;
    // The payment method chosen for a linked profile
    public static PaymentMethod linkedProfilePaymentMethod;
    public static boolean fetchingRates = false;
    public static boolean reloadLocations = false;
    public static List<Airport> airportsByDistance;
    public static List<Airport> airportsByCity;
    /**
     * Locale.US keeps the digits ASCII. A SimpleDateFormat keeps state while it works, so this
     * shared instance must not be used from two threads at once.
     */
    public static DateFormat expDateFormat = new SimpleDateFormat("MM/yyyy", Locale.US);

    // The directions service the driver map asks for its route (set from the app's setting)
    public static String directionsUrl = "";

    // The screens of the main menu's tiles by menu id (MainMenuFragment's menuClickListener); 6 is the contact dialog
    private static final String[] menuScreens = {"BookRideActivity", "MyActiveRidesActivity", "MyPastRidesActivity",
            "MyRateActivity", "LocateMyDriverOnMapActivity", "SettingsActivity", null, "FindACarActivity", "CompanyInfoActivity"};

    public static class DrawerMenuItem {
        public int menuId;
        public String title;
    }

    public static class MenuAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private final List<DrawerMenuItem> items;

        public MenuAdapter(Context context, List<DrawerMenuItem> items) {
            this.inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public DrawerMenuItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Views are reused when given. simple_list_item_1 is a single TextView, which is what
            // makes the cast below hold.
            if (view == null)
                view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            ((TextView) view).setText(items.get(position).title);
            return view;
        }
    }

    // Dates as the web service writes them: yyyy-MM-dd'T'HH:mm:ss; null when the text is no such date.
    public static Date parseDate(String value) {
        try {
            // A new format per call, so no parse shares state. It is lenient, so 30 February rolls
            // into early March instead of failing. Text after the seconds is ignored, since only a
            // leading match is read.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(value);
        } catch (ParseException e) {
            logException(e);
            return null;
        }
    }

    public static TravelLocation createEmptyLocation() {
        return new TravelLocation();
    }

    public static PaymentMethod createEmptyCard() {
        return new PaymentMethod();
    }

    // The user's default saved card, else an empty payment method
    public static PaymentMethod defaultPaymentMethod() {
        // The first card marked default wins. The result is never null.
        if (cards != null) {
            for (PaymentMethod card : cards) {
                if (card.isDefault())
                    return card;
            }
        }
        return new PaymentMethod();
    }

    // ---- Login state ----

    // Called when the user has logged in or out: a logged-in user's inactivity is counted for the auto-logout
    public static void updateLoginState(Activity activity) {
        // Nothing here stops the auto-logout when the user logs out.
        if (loggedIn)
            ServiceAutoLogout.start(activity);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // No push messaging service runs here, so the device has no registration id to send.
    public static String getRegistrationId(Context context) {
        return "";
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            logException(e);
            // An empty version name when the package cannot be looked up.
            return "";
        }
    }

    // Notes the kind of device for the screens; the app runs on Android 5.0 and later
    public static boolean isDeviceSupported(Activity activity) {
        // Large and xlarge screens both count as tablets, since their size codes are at or above
        // SCREENLAYOUT_SIZE_LARGE.
        isTablet = (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        // Legacy means below API 23; supported means API 21 and up.
        isLegacyDevice = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isLocationServiceDisabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True only when both the GPS and the network provider are off.
        return !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // ---- Dialogs ----

    public static void showAlert(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener yesListener,
                                         DialogInterface.OnClickListener noListener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, yesListener)
                .setNegativeButton(android.R.string.no, noListener)
                .show();
    }

    // The name and phone number, with a button that opens the dialer on the number
    public static void showCallDialog(final Activity activity, String title, String name, final String phone) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(name + "\n" + phone)
                .setPositiveButton(R.string.call, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    // Makes a popup window nine tenths of the screen wide
    public static void resizeWindow(Activity activity, Window window) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // For example, 1080 pixels wide gives a window 972 pixels wide. The height follows the
        // content.
        window.setLayout((int) (metrics.widthPixels * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static void vibrate(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
    }

    // Turns the screen on for a few seconds (the auto-logout warning)
    public static void wakeScreen() {
        // Does nothing until ServiceAutoLogout has set its context.
        if (ServiceAutoLogout.appContext == null)
            return;
        PowerManager powerManager = (PowerManager) ServiceAutoLogout.appContext.getSystemService(Context.POWER_SERVICE);
        // The timed acquire releases the lock by itself after 5000 ms, so nothing here releases
        // it.
        powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "app:autologout").acquire(5000);
    }

    // ---- Keyboard ----

    // Touching anything in the view but a text field hides the keyboard
    public static void attachHideKeyboardListener(View view, final Activity activity) {
        // setOnTouchListener replaces any touch listener the view already had. Returning false
        // lets the touch go on to the view's own click and scroll handling.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard(activity);
                    return false;
                }
            });
        }
        // Walks the whole tree, so views added later get no listener.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                attachHideKeyboardListener(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token, and nothing is done.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // ---- Action bar and drawer ----

    public static void setActionBarBackground(Activity activity, ActionBar actionBar) {
        actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.dark_blue)));
    }

    // The provider's logo (from its entity info) in the drawer
    public static void loadLogo(ImageView logoView, boolean hideWhenMissing) {
        byte[] logo = brandEntity == null ? null : brandEntity.logoImageBytes;
        Bitmap bitmap = logo == null ? null : BitmapFactory.decodeByteArray(logo, 0, logo.length);
        if (bitmap != null) {
            logoView.setImageBitmap(bitmap);
        } else if (hideWhenMissing) {
            logoView.setVisibility(View.GONE);
        }
    }

    // A screen's drawer menu shows when there are menu items
    public static void updateNavMenuVisibility(View view, Activity activity) {
        View menu = view.findViewById(R.id.lst_menu_items);
        if (menu != null)
            menu.setVisibility(menuItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static void toggleDrawer(Activity activity, DrawerLayout drawerLayout) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    // A drawer menu item opens its screen, unless it is the screen shown
    public static void handleMenuItemClick(Activity activity, int position, DrawerLayout drawerLayout) {
        // The drawer closes even when no screen opens.
        drawerLayout.closeDrawers();
        int menuId = menuItems.get(position).menuId;
        // Id 6 is answered before the bounds check, since its slot in menuScreens is null.
        if (menuId == 6) {
            DataCache appConfig = DataCache.getInstance(activity);
            showCallDialog(activity, "Contact Us", appConfig.getProviderName(), appConfig.getPhoneNumberReservations());
            return;
        }
        // Choosing the screen already shown, or an id with no screen, does nothing.
        if (menuId == selectedMenuItem || menuId < 0 || menuId >= menuScreens.length || menuScreens[menuId] == null)
            return;
        // The screen must be a class of exactly that name in com.tornelix.gw.activity, declared in
        // the manifest, or startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent().setClassName(activity, "com.tornelix.gw.activity." + menuScreens[menuId]));
    }

    // ---- Airports and airlines ----

    // The provider's airports
    public static List<Airport> getAirportList(Context context) {
        return DataCache.getInstance(context).getAirports();
    }

    // The airports as last sorted (by city or by distance)
    public static List<Airport> getAirports() {
        // The by-city list wins whenever it is non-empty. The result is never null.
        if (airportsByCity != null && !airportsByCity.isEmpty())
            return airportsByCity;
        return airportsByDistance != null ? airportsByDistance : new ArrayList<Airport>();
    }

    public static ArrayList<Airline> getAirlineList(Context context) {
        // A new list, so callers can change it without changing the cache's list.
        return new ArrayList<Airline>(DataCache.getInstance(context).getAirlines());
    }

    // ---- Formatting ----

    public static String formatDecimal(double value, int decimals) {
        // Locale.US keeps the decimal point a dot. For example, (3.14159, 2) gives "3.14", rounded
        // half up.
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    public static String formatDriverName(String driverId, String firstName, String lastName) {
        // ("12", "First", "Last") gives "First Last (#12)"; ("12", "", "") gives "#12"; an empty
        // id gives the name alone.
        String name = (firstName + " " + lastName).trim();
        if (driverId.isEmpty())
            return name;
        return name.isEmpty() ? "#" + driverId : name + " (#" + driverId + ")";
    }

    // "12 Main St, Springfield, IL 62701, US", leaving out the empty parts
    public static String formatAddress(String number, String street, String city, String state, String zip, String country) {
        // No part may be null. ("", "", "Springfield", "", "", "US") gives "Springfield, US".
        String address = (number + " " + street).trim();
        String region = (state + " " + zip).trim();
        for (String part : new String[]{city, region, country}) {
            if (!part.isEmpty())
                address += (address.isEmpty() ? "" : ", ") + part;
        }
        return address;
    }

    // The name of the vehicle type with the given id (vehicle types carry their id as email and their name as session token)
    public static String getVehicleTypeName(Collection<SessionData> vehicleTypes, String vehicleTypeId) {
        for (SessionData vehicleType : vehicleTypes) {
            if (vehicleType.getVehicleTypeId().equals(vehicleTypeId))
                return vehicleType.getDescription();
        }
        // An empty name when no id matches. The first match wins.
        return "";
    }

    // ---- Cards ----

    // The card type (CreditCardTypes code) that the first digits of a card number name; 0 = none
    private static int getCardType(String digits) {
        // The checks read the leading digits only. The ranges do not overlap, so their order does
        // not change the result. For example, "4111..." gives 1 and "3782..." gives 3.
        if (digits.startsWith("4"))
            return 1;
        if (digits.matches("(5[1-5]|2[2-7]).*"))
            return 2;
        if (digits.matches("3[47].*"))
            return 3;
        if (digits.matches("(6011|65|64[4-9]).*"))
            return 4;
        if (digits.matches("(30[0-5]|36|38).*"))
            return 5;
        if (digits.startsWith("35"))
            return 6;
        return 0;
    }

    // The picture of the card's type: from the number, or from the payment method when the number is masked
    public static Drawable getCardTypeDrawable(Context context, String cardNumber, PaymentMethod paymentMethod) {
        // A number containing "*" is masked, so the stored card type is used instead.
        int type = cardNumber.contains("*") ? CreditCardTypes.fromString(paymentMethod.getCardType()) : getCardType(cardNumber.replace(" ", ""));
        int[] drawables = {0, R.drawable.cc_visa, R.drawable.cc_mastercard, R.drawable.cc_amex, R.drawable.cc_discover};
        // Only codes 1 to 4 have pictures. Codes 0, 5 and 6 give null.
        if (type <= 0 || type >= drawables.length)
            return null;
        return ContextCompat.getDrawable(context, drawables[type]);
    }

    // {true: card type code} for a number that passes the Luhn check and matches the card type (when one is given),
    // else {false: the message to show}
    public static HashMap<Boolean, String> validateCardNumber(Context context, String cardNumber, String cardType) {
        // The map holds a single key; callers check for true or false. Spaces and dashes are
        // removed first, then 12 to 19 digits are required.
        HashMap<Boolean, String> result = new HashMap<Boolean, String>();
        String digits = cardNumber.replace(" ", "").replace("-", "");
        if (!digits.matches("[0-9]{12,19}")) {
            result.put(false, context.getString(R.string.invalid_card_number));
            return result;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            // Every second digit from the right is doubled, and 9 is taken off a result above 9.
            // For example, 7 becomes 14, then 5. For 4111111111111111 the sum is 30, which passes.
            if (i % 2 == 1)
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        if (sum % 10 != 0) {
            result.put(false, context.getString(R.string.invalid_card_number));
            return result;
        }
        int expectedType = CreditCardTypes.fromString(cardType);
        // The type is compared only when cardType names a known type.
        if (expectedType != 0 && expectedType != getCardType(digits)) {
            result.put(false, context.getString(R.string.card_type_mismatch));
            return result;
        }
        // The code of the detected type. This is "0" when the leading digits match no type and no
        // type was required.
        result.put(true, String.valueOf(getCardType(digits)));
        return result;
    }

    // ---- Maps ----

    // 5000 pickup, 5001 dropoff, 5003 driver, 5004 stop
    public static BitmapDescriptor getMarkerIcon(int markerType) {
        switch (markerType) {
            case 5000:
                return BitmapDescriptorFactory.fromResource(R.drawable.marker_pickup);
            case 5001:
                return BitmapDescriptorFactory.fromResource(R.drawable.marker_dropoff);
            case 5003:
                return BitmapDescriptorFactory.fromResource(R.drawable.marker_driver);
            case 5004:
                return BitmapDescriptorFactory.fromResource(R.drawable.marker_stop);
            default:
                // There is no icon for 5002 or any other code.
                return null;
        }
    }

    // The directions request from origin to destination through the stops, in their order
    public static String getDirectionsUrl(LatLng origin, LatLng destination, ArrayList<Marker> stopMarkers, String mapsKey) {
        // Double.toString ignores the locale, so coordinates always use a dot.
        String url = directionsUrl + "?origin=" + origin.latitude + "," + origin.longitude
                + "&destination=" + destination.latitude + "," + destination.longitude;
        if (stopMarkers != null && !stopMarkers.isEmpty()) {
            String waypoints = "";
            for (Marker stop : stopMarkers) {
                // %7C is the URL-encoded "|" that separates waypoints.
                waypoints += (waypoints.isEmpty() ? "" : "%7C") + stop.getPosition().latitude + "," + stop.getPosition().longitude;
            }
            url += "&waypoints=" + waypoints;
        }
        return url + "&key=" + mapsKey;
    }

    // The body of a GET request
    public static String downloadUrl(String url) throws IOException {
        // getInputStream throws IOException for an error status, so only a successful body is
        // returned.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                body.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the response names.
            return body.toString("UTF-8");
        } finally {
            // The connection is released even when reading throws.
            connection.disconnect();
        }
    }

    public static void logException(Exception e) {
        // Logs only the exception's text, with no stack trace, unlike reportException.
        Log.e(TAG, String.valueOf(e));
    }

    // For exceptions that should not happen: logged with their stack trace.
    public static void reportException(Exception e) {
        Log.e(TAG, "Unexpected exception", e);
    }
}

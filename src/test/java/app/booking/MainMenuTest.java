/*
 * Robolectric tests cover the main menu against the stub server. Before each test, the device id
 * is fixed, all permissions are granted, a user signs in, the cached user is kept, the cached
 * session is replaced with an empty BookingDetails and the menu is built. The tests check the
 * provider info loaded on resume, the screen behind each tile, handling of a permission answer,
 * and both logout paths. Screen starts are read through Robolectric's started-activity queue,
 * which the helpers consume.
 */
package app.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import app.booking.xml.DataCache;
import app.config.ApiKeys;
import app.model.BookingDetails;
import app.model.FlightResponse;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.BookRideActivity;
import com.tornelix.gw.activity.CompanyInfoActivity;
import com.tornelix.gw.activity.FindACarActivity;
import com.tornelix.gw.activity.LocateMyDriverOnMapActivity;
import com.tornelix.gw.activity.LoginActivity;
import com.tornelix.gw.activity.MainMenuActivity;
import com.tornelix.gw.activity.MyActiveRidesActivity;
import com.tornelix.gw.activity.MyPastRidesActivity;
import com.tornelix.gw.activity.MyRateActivity;
import com.tornelix.gw.activity.SettingsActivity;
import com.tornelix.gw.utils.StubServerTest;

import org.junit.Before;
import org.junit.Test;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MainMenuTest extends StubServerTest {
    private MainMenuActivity menu;
    private FlightResponse signedInUser;

    @Before
    public void openMainMenu() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "phone-1");
        shadowOf((Application) context).grantPermissions(ApiKeys.permissions);
        signIn();
        // The cached user is kept so a test can tell when the menu has replaced it with the user
        // info it fetches itself.
        signedInUser = DataCache.getInstance(context).getUser();
        // An empty session leaves the provider name null until the menu loads it, which the first
        // test waits for.
        DataCache.getInstance(context).setSession(new BookingDetails());
        menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    }

    private void waitForStart(Class<? extends Activity> expected) {
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals(expected.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theProviderInfoLoadsOnResumeAndEachTileOpensItsScreen() {
        waitFor(() -> DataCache.getInstance(context).getSession().getProviderName() != null);

        // Index 6 is null because that tile, Contact Us, shows a dialog instead of starting a
        // screen.
        Class<?>[] screens = {BookRideActivity.class, MyActiveRidesActivity.class, MyPastRidesActivity.class, MyRateActivity.class,
                LocateMyDriverOnMapActivity.class, SettingsActivity.class, null, FindACarActivity.class, CompanyInfoActivity.class};
        ViewGroup tiles = menu.findViewById(R.id.llMainMenu);
        for (int i = 0; i < screens.length; i++) {
            View tile = tiles.getChildAt(i);
            // Tiles are tagged with their index, the tag other tests use to find a tile.
            assertEquals(i, tile.getTag());
            tile.performClick();
            // Each start is consumed here, so the next tile's check reads its own intent; for
            // index 6 whatever comes back is ignored.
            Intent next = shadowOf(menu).getNextStartedActivity();
            if (screens[i] != null)
                assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // The Contact Us dialog's message joins the provider's name with the cached reservations
        // phone number.
        assertEquals("Local Shuttle Express\n" + DataCache.getInstance(context).getPhoneNumberReservations(),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    // The system's permission screen, started by the menu, answers and closes
    private void answerPermissions(ActivityController<MainMenuActivity> menu, int answer) {
        // The menu's permission request is the next started activity; its names are read back so
        // that each gets the one given answer.
        Intent asked = shadowOf(menu.get()).getNextStartedActivity();
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] answers = new int[names.length];
        Arrays.fill(answers, answer);
        // pause and resume wrap the result, as when the system's screen closes over the menu.
        menu.pause();
        shadowOf(menu.get()).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, answers));
        menu.resume();
    }

    @Test
    public void aPermissionAnswerIsActedOnOnceAndADenialIsNotAskedAgain() {
        // With the permissions denied, the new menu asks for them on setup.
        shadowOf((Application) context).denyPermissions(ApiKeys.permissions);
        ActivityController<MainMenuActivity> denied = Robolectric.buildActivity(MainMenuActivity.class).setup();
        answerPermissions(denied, PackageManager.PERMISSION_DENIED);
        assertEquals("Permissions Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // After a denial no further request is started, so the user is not asked again.
        assertNull(shadowOf(denied.get()).getNextStartedActivity());

        ActivityController<MainMenuActivity> granted = Robolectric.buildActivity(MainMenuActivity.class).setup();
        // Granted only after this menu has already asked, so its request is still there to answer.
        shadowOf((Application) context).grantPermissions(ApiKeys.permissions);
        int shown = ShadowDialog.getShownDialogs().size();
        answerPermissions(granted, PackageManager.PERMISSION_GRANTED);
        // A grant adds exactly one dialog, the location notice.
        assertEquals("one location notice", shown + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void logoutShowsTheLoginMaskWhichLogsInAgainByDeviceId() {
        // Logout shows the in-place login mask only for a user who can log in without a PIN, so
        // the test waits until the cached user says so.
        waitFor(() -> DataCache.getInstance(context).getUser().canLoginWithoutPin());
        shadowOf(menu).clickMenuItem(R.id.menu_logout);
        waitFor(() -> menu.findViewById(R.id.rlLoginMask).isShown());

        // Tapping the auto-login message logs in again by device id, starting a new main menu and
        // finishing this one.
        menu.findViewById(R.id.tvAutoLoginMessage).performClick();
        waitForStart(MainMenuActivity.class);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void logoutReturnsToTheLoginScreenWhenTheUserNeedsAPassword() {
        waitFor(() -> DataCache.getInstance(context).getUser() != signedInUser); // the menu's own user info, which logout reads
        // Cleared on the menu's own user object, the one logout reads, so logout must send the
        // user to the login screen.
        DataCache.getInstance(context).getUser().setCanLoginWithoutPin(false);
        shadowOf(menu).clickMenuItem(R.id.menu_logout);
        waitForStart(LoginActivity.class);
        assertTrue(menu.isFinishing());
    }
}

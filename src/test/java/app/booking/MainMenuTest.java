package app.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainMenuTest extends StubServerTest {
    private MainMenuActivity menu;
    private FlightResponse signedInUser;

    @Before
    public void openMainMenu() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "phone-1");
        shadowOf((Application) context).grantPermissions(ApiKeys.permissions);
        signIn();
        signedInUser = DataCache.getInstance(context).getUser();
        DataCache.getInstance(context).setSession(new BookingDetails());
        menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    }

    private void waitForStart(Class<? extends Activity> expected) {
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals(expected.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theProviderInfoLoadsOnResumeAndEachTileOpensItsScreen() {
        waitFor(() -> DataCache.getInstance(context).getSession().getBookingRef() != null);

        Class<?>[] screens = {BookRideActivity.class, MyActiveRidesActivity.class, MyPastRidesActivity.class, MyRateActivity.class,
                LocateMyDriverOnMapActivity.class, SettingsActivity.class, null, FindACarActivity.class, CompanyInfoActivity.class};
        ViewGroup tiles = menu.findViewById(R.id.llMainMenu);
        for (int i = 0; i < screens.length; i++) {
            View tile = tiles.getChildAt(i);
            assertEquals(i, tile.getTag());
            tile.performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            if (screens[i] != null)
                assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        assertEquals("Local Shuttle Express\n" + DataCache.getInstance(context).getDropoffAddress(),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void logoutShowsTheLoginMaskWhichLogsInAgainByDeviceId() {
        waitFor(() -> DataCache.getInstance(context).getUser().canLoginWithoutPin());
        shadowOf(menu).clickMenuItem(R.id.menu_logout);
        waitFor(() -> menu.findViewById(R.id.rlLoginMask).isShown());

        menu.findViewById(R.id.tvAutoLoginMessage).performClick();
        waitForStart(MainMenuActivity.class);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void logoutReturnsToTheLoginScreenWhenTheUserNeedsAPassword() {
        waitFor(() -> DataCache.getInstance(context).getUser() != signedInUser); // the menu's own user info, which logout reads
        DataCache.getInstance(context).getUser().setSuccess(false);
        shadowOf(menu).clickMenuItem(R.id.menu_logout);
        waitForStart(LoginActivity.class);
        assertTrue(menu.isFinishing());
    }
}

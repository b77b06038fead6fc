/*
 * Drives the inactivity warning: a signed-in user is left idle on the main looper's simulated
 * clock until the auto-logout service opens the warning popup. Each test then either lets the
 * popup count down or dismisses it with its button. idleUntilWarning leaves the built popup in the
 * popup field for the test to use and tear down. Each outcome is checked twice: by the activity
 * started next, and by asking the local ride server for user info with the stored session token,
 * which should give -400 after the countdown and 999 after the user stays.
 */
package com.tornelix.gw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.ServerApi;
import com.tornelix.gw.utils.ServiceAutoLogout;
import com.tornelix.gw.utils.StubServerTest;

import app.model.BaseResponse;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class PopupAutoLogoutWarningActivityTest extends StubServerTest {
    private ActivityController<PopupAutoLogoutWarningActivity> popup;

    // A logged-in user idle for the provider's limit gets the warning
    private void idleUntilWarning() {
        // the phone's notification sound, which the warning plays
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Settings.System.DEFAULT_NOTIFICATION_URI), new ShadowMediaPlayer.MediaInfo());
        signIn();
        ServiceAutoLogout.start(context);
        // Thirty simulated minutes let the service's delayed work run without real waiting; if the
        // warning has not been started by then, getNextStartedActivity returns null and the next
        // line fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        Intent warning = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(PopupAutoLogoutWarningActivity.class.getName(), warning.getComponent().getClassName());
        popup = Robolectric.buildActivity(PopupAutoLogoutWarningActivity.class, warning).setup();
    }

    private BaseResponse userInfo() {
        final BaseResponse[] result = new BaseResponse[1];
        // The answer arrives through the callback, so a one-element array holds it for the lambda
        // and waitFor polls until it is filled.
        ServerApi.getInstance().getUserInfo(context, r -> result[0] = r, "YOUR_API_KEY", prefs().getString("SESSION_TOKEN", ""));
        waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void theCountdownEndsInTheLoginScreen() {
        idleUntilWarning();
        assertEquals("I'm still here", ((Button) popup.get().findViewById(R.id.btnStillWorking)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Simulated time alone may not have started the login screen yet, so this polls until it
        // appears.
        waitFor(() -> shadowOf(popup.get()).peekNextStartedActivity() != null);
        Intent login = shadowOf(popup.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.hasExtra("InactivityLogout"));
        assertEquals(-400, userInfo().getCode());
        popup.pause().stop().destroy();
    }

    @Test
    public void stillWorkingKeepsTheUserIn() {
        idleUntilWarning();
        popup.get().findViewById(R.id.btnStillWorking).performClick();
        assertTrue(popup.get().isFinishing());
        popup.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // With the popup destroyed, another minute of idling must start nothing, so the countdown
        // no longer reaches the login screen.
        assertNull(shadowOf(popup.get()).getNextStartedActivity());
        assertEquals(999, userInfo().getCode());
    }
}

/*
 * Robolectric tests cover sign-in against the stub server: the first start without a saved login,
 * password login, sign-up, the logout reason, auto login by device id, password reset, and answers
 * that arrive after their screen is gone. Helpers chain the screens. started waits for the next
 * activity a screen starts, checks its class and builds it from that intent. login fills in and
 * submits the login form. alertMessage waits for a shown alert that is not a progress dialog. The
 * saved session is checked through prefs().
 */
package app.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.AutoLoginActivity;
import com.tornelix.gw.activity.LoginActivity;
import com.tornelix.gw.activity.MainMenuActivity;
import com.tornelix.gw.activity.ResetPasswordActivity;
import com.tornelix.gw.activity.SignUpActivity;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.StubServerTest;

import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends StubServerTest {

    @Before
    public void device() {
        // A fixed ANDROID_ID gives the device-id login the same device in every test.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "phone-1");
    }

    private Activity started(Activity from, Class<? extends Activity> expected) {
        // Starts can follow an asynchronous server answer, so peek polls without consuming;
        // getNext then consumes it, so a later call sees only the next start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup runs the new screen through create, start and resume, so a test can type into it
        // at once.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private LoginActivity login(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    private String alertMessage() {
        // ProgressDialog is an AlertDialog too, so it is excluded; otherwise the wait could return
        // the loading dialog's message before the real answer.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aStartWithNoSavedLoginShowsTheLoginScreen() {
        Activity start = Robolectric.buildActivity(AutoLoginActivity.class).setup().get();
        started(start, LoginActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void loginWithAGoodPasswordReachesTheMainMenuWithTheSessionSaved() {
        LoginActivity login = login(EMAIL, PASSWORD);
        started(login, MainMenuActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(AppUtils.loggedIn);
        assertFalse(prefs().getString("SESSION_TOKEN", "").isEmpty());
        // After a password login, the saved reference number equals the session token.
        assertEquals(prefs().getString("SESSION_TOKEN", ""), prefs().getString("REFERENCE_NUMBER", ""));
    }

    @Test
    public void aWrongPasswordOrABadEmailStaysOnTheLoginScreen() {
        LoginActivity login = login(EMAIL, "wrong");
        assertEquals("The password is not correct.", alertMessage());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Shown dialogs are counted so the blank-email case can prove that only the error alert
        // appeared, with no progress dialog and thus no server call.
        int shown = ShadowDialog.getShownDialogs().size();
        // A whitespace-only email counts as missing and is rejected on the device.
        login = login(" ", PASSWORD);
        assertEquals(context.getString(R.string.enter_email), alertMessage());
        assertEquals("no call, no progress dialog", shown + 1, ShadowDialog.getShownDialogs().size());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theLoginScreenShowsWhyTheUserWasLoggedOut() {
        Intent intent = new Intent(context, LoginActivity.class).putExtra("InactivityLogout", "You have been logged out due to inactivity.");
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        assertEquals("You have been logged out due to inactivity.", alertMessage());
    }

    @Test
    public void aSecondStartLogsInByDeviceIdOrElseShowsTheLoginScreen() {
        String first = signIn();
        Activity start = Robolectric.buildActivity(AutoLoginActivity.class).setup().get();
        started(start, MainMenuActivity.class);
        // Auto login yields a fresh session token but keeps the first login's token as the
        // reference number.
        assertFalse(first.equals(prefs().getString("SESSION_TOKEN", "")));
        assertEquals(first, prefs().getString("REFERENCE_NUMBER", ""));

        // commit writes synchronously, so the next start already reads the unknown reference,
        // fails to auto-login and falls back to the login screen.
        prefs().edit().putString("REFERENCE_NUMBER", "unknown").commit();
        started(Robolectric.buildActivity(AutoLoginActivity.class).setup().get(), LoginActivity.class);
    }

    @Test
    public void signUpLogsTheNewUserIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnSignUp).performClick();
        Activity signUp = started(login, SignUpActivity.class);
        type(signUp, R.id.etFirstName, "Nina");
        type(signUp, R.id.etLastName, "New");
        type(signUp, R.id.etEmail, "nina@example.com");
        type(signUp, R.id.etPassword, "Salt&Pepper1");
        type(signUp, R.id.etPhone, "5550199");
        // menu_done submits the form; the new account's login lands on the main menu.
        shadowOf(signUp).clickMenuItem(R.id.menu_done);
        started(signUp, MainMenuActivity.class);
        assertFalse(prefs().getString("SESSION_TOKEN", "").isEmpty());

        // The same form sent again hits the now existing account and yields the duplicate error.
        shadowOf(signUp).clickMenuItem(R.id.menu_done);
        assertEquals("There is already an account for nina@example.com.", alertMessage());
        shadowOf(signUp).clearNextStartedActivities(); // the main menu's permission request
        // The new account's credentials then log in like any other.
        started(login("nina@example.com", "Salt&Pepper1"), MainMenuActivity.class);
    }

    // The screen that the call comes from is left before the answer, which is then dropped; the stub server answers
    // under its own lock, so none comes while the test holds it
    private void leaveBeforeTheAnswer(Supplier<ActivityController<? extends Activity>> call) {
        // While the server lock is held, the call's progress dialog is captured and its screen
        // torn down; once the lock is released, the test waits until that dialog no longer shows.
        Dialog progress;
        synchronized (server) {
            ActivityController<? extends Activity> screen = call.get();
            // The call must have shown its progress dialog before returning, or this would capture
            // some other dialog.
            progress = ShadowDialog.getLatestDialog();
            screen.pause().stop().destroy();
        }
        waitFor(() -> !progress.isShowing());
    }

    @Test
    public void anAnswerThatComesAfterItsScreenIsGoneIsDropped() {
        leaveBeforeTheAnswer(() -> {
            ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
            type(login.get(), R.id.etEmail, EMAIL);
            type(login.get(), R.id.etPassword, PASSWORD);
            login.get().findViewById(R.id.btnLogin).performClick();
            return login;
        });

        signIn(); // the device's saved login
        // With a saved login, AutoLoginActivity calls the server at once during setup.
        leaveBeforeTheAnswer(() -> Robolectric.buildActivity(AutoLoginActivity.class).setup());

        leaveBeforeTheAnswer(() -> {
            ActivityController<ResetPasswordActivity> reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                    new Intent(context, ResetPasswordActivity.class).putExtra("USER_EMAIL", EMAIL)).setup();
            // The reset screen gets the email through the "USER_EMAIL" extra and submits through
            // menu_done.
            shadowOf(reset.get()).clickMenuItem(R.id.menu_done);
            return reset;
        });
    }

    @Test
    public void resetPasswordMailsANewPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etEmail, EMAIL);
        // The email typed on the login screen is carried over to the reset screen, as the next
        // assertion checks.
        login.findViewById(R.id.btnResetPassword).performClick();
        Activity reset = started(login, ResetPasswordActivity.class);
        assertEquals(EMAIL, ((EditText) reset.findViewById(R.id.etReEmail)).getText().toString());
        shadowOf(reset).clickMenuItem(R.id.menu_done);
        assertEquals("Password has been reset and emailed to\n" + EMAIL, alertMessage());
        // The stub server records each mail it sends; exactly one must have gone out.
        assertEquals(1, server.sentEmails().size());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The OK click is handled through the main looper, so it is run before the screen's
        // finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reset.isFinishing());
    }
}

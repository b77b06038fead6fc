/*
 * Drives the app by typed commands inside one JUnit run under Robolectric, so a person can use it
 * from a terminal. main passes its arguments to run through a system property. run prepares the
 * phone, makes sure a ride server answers, starts the launcher activity and then loops over
 * commands. The back stack is kept by hand in three parallel lists, stack, requestCodes and maps,
 * which always grow and shrink together at the same index. After each command, follow advances the
 * main looper by the real time elapsed and applies started and finished activities; show then
 * prints the top screen, its menu, any dialog and any new toast.
 */
package com.tornelix.gw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.MyMapActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.booking.xml.DataCache;
import app.config.ApiKeys;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app for a person: boots Robolectric, starts the stub ride server (stubs/ride-server) at the service URL
 * setting unless one answers there, launches the manifest's launcher activity and prints the screen. Commands, from
 * the arguments (separated by ';') or else one a line from standard input: type ID TEXT (no text empties the field),
 * click ID|TEXT, back, up, show, quit. The main looper's clock follows real time.
 * Run: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.tornelix.gw.AppConsole
 */
@RunWith(RobolectricTestRunner.class)
public class AppConsole {
    /**
     * Controllers of the open activities, oldest first; the last one is the screen shown and the
     * one commands act on.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Request code each activity was started with, at the same index as stack. The launcher gets
     * -1, and a result is handed back only for codes of 0 or more.
     */
    private final List<Integer> requestCodes = new ArrayList<>();
    /**
     * A null entry is added for a screen without a map, so this list stays index-aligned with
     * stack.
     */
    private final List<ActivityController<MyMapActivity>> maps = new ArrayList<>(); // each screen's embedded map screen, if any
    /**
     * Cleared on each show, so #N in a command refers to the numbering of the latest printout.
     */
    private final List<View> unnamed = new ArrayList<>(); // fields and ratings without an id, #1, #2 ... as printed
    /**
     * Time up to which the main looper has been advanced. follow idles it by the wall-clock time
     * since then, so delays and timers in the app fire at the pace they would on a phone.
     */
    private long clock = System.currentTimeMillis();
    /**
     * The last toast printed. ShadowToast keeps returning the latest toast, so this makes each
     * toast print only once.
     */
    private Toast toastShown;
    private AutoCompleteTextView suggesting; // the place search whose suggestions are shown

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // JUnitCore runs the test without arguments, so the commands travel in a system property.
        // Words are joined with spaces, so a command split across shell words arrives whole, and
        // ';' still separates commands.
        System.setProperty("appconsole.commands", String.join(" ", args));
        Result result = new JUnitCore().run(AppConsole.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Exit code 0 only on success. System.exit also runs the shutdown hook that ends a ride
        // server this run started.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(ApiKeys.permissions); // as the person would when asked
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString()); // a new phone each run
        // the phone's notification sound, which the auto-logout warning plays
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_NOTIFICATION_URI), new ShadowMediaPlayer.MediaInfo());
        // The probe uses the host and port of the app's own service URL setting. It only tests
        // whether something accepts a connection there.
        URL url = new URL(DataCache.getInstance(app).getServiceUrl());
        // A connection that opens means a server is already running, and that server is used as
        // is.
        try (Socket socket = new Socket(url.getHost(), url.getPort())) {
            System.out.println("Ride server at " + url);
        } catch (Exception e) {
            // Otherwise the stub server is launched from source with this JVM's java executable,
            // given the port, and its output shares this console.
            Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ride-server/RideServer.java",
                    String.valueOf(url.getPort())).inheritIO().start();
            // The started server process is destroyed when this JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // Polls every 200 ms and keeps going until a connection succeeds.
            for (boolean up = false; !up; Thread.sleep(200))
                try (Socket socket = new Socket(url.getHost(), url.getPort())) {
                    up = true;
                } catch (Exception notYet) {
                }
        }
        // The manifest's launch intent opens the first screen. Its request code of -1 means its
        // finishing hands no result to anything.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        // follow runs before the first show, so screens the launcher starts or finishes straight
        // away are applied before anything is printed.
        follow();
        show();
        // A blank property means commands are read from standard input. Otherwise the given
        // commands are used, and the loop quits after the last one.
        String given = System.getProperty("appconsole.commands");
        List<String> commands = Arrays.asList(given.split(";"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The loop also ends once the stack is empty, that is, when the app has closed.
        for (int i = 0; !stack.isEmpty(); i++) {
            // For example, with the arguments "click Login; show", command 0 is "click Login",
            // command 1 is "show", and command 2 becomes "quit".
            String line = given.isBlank() ? in.readLine() : i < commands.size() ? commands.get(i).trim() : "quit";
            if (line == null || line.equals("quit"))
                break;
            System.out.println("> " + line);
            // The line splits into at most three words: the command, the id, then everything else
            // as one text, so a typed text may contain spaces.
            String[] words = line.split(" ", 3);
            // Set only for a field that was typed into, so its suggestions can be shown once
            // follow has let the adapter fill.
            Object typed = null;
            // A runtime failure in one command, such as an unknown name thrown by find, is printed
            // in brackets and the session goes on.
            try {
                // Only commands a person performs count as user interaction; show and unknown
                // words leave it untouched.
                if (words[0].matches("type|click|back|up"))
                    top().onUserInteraction(); // as a touch or a key does
                // Branch order matters. With a text, a rating bar is set from the number and a
                // spinner by item text. Any other type target is cast to EditText, so typing into
                // a view of another kind prints a ClassCastException. click takes everything after
                // "click " as the key, so a button text with spaces is found whole. back cancels
                // the showing dialog if there is one, else presses back on the top screen. up
                // sends a home item as an options selection.
                if (words[0].equals("type") && words.length == 3 && find(words[1]) instanceof RatingBar)
                    ((RatingBar) find(words[1])).setRating(Float.parseFloat(words[2]));
                else if (words[0].equals("type") && words.length == 3 && find(words[1]) instanceof Spinner)
                    choose((Spinner) find(words[1]), words[2]);
                else if (words[0].equals("type") && words.length > 1)
                    ((EditText) (typed = find(words[1]))).setText(words.length == 3 ? words[2] : ""); // no text: empties it
                else if (words[0].equals("click") && words.length > 1)
                    click(find(line.substring(6)));
                else if (words[0].equals("back"))
                    if (dialog() != null) dialog().cancel(); else top().onBackPressed();
                else if (words[0].equals("up"))
                    top().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new MenuBuilder(top()).add(0, android.R.id.home, 0, "Up"));
                else if (!words[0].equals("show"))
                    System.out.println("Commands: type ID TEXT, click ID|TEXT, back, up, show, quit");
            } catch (RuntimeException e) {
                System.out.println("(" + e + ")");
            }
            // Lets the command's effects run and applies screen changes before printing.
            follow();
            // Robolectric keeps the window GONE to views, so a place search's drop-down does not show itself
            if (typed instanceof AutoCompleteTextView && ((AutoCompleteTextView) typed).getAdapter().getCount() > 0)
                ((AutoCompleteTextView) typed).showDropDown();
            show();
        }
    }

    /** The spinner's item shown as the text. */
    private static void choose(Spinner spinner, String item) {
        // Compares each item's String.valueOf text exactly, case included, and selects the first
        // match. No match throws, which run prints.
        for (int i = 0; i < spinner.getCount(); i++)
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(item)) {
                spinner.setSelection(i);
                return;
            }
        throw new IllegalArgumentException("no item " + item);
    }

    private Activity top() {
        // Throws on an empty stack. Callers reach it only after checking that the app has not
        // closed.
        return stack.get(stack.size() - 1).get();
    }

    private void start(Intent intent, int requestCode) throws Exception {
        // Screens are only marked finishing here. follow later removes and destroys them and
        // brings back the screen below.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
            stack.forEach(c -> c.get().finish());
        // With CLEAR_TOP, the first open screen of the intent's class is finished together with
        // every screen above it, so a fresh instance replaces it.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)
            for (ActivityController<? extends Activity> c : stack)
                if (c.get().getClass().getName().equals(intent.getComponent().getClassName()))
                    stack.subList(stack.indexOf(c), stack.size()).forEach(d -> d.get().finish());
        // The covered screen is paused and stopped, as on a phone, before the new one is set up.
        if (!stack.isEmpty())
            stack.get(stack.size() - 1).pause().stop();
        // Robolectric can't start the driver map's embedded map screen through LocalActivityManager: the host starts it.
        boolean embedsMap = intent.getComponent().getClassName().matches(".*\\.(LocateMyDriverOnMap|FindACar)Activity");
        // Other screens get a null entry, keeping maps aligned with stack and requestCodes.
        maps.add(embedsMap ? Robolectric.buildActivity(MyMapActivity.class).setup() : null);
        // setup takes the new activity through create, start, resume and visible, so it is fully
        // shown when start returns.
        stack.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        requestCodes.add(requestCode);
    }

    // Runs the app until it is idle, then follows the activities it started and finished.
    private void follow() throws Exception {
        // Repeats until a pass neither starts nor finishes a screen, because each change can make
        // the app start or finish more.
        for (boolean busy = true; busy; ) {
            // Each pass idles at least 20 steps of about 25 ms, roughly half a second. It keeps
            // going while a progress dialog shows, so the console waits out a request in progress.
            for (int i = 0; i < 20 || dialog() instanceof ProgressDialog; i++) {
                Thread.sleep(25);
                long now = System.currentTimeMillis();
                // Advances the looper's clock by the real time elapsed. For example, if the sleep
                // took 27 ms, posted work due within those 27 ms runs.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
                clock = now;
                // Only the top screen's drawer is advanced, and only if it has one.
                View drawer = stack.isEmpty() ? null : top().findViewById(R.id.drawer_layout);
                if (drawer != null)
                    drawer.computeScroll(); // no frames are drawn here: the drawer slides on with the clock
            }
            busy = false;
            ShadowActivity.IntentForResult next;
            // Only the top screen's start requests are read. An intent with a component opens that
            // screen; an intent without one is only printed.
            while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                busy = true;
                if (next.intent.getComponent() != null)
                    start(next.intent, next.requestCode);
                else
                    System.out.println("(opens outside the app: " + next.intent + ")");
            }
            // Walks from the top down, so removing index i leaves the indices below it unchanged.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing()) {
                    busy = true;
                    // Only the top screen is still resumed; one under it is already stopped, so it
                    // is just destroyed.
                    boolean wasTop = i == stack.size() - 1;
                    ActivityController<? extends Activity> c = stack.remove(i);
                    (wasTop ? c.pause().stop() : c).destroy();
                    // The request code and map screen at the same index are removed with it,
                    // keeping the lists aligned; an embedded map screen is shut down with its
                    // host.
                    int requestCode = requestCodes.remove(i);
                    ActivityController<MyMapActivity> map = maps.remove(i);
                    if (map != null)
                        map.pause().stop().destroy();
                    // The screen below is brought back only when the finished one was on top and
                    // the new top is not itself finishing; a finishing one is removed by this same
                    // walk.
                    if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
                        // The new top receives the finished screen's request code, result code and
                        // data. For example, a screen started with request 3 that set RESULT_OK
                        // hands back (3, RESULT_OK, data); a code of -1 hands back nothing.
                        if (requestCode >= 0)
                            shadowOf(top()).callOnActivityResult(requestCode, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                        // i was the last index, so i - 1 is the new top, and it is restarted,
                        // started and resumed.
                        stack.get(i - 1).restart().start().resume();
                    }
                }
            }
        }
    }

    // The newest dialog still showing (a progress dialog shown over an alert may have gone)
    private Dialog dialog() {
        // Scans from the end of ShadowDialog's list to find the newest dialog first. Dismissed
        // dialogs, and those whose screen is destroyed, are skipped.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && !closed(shown.get(i)))
                return shown.get(i);
        return null;
    }

    /** Whether the screen the dialog was opened on is gone: a phone closes its windows with it. */
    private static boolean closed(Dialog dialog) {
        // Unwraps any ContextWrapper layers until it reaches an Activity or a base context that is
        // not a wrapper. A dialog made on the application context is never counted as closed.
        Context c = dialog.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity))
            c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity && ((Activity) c).isDestroyed();
    }

    private Menu menu() {
        // Builds the top screen's options menu afresh on each call by running create and then
        // prepare, so items the app hides or changes while preparing appear as they would.
        MenuBuilder menu = new MenuBuilder(top());
        top().onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        top().onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }

    private void show() {
        if (stack.isEmpty()) {
            System.out.println("(the app has closed)");
            return;
        }
        System.out.println("== " + top().getTitle() + " (" + top().getClass().getSimpleName() + ")");
        // Unnamed numbering and the shown suggestions restart with each printout, so #N and
        // suggestion clicks refer to what was last printed.
        unnamed.clear();
        suggesting = null;
        print(top().getWindow().getDecorView());
        Menu menu = menu();
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).isVisible())
                System.out.println("  menu [" + name(menu.getItem(i).getItemId()) + "] " + menu.getItem(i).getTitle());
        // The dialog is printed after the screen. find also searches only the dialog while one is
        // showing.
        if (dialog() != null) {
            System.out.println("== dialog");
            print(dialog().getWindow().getDecorView());
        }
        // A toast prints only the first time show sees it.
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toastShown) {
            toastShown = ShadowToast.getLatestToast();
            System.out.println("  (toast) " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void print(View v) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty text with a hint prints the hint in brackets; for example, an empty field
            // hinting Name prints "(Name)".
            String text = t.getText().length() > 0 || t.getHint() == null ? t.getText().toString() : "(" + t.getHint() + ")";
            // Fields, and texts with an id that are clickable or sit directly in a list, print
            // with a label a command can use. Other texts print bare, and empty ones not at all.
            if (v instanceof EditText || (v.getId() != View.NO_ID && (v.isClickable() || v.getParent() instanceof AdapterView)))
                System.out.println("  " + label(v) + text);
            else if (text.length() > 0)
                System.out.println("  " + text);
            // A shown drop-down's suggestions print as rows built from its adapter, and the field
            // is remembered so find can click them.
            if (v instanceof AutoCompleteTextView && ((AutoCompleteTextView) v).isPopupShowing()) {
                suggesting = (AutoCompleteTextView) v;
                System.out.println("  suggestions:");
                for (int i = 0; i < suggesting.getAdapter().getCount(); i++)
                    print(suggesting.getAdapter().getView(i, null, (ViewGroup) v.getParent()));
            }
        } else if (v instanceof RatingBar)
            System.out.println("  " + label(v) + "rating " + ((RatingBar) v).getRating() + " of " + ((RatingBar) v).getNumStars());
        else if (v.getId() != View.NO_ID && v.isClickable())
            System.out.println("  [" + name(v.getId()) + "]");
        // The last entry in maps belongs to the top screen; null means the top screen has no
        // embedded map.
        ActivityController<MyMapActivity> mapScreen = maps.get(maps.size() - 1);
        GoogleMap map = mapScreen == null ? null : mapScreen.get().map; // the driver map's tab: its embedded map screen
        // Markers and the route are printed at the tab host, before its children.
        if (v instanceof TabHost && map != null) {
            for (Marker marker : map.getMarkers())
                System.out.println("  map: " + marker.getTitle() + " at " + marker.getPosition().latitude + ", " + marker.getPosition().longitude);
            System.out.println(map.getPolylines().isEmpty() ? "  map: no route drawn" : "  map: route drawn");
        }
        // Children are printed depth-first in their layout order.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i));
    }

    private String label(View v) {
        // A view without an id gets a number in print order, starting at 1. For example, the
        // second unnamed field printed is [#2], and find maps #2 back to unnamed index 1.
        if (v.getId() != View.NO_ID)
            return "[" + name(v.getId()) + "] ";
        unnamed.add(v);
        return "[#" + unnamed.size() + "] ";
    }

    private String name(int id) {
        // Resource ids carry a package number in their top eight bits. An id with those bits zero,
        // such as one from View.generateViewId, has no entry name and prints as its number.
        if ((id & 0xff000000) == 0)
            return String.valueOf(id); // an id the app made, no resource
        try {
            return top().getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return String.valueOf(id);
        }
    }

    private Object find(String key) {
        // Looks a key up in this order: a visible view by id name or text in the dialog if one
        // shows, else in the screen; then #N; then a suggestion row; then an options menu item;
        // otherwise it throws. The result is a View, a MenuItem or a Runnable, which click
        // handles.
        View v = find((dialog() != null ? dialog().getWindow() : top().getWindow()).getDecorView(), key);
        if (v != null)
            return v;
        // A #N beyond the printed count falls through to the other lookups.
        if (key.matches("#[0-9]+") && Integer.parseInt(key.substring(1)) <= unnamed.size())
            return unnamed.get(Integer.parseInt(key.substring(1)) - 1);
        for (int i = 0; suggesting != null && i < suggesting.getAdapter().getCount(); i++) {
            View row = suggesting.getAdapter().getView(i, null, (ViewGroup) suggesting.getParent());
            if (find(row, key) != null) {
                int position = i;
                // The drop-down's list is read from the field's private mPopup field through
                // reflection. The click is wrapped in a Runnable that click runs later.
                ListPopupWindow dropDown = ReflectionHelpers.getField(suggesting, "mPopup");
                // The row's position is passed as both its position and its id in the item click.
                return (Runnable) () -> dropDown.getListView().performItemClick(row, position, position);
            }
        }
        Menu menu = menu();
        for (int i = 0; i < menu.size(); i++)
            if (key.equals(name(menu.getItem(i).getItemId())) || key.equalsIgnoreCase(String.valueOf(menu.getItem(i).getTitle())))
                return menu.getItem(i);
        throw new IllegalArgumentException("nothing called " + key);
    }

    private View find(View v, String key) {
        // Searches depth-first with children in order and skips hidden subtrees. A view's own
        // match wins over its children, and text matches ignore case.
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if ((v.getId() != View.NO_ID && key.equals(name(v.getId())))
                || (v instanceof TextView && key.equalsIgnoreCase(((TextView) v).getText().toString())))
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), key);
            if (found != null)
                return found;
        }
        return null;
    }

    private void click(Object target) {
        // A menu item is selected as the options panel would select it, and a suggestion's
        // Runnable is run.
        if (target instanceof MenuItem) {
            top().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, (MenuItem) target);
            return;
        }
        if (target instanceof Runnable) {
            ((Runnable) target).run();
            return;
        }
        View v = (View) target;
        // A view that is not clickable passes the click up to the nearest clickable parent,
        // stopping at a list row.
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView))
            v = (View) v.getParent();
        // A list row without its own click listener is clicked through the list, so the list's
        // item click handler gets the row's position and id.
        if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else
            v.performClick();
    }
}

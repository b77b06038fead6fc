/*
 * Robolectric tests of the analytics bridge. The first checks that events logged through the
 * bridge reach the measurement SDK's event list unless their origin is refused. The second checks
 * that listener registration hands out a handle at most once for each allowed origin. Every bridge
 * is built with a subscriber that does nothing, and events are read back through a helper, so
 * counts are taken relative to what earlier tests already logged.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.MeasurementClient;

import com.google.firebase.FirebaseApp;

import com.google.firebase.events.Subscriber;

import java.util.List;
import java.util.concurrent.Executor;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeImplTest {

  /**
   * The factory is asked again on each call; the second test proves that repeated calls return the
   * same instance.
   */
  private static AnalyticsBridge bridge() {
    Subscriber subscriber = new Subscriber() {
      @Override
      public <T> void subscribe(Class<T> type, Executor executor, EventHandler handler) {
      }
    };
    return AnalyticsBridgeImpl.getInstance(new FirebaseApp(true, true), RuntimeEnvironment.getApplication(), subscriber);
  }

  // The measurement SDK the bridge drives (one per process).
  private static List<AppMeasurementSdk.Event> logged() {
    return MeasurementClient.getInstance(RuntimeEnvironment.getApplication(), null, null, null, null).getSdk().getEvents();
  }

  @Test
  public void logsAllowedEventsAndRefusesDisallowedOrigin() {
    // The event list outlives a single test, so counting starts from its size now, not from zero.
    int before = logged().size();
    Bundle params = new Bundle();
    params.putString("vehicle", "Sedan");
    bridge().logEvent("app", "ride_booked", params);
    bridge().logEvent("app", "ride_rated", null);
    bridge().logEvent("ads", "ride_booked", params);

    List<AppMeasurementSdk.Event> events = logged();
    // The ads origin is refused, so only two of the three calls add events: ride_booked at index
    // before and ride_rated right after it.
    assertEquals(before + 2, events.size());
    AppMeasurementSdk.Event booked = events.get(before);
    assertEquals("app", booked.origin);
    assertEquals("ride_booked", booked.name);
    assertEquals("Sedan", booked.params.getString("vehicle"));
    assertEquals("ride_rated", events.get(before + 1).name);
  }

  @Test
  public void registersOneListenerPerOrigin() {
    assertSame(bridge(), bridge());
    AnalyticsBridge.BundleListener listener = (code, params) -> { };
    assertNotNull(bridge().registerListener("fiam", listener));
    // A second registration for the same origin returns null, and the app and ads origins never
    // get a handle.
    assertNull(bridge().registerListener("fiam", listener));
    assertNotNull(bridge().registerListener("clx", listener));
    assertNull(bridge().registerListener("app", listener));
    assertNull(bridge().registerListener("ads", listener));
  }
}

package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.u2_2;

import core.AppConfig;

import events.EventSubscriber;

import java.util.List;
import java.util.concurrent.Executor;

import measurement.MeasurementSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeImplTest {

  private static AnalyticsBridge bridge() {
    EventSubscriber subscriber = new EventSubscriber() {
      @Override
      public <T> void subscribe(Class<T> type, Executor executor, EventHandler handler) {
      }
    };
    return AnalyticsBridgeImpl.getInstance(new AppConfig(true, true), RuntimeEnvironment.getApplication(), subscriber);
  }

  // The measurement SDK the bridge drives (one per process).
  private static List<MeasurementSdk.Event> logged() {
    return u2_2.f(RuntimeEnvironment.getApplication(), null, null, null, null).w().getEvents();
  }

  @Test
  public void logsAllowedEventsAndRefusesDisallowedOrigin() {
    int before = logged().size();
    Bundle params = new Bundle();
    params.putString("vehicle", "Sedan");
    bridge().logEvent("app", "ride_booked", params);
    bridge().logEvent("app", "ride_rated", null);
    bridge().logEvent("ads", "ride_booked", params);

    List<MeasurementSdk.Event> events = logged();
    assertEquals(before + 2, events.size());
    MeasurementSdk.Event booked = events.get(before);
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
    assertNull(bridge().registerListener("fiam", listener));
    assertNotNull(bridge().registerListener("clx", listener));
    assertNull(bridge().registerListener("app", listener));
    assertNull(bridge().registerListener("ads", listener));
  }
}

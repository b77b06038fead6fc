package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.u2_2;
import com.google.firebase.analytics.connector.internal.b_2;
import com.google.firebase.analytics.connector.internal.c_2;
import com.google.firebase.analytics.connector.internal.d_2;

import common.Preconditions;

import core.AppConfig;
import core.DataCollectionDefaultChange;

import events.EventSubscriber;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import measurement.MeasurementSdk;

public class AnalyticsBridgeImpl implements AnalyticsBridge {

  private static volatile AnalyticsBridge instance;

  private final MeasurementSdk measurement;

  final Map<String, Object> listeners;

  private AnalyticsBridgeImpl(MeasurementSdk measurement) {
    Preconditions.checkNotNull(measurement);
    this.measurement = measurement;
    this.listeners = new ConcurrentHashMap<>();
  }

  public static AnalyticsBridge getInstance(
      AppConfig config,
      Context context,
      EventSubscriber subscriber) {
    Preconditions.checkNotNull(config);
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(subscriber);
    Preconditions.checkNotNull(context.getApplicationContext());
    if (instance == null) {
      synchronized (AnalyticsBridgeImpl.class) {
        if (instance == null) {
          Bundle bundle = new Bundle(1);
          if (config.isDefaultApp()) {
            subscriber.subscribe(
                DataCollectionDefaultChange.class,
                Runnable::run,
                event -> {
                  boolean defaultEnabled = ((DataCollectionDefaultChange) event.getPayload()).enabled;
                  synchronized (AnalyticsBridgeImpl.class) {
                    ((AnalyticsBridgeImpl) Preconditions.checkNotNull(instance))
                        .measurement.setMeasurementEnabled(defaultEnabled);
                  }
                });
            bundle.putBoolean("dataCollectionDefaultEnabled", config.isDataCollectionDefaultEnabled());
          }
          instance = new AnalyticsBridgeImpl(u2_2.f(context, null, null, null, bundle).w());
        }
      }
    }
    return instance;
  }

  private boolean hasListener(String origin) {
    return !origin.isEmpty()
        && this.listeners.containsKey(origin)
        && this.listeners.get(origin) != null;
  }

  @Override
  public ListenerRegistration registerListener(String origin, BundleListener listener) {
    Preconditions.checkNotNull(listener);
    if (!c_2.f(origin)) {
      return null;
    }
    if (hasListener(origin)) {
      return null;
    }
    MeasurementSdk measurement = this.measurement;
    // Only the "fiam" and "clx" origins get a listener wrapper.
    Object listenerWrapper = null;
    if ("fiam".equals(origin)) {
      listenerWrapper = new b_2(measurement, listener);
    } else if ("clx".equals(origin)) {
      listenerWrapper = new d_2(measurement, listener);
    }
    if (listenerWrapper == null) {
      return null;
    }
    this.listeners.put(origin, listenerWrapper);
    return new ListenerRegistration() {
    };
  }

  @Override
  public void logEvent(String origin, String name, Bundle params) {
    if (params == null) {
      params = new Bundle();
    }
    if (!c_2.f(origin)) {
      return;
    }
    if (!c_2.c(name, params)) {
      return;
    }
    if (!c_2.d(origin, name, params)) {
      return;
    }
    c_2.b(origin, name, params);
    measurement.logEvent(origin, name, params);
  }
}

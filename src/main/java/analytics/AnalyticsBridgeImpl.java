/*
 * Routes app analytics calls to one shared measurement SDK handle, held by a singleton that is
 * created lazily. getInstance builds it once under a class lock. For the default app it also
 * subscribes to data-collection default changes and forwards each new flag to that handle.
 * registerListener wraps a listener for the "fiam" or "clx" origin and stores the wrapper in
 * listeners. It refuses an origin that already has one. logEvent passes an event through three
 * origin and name checks before handing it to the SDK.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.firebase.analytics.connector.internal.FiamListenerWrapper;
import com.google.firebase.analytics.connector.internal.EventChecks;
import com.google.firebase.analytics.connector.internal.ClxListenerWrapper;

import com.google.android.gms.common.internal.Preconditions;

import com.google.firebase.FirebaseApp;
import com.google.firebase.DataCollectionDefaultChange;

import com.google.firebase.events.Subscriber;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class AnalyticsBridgeImpl implements AnalyticsBridge {

  /**
   * Volatile, so a thread that reads a non-null value outside the lock in getInstance also sees
   * the fields the constructor set.
   */
  private static volatile AnalyticsBridge instance;

  private final AppMeasurementSdk measurement;

  final Map<String, Object> listeners;

  private AnalyticsBridgeImpl(AppMeasurementSdk measurement) {
    Preconditions.checkNotNull(measurement);
    this.measurement = measurement;
    this.listeners = new ConcurrentHashMap<>();
  }

  public static AnalyticsBridge getInstance(
      FirebaseApp config,
      Context context,
      Subscriber subscriber) {
    Preconditions.checkNotNull(config);
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(subscriber);
    Preconditions.checkNotNull(context.getApplicationContext());
    // Double-checked locking: the outer test skips the lock once the instance exists. The inner
    // test stops a thread that waited on the lock from building a second one. Later calls return
    // the existing instance and ignore their arguments.
    if (instance == null) {
      synchronized (AnalyticsBridgeImpl.class) {
        if (instance == null) {
          Bundle bundle = new Bundle(1);
          if (config.isDefaultApp()) {
            // Only the default app subscribes; Runnable::run delivers each change on the
            // publishing thread.
            subscriber.subscribe(
                DataCollectionDefaultChange.class,
                Runnable::run,
                event -> {
                  boolean defaultEnabled = ((DataCollectionDefaultChange) event.getPayload()).enabled;
                  // Uses the same class lock as creation, so the handler waits while a creation
                  // block holds it before reading instance.
                  synchronized (AnalyticsBridgeImpl.class) {
                    ((AnalyticsBridgeImpl) Preconditions.checkNotNull(instance))
                        .measurement.setMeasurementEnabled(defaultEnabled);
                  }
                });
            bundle.putBoolean("dataCollectionDefaultEnabled", config.isDataCollectionDefaultEnabled());
          }
          instance = new AnalyticsBridgeImpl(MeasurementClient.getInstance(context, null, null, null, bundle).getSdk());
        }
      }
    }
    return instance;
  }

  /**
   * False for an empty origin, or when no non-null wrapper is stored under it; a null origin
   * throws NullPointerException here.
   */
  private boolean hasListener(String origin) {
    return !origin.isEmpty()
        && this.listeners.containsKey(origin)
        && this.listeners.get(origin) != null;
  }

  @Override
  public ListenerRegistration registerListener(String origin, BundleListener listener) {
    Preconditions.checkNotNull(listener);
    if (!EventChecks.isOriginAllowed(origin)) {
      return null;
    }
    // A second registration for the same origin returns null and leaves the first wrapper in
    // place.
    if (hasListener(origin)) {
      return null;
    }
    // Only the "fiam" and "clx" origins get a listener wrapper.
    Object listenerWrapper = null;
    if ("fiam".equals(origin)) {
      listenerWrapper = new FiamListenerWrapper(measurement, listener);
    } else if ("clx".equals(origin)) {
      listenerWrapper = new ClxListenerWrapper(measurement, listener);
    }
    if (listenerWrapper == null) {
      return null;
    }
    this.listeners.put(origin, listenerWrapper);
    // The returned registration has no members of its own; a non-null result only signals that a
    // wrapper was stored.
    return new ListenerRegistration() {
    };
  }

  @Override
  public void logEvent(String origin, String name, Bundle params) {
    // A null params becomes an empty bundle, so the checks and addOrigin get a bundle to read.
    if (params == null) {
      params = new Bundle();
    }
    if (!EventChecks.isOriginAllowed(origin)) {
      return;
    }
    if (!EventChecks.isNameAllowed(name, params)) {
      return;
    }
    if (!EventChecks.isAllowedForOrigin(origin, name, params)) {
      return;
    }
    // Reached only when all three checks pass; addOrigin receives the same bundle that is then
    // logged.
    EventChecks.addOrigin(origin, name, params);
    measurement.logEvent(origin, name, params);
  }
}

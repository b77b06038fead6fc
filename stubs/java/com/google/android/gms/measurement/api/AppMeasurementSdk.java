// Stand-in for the Firebase Analytics measurement SDK: keeps the events it is given while measurement is enabled.
package com.google.android.gms.measurement.api;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps logged events for getEvents; the real SDK sends them to measurement, offering no
 * read-back.
 */
public class AppMeasurementSdk {

  public static final class Event {
    public final String origin;
    public final String name;
    public final Bundle params;

    Event(String origin, String name, Bundle params) {
      this.origin = origin;
      this.name = name;
      this.params = params;
    }
  }

  private final List<Event> events = new ArrayList<>();

  private volatile boolean enabled;

  public AppMeasurementSdk(boolean enabled) {
    this.enabled = enabled;
  }

  public void setMeasurementEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public synchronized void logEvent(String origin, String name, Bundle params) {
    if (enabled) {
      events.add(new Event(origin, name, new Bundle(params)));
    }
  }

  public synchronized List<Event> getEvents() {
    return new ArrayList<>(events);
  }
}

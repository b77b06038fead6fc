/*
 * Declares an analytics contract in which callers log named events with Bundle parameters and
 * register per-origin listeners that receive coded events.
 */
package analytics;

import android.os.Bundle;

public interface AnalyticsBridge {
  interface ListenerRegistration {
  }

  interface BundleListener {
    void onEvent(int code, Bundle params);
  }

  ListenerRegistration registerListener(String origin, BundleListener listener);

  void logEvent(String origin, String name, Bundle params);
}

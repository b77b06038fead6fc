// Stand-in for the Firebase Analytics connector's checks on origins, event names and parameters.
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

public final class EventChecks {

  // Origins that may log events and register listeners.
  private static final List<String> ORIGINS = Arrays.asList("app", "fiam", "clx");

  // Events that only the measurement SDK itself logs.
  private static final List<String> RESERVED_NAMES = Arrays.asList("first_open", "session_start", "app_update");

  // In-app messaging events: only the "fiam" origin logs them.
  private static final List<String> FIAM_NAMES = Arrays.asList("fiam_impression", "fiam_action", "fiam_dismiss");

  private EventChecks() {
  }

  // Origin allowed.
  public static boolean isOriginAllowed(String origin) {
    return ORIGINS.contains(origin);
  }

  // Event name allowed.
  public static boolean isNameAllowed(String name, Bundle params) {
    return name != null && !name.isEmpty() && !RESERVED_NAMES.contains(name);
  }

  // Event allowed for the origin.
  public static boolean isAllowedForOrigin(String origin, String name, Bundle params) {
    return !FIAM_NAMES.contains(name) || "fiam".equals(origin);
  }

  // Parameters prepared: they carry the origin that logged the event.
  public static void addOrigin(String origin, String name, Bundle params) {
    params.putString("origin", origin);
  }
}

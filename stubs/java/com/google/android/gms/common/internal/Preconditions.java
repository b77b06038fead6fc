// Stand-in for the Google Play services base library's argument checks (Firebase Analytics connector).
package com.google.android.gms.common.internal;

public final class Preconditions {

  private Preconditions() {
  }

  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException("null reference");
    }
    return reference;
  }
}

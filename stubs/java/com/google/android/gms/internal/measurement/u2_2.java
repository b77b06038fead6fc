// Stand-in for the Firebase Analytics measurement client (one per process) that hands out the measurement SDK.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import measurement.MeasurementSdk;

public class u2_2 {

  private static u2_2 client;

  private final MeasurementSdk sdk;

  private u2_2(Bundle options) {
    sdk = new MeasurementSdk(options == null || options.getBoolean("dataCollectionDefaultEnabled", true));
  }

  // The three strings are left null by the app and not used here.
  public static synchronized u2_2 f(Context context, String s1, String s2, String s3, Bundle options) {
    if (client == null) {
      client = new u2_2(options);
    }
    return client;
  }

  public MeasurementSdk w() {
    return sdk;
  }
}

// Stand-in for the Firebase Analytics measurement client (one per process) that hands out the measurement SDK.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class MeasurementClient {

  private static MeasurementClient client;

  private final AppMeasurementSdk sdk;

  private MeasurementClient(Bundle options) {
    sdk = new AppMeasurementSdk(options == null || options.getBoolean("dataCollectionDefaultEnabled", true));
  }

  // The three strings are left null by the app and not used here.
  public static synchronized MeasurementClient getInstance(Context context, String s1, String s2, String s3, Bundle options) {
    if (client == null) {
      client = new MeasurementClient(options);
    }
    return client;
  }

  public AppMeasurementSdk getSdk() {
    return sdk;
  }
}

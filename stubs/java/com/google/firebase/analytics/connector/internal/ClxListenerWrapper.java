// Stand-in for the Firebase Analytics connector's listener wrapper for the "clx" origin.
package com.google.firebase.analytics.connector.internal;

import analytics.AnalyticsBridge;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class ClxListenerWrapper {

  final AppMeasurementSdk measurement;

  final AnalyticsBridge.BundleListener listener;

  public ClxListenerWrapper(AppMeasurementSdk measurement, AnalyticsBridge.BundleListener listener) {
    this.measurement = measurement;
    this.listener = listener;
  }
}

// Stand-in for the Firebase Analytics connector's listener wrapper for the "fiam" origin.
package com.google.firebase.analytics.connector.internal;

import analytics.AnalyticsBridge;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class FiamListenerWrapper {

  final AppMeasurementSdk measurement;

  final AnalyticsBridge.BundleListener listener;

  public FiamListenerWrapper(AppMeasurementSdk measurement, AnalyticsBridge.BundleListener listener) {
    this.measurement = measurement;
    this.listener = listener;
  }
}

// Stand-in for the Firebase Analytics connector's listener wrapper for the "fiam" origin.
package com.google.firebase.analytics.connector.internal;

import analytics.AnalyticsBridge;

import measurement.MeasurementSdk;

public class b_2 {

  final MeasurementSdk measurement;

  final AnalyticsBridge.BundleListener listener;

  public b_2(MeasurementSdk measurement, AnalyticsBridge.BundleListener listener) {
    this.measurement = measurement;
    this.listener = listener;
  }
}

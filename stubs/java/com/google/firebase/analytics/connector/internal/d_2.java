// Stand-in for the Firebase Analytics connector's listener wrapper for the "clx" origin.
package com.google.firebase.analytics.connector.internal;

import analytics.AnalyticsBridge;

import measurement.MeasurementSdk;

public class d_2 {

  final MeasurementSdk measurement;

  final AnalyticsBridge.BundleListener listener;

  public d_2(MeasurementSdk measurement, AnalyticsBridge.BundleListener listener) {
    this.measurement = measurement;
    this.listener = listener;
  }
}

// Stand-in for the Firebase app (Firebase core) as the Analytics connector reads it: default app, data collection default.
package com.google.firebase;

public class FirebaseApp {

  private final boolean defaultApp;

  private final boolean dataCollectionDefaultEnabled;

  /**
   * This stub is built directly. The SDK gives apps only through initializeApp or getInstance.
   */
  public FirebaseApp(boolean defaultApp, boolean dataCollectionDefaultEnabled) {
    this.defaultApp = defaultApp;
    this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
  }

  public boolean isDefaultApp() {
    return defaultApp;
  }

  public boolean isDataCollectionDefaultEnabled() {
    return dataCollectionDefaultEnabled;
  }
}

// Stand-in for Firebase core's event that the data collection default changed (Firebase Analytics connector).
package com.google.firebase;

public class DataCollectionDefaultChange {

  public final boolean enabled;

  public DataCollectionDefaultChange(boolean enabled) {
    this.enabled = enabled;
  }
}

// Stand-in for the Google Play services Task (Firebase Installations results); no member is called.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
}

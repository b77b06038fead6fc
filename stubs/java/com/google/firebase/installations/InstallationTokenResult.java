// Stand-in for the Firebase Installations auth token result; no member is called.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
}

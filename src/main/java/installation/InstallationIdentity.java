/*
 * Declares asynchronous access to an installation id and a token, each returned as a Task;
 * getToken takes a forceRefresh flag.
 */
package installation;

import com.google.firebase.installations.InstallationTokenResult;

import com.google.android.gms.tasks.Task;

public interface InstallationIdentity {
  Task<String> getId();

  Task<InstallationTokenResult> getToken(boolean forceRefresh);
}

package installation;

import com.google.firebase.installations.g_2;

import tasks.Task;

public interface InstallationIdentity {
  Task<String> getId();

  Task<g_2> getToken(boolean forceRefresh);
}

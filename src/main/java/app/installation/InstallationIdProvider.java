/*
 * Declares asynchronous access to an installation id and its auth token, each returned as a Task.
 */
package app.installation;

import com.google.firebase.installations.InstallationTokenResult;

import com.google.android.gms.tasks.Task;

public interface InstallationIdProvider {

    Task<String> getId();

    Task<InstallationTokenResult> getAuthToken(boolean forceRefresh);

}

/*
 * Runs a periodic check for a newer release of the app. checkOnUiThread posts the work to the
 * activity's UI thread, checkForUpdate gates it on network and the "SQLEXCE" flag, and
 * LoadUpdateInfoTask loads or seeds the newest stored UpdateInfo and decides whether a fetch is
 * due. When a fetch is due, requestUpdateInfo fetches a JSON file, parseResponse copies its fields
 * into the same UpdateInfo, and checkVersion compares it with the installed package and may show
 * the update dialog. Each path that changes the record queues a SaveUpdateInfoTask, and the
 * "SQLEXCE" preference, set on database failure, turns the check off.
 */
package app.updatecheck;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteFullException;
import android.os.Build;
import android.util.Log;

import androidx.room.Room;

import com.quanotra.basemodule.activities.StartAppAdsActivity;
import com.quanotra.basemodule.updatechecker.AppDataBase;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import app.prefs.PreferenceHelper;

import app.util.AppUtils;
import app.util.AsyncRunner;
import app.util.DateUtils;
import app.util.DialogUtils;
import app.util.RequestManager;

public class UpdateChecker {
    /**
     * Serves as both the Callable and the result callback handed to AsyncRunner; call() yields the
     * record to fetch for, or null to stop.
     */
    private static class LoadUpdateInfoTask implements AsyncRunner.ResultCallback<UpdateInfo>, Callable<UpdateInfo> {
        private final Context context;
        private final String source;

        public LoadUpdateInfoTask(Context context, String source) {
            this.context = context;
            this.source = source;
        }

        @Override
        public void onStart() {

        }

        @Override
        public UpdateInfo call() {
            UpdateInfo data = null;
            try {
                // A Room database object named "app-info" is built anew on every call.
                UpdateInfoDao dao = Room.databaseBuilder(context,
                        AppDataBase.class, "app-info").build().updateInfoDao();
                data = dao.getLatest();
                // An empty table is seeded with the installed version name, version code and the
                // current time, and the returned row id is stored back so later updates hit that
                // row.
                if (data == null) {
                    data = new UpdateInfo();
                    data.source = source;
                    data.appStore = "Google Play Store";
                    data.versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    data.versionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
                    data.url = "https://play.google.com/store/apps/details?id=" + context.getApplicationInfo().packageName;
                    data.shown = false;
                    data.failed = false;
                    data.lastUpdateTime = System.currentTimeMillis();
                    data.needsVersionCheck = false;
                    data.id = dao.insertAndReturnId(data);
                }

                // A record flagged for a version check is compared with the installed app at once,
                // and no network request follows.
                if (data.needsVersionCheck) {
                    checkVersion(context, data);
                    return null;
                }

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                Date today = calendar.getTime();
                calendar.setTimeInMillis(data.lastUpdateTime);
                Date lastDate = calendar.getTime();

                long daysBefore = DateUtils.daysBetween(lastDate, today);
                // A record already shown less than 5 days ago is skipped; for example, shown with
                // 3 days elapsed returns null here.
                if ((data.shown) && (daysBefore < 5)) {
                    return null;
                }
                // A fetch is due only when at least 29 days have passed and failed is false. With
                // 30 days and failed false, the record is marked shown, saved and returned; with
                // 30 days and failed true, or with 10 days, null is returned.
                if (!((daysBefore < 29) || (data.failed))) {
                    data.shown = true;
                    dao.update(data);
                } else {
                    data = null;
                    AppUtils.logWithLevel(context, false, "CheckUpdateLast", "Last update days before: " + daysBefore, false);
                }
            } catch (RuntimeException | PackageManager.NameNotFoundException ex) {
                // Any runtime or package-lookup error sets the "SQLEXCE" flag, which makes
                // checkForUpdate return early on every later call; nothing in this file clears it.
                PreferenceHelper.setBoolean(context, "SQLEXCE", true);
                data = null;
            }

            return data;
        }

        @Override
        public void onResult(UpdateInfo data) {
            // Null means no fetch is due, so no request is made.
            if (data == null) return;
            requestUpdateInfo(context, data, source);
        }
    }

    private static void checkForUpdate(final Context context, String source) {
        if (!AppUtils.isNetworkAvailable(context)) {
            return;
        }
        // Skips the whole check once a database error has been recorded.
        if (PreferenceHelper.getBoolean(context, "SQLEXCE", false)) {
            return;
        }
        Log.d( "CheckUpdateStart", "Check on: " + new Date());

        LoadUpdateInfoTask task = new LoadUpdateInfoTask(context, source);
        // The same task object is passed as the work and as its own callback.
        AsyncRunner.create().execute(task, task);
    }

    /**
     * Persists one UpdateInfo through the DAO's update. Only a full database sets the "SQLEXCE"
     * flag; other runtime errors are dropped.
     */
    private static class SaveUpdateInfoTask implements AsyncRunner.ResultCallback<Void>, Callable<Void> {
        private final Context context;
        private final UpdateInfo updateInfo;

        public SaveUpdateInfoTask(Context context, UpdateInfo updateInfo) {
            this.context = context;
            this.updateInfo = updateInfo;
        }


        @Override
        public void onStart() {

        }

        @Override
        public Void call() {
            try {
                Room.databaseBuilder(context,
                        AppDataBase.class, "app-info").build().updateInfoDao().update(updateInfo);
            } catch (SQLiteFullException ex) {
                PreferenceHelper.setBoolean(context, "SQLEXCE", true);
            } catch (RuntimeException ex) {
            }

            return null;
        }

        @Override
        public void onResult(Void result) {

        }
    }

    private static void checkVersion(Context context, UpdateInfo updateInfo) {
        try {
            // A non-numeric version code throws here, before needsVersionCheck is cleared, and the
            // catch at the end leaves the method with nothing saved or shown.
            long newVersionCode = Long.parseLong(updateInfo.versionCode);
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String localVersionName = pInfo.versionName;

            // getLongVersionCode exists from API 28; older releases read the int versionCode
            // field.
            long localVersionCode = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    ? (pInfo.getLongVersionCode())
                    : (pInfo.versionCode);

            AppUtils.logWithLevel(
                    context,
                    false,
                    "CheckUpdateUpdateInfo",
                    "LV: " + localVersionName
                            + ", LVC: " + localVersionCode
                            + " & AV: " + updateInfo.versionName
                            + ", AVC: " + updateInfo.versionCode,
                    false
            );

            // Cleared before the save below so that the stored record is not compared again on the
            // next load.
            updateInfo.needsVersionCheck = false;

            // A version name that differs in any way from the installed one, older or newer, saves
            // the record and shows the dialog; for example, local "1.2" against "1.3".
            if (!updateInfo.versionName.equals(localVersionName)) {
                // Save info and show
                SaveUpdateInfoTask task = new SaveUpdateInfoTask(context, updateInfo);
                AsyncRunner.create().execute(task, task);

                DialogUtils.showUpdateDialog(context, updateInfo);
            } else if (newVersionCode <= localVersionCode) {
                // Save info
                SaveUpdateInfoTask task = new SaveUpdateInfoTask(context, updateInfo);
                // Same name and a code no higher than the installed one, for example 12 against
                // 12, saves the record without a dialog.
                AsyncRunner.create().execute(task, task);
            } else {
                // Same name with a higher code, for example 13 against local 12, saves the record
                // and shows the dialog.
                SaveUpdateInfoTask task = new SaveUpdateInfoTask(context, updateInfo);
                AsyncRunner.create().execute(task, task);

                DialogUtils.showUpdateDialog(context, updateInfo);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The context must be a StartAppAdsActivity. Any other context fails the cast, and the error
     * is caught and logged instead of running the check.
     */
    public static void checkOnUiThread(final Context context, String source) {
        try {
            ((StartAppAdsActivity) context).runOnUiThread(() -> checkSafely(context, source));
        } catch (Exception ex) {
            AppUtils.log(context, true, "CheckUpdateE", ex.getLocalizedMessage());
        }
    }

    /**
     * Catches and logs anything checkForUpdate throws, so a failure cannot escape the UI-thread
     * runnable.
     */
    private static void checkSafely(Context context, String source) {
        try {
            checkForUpdate(context, source);
        } catch (Exception ex) {
            AppUtils.log(context, true, "CheckUpdateE", ex.getLocalizedMessage());
        }
    }

    private static void requestUpdateInfo(final Context context, final UpdateInfo updateInfo, String source) {
        // Only the last package segment names the file; a package "a.b.c" requests "c.json".
        // The address is the system property "updatecheck.url" (a run points it at the stand-in).
        final String jsonUrl = System.getProperty("updatecheck.url", "https://updates.example/files/appinfo/")
                + context.getPackageName()
                .substring(context.getPackageName().lastIndexOf('.') + 1)
                + ".json";

        AppUtils.logWithLevel(context, false, "jsonUrl: ", jsonUrl, false);

        // Builds a GET request with no body. Success goes to onResponse and any Volley error goes
        // to onError, and both receive the same UpdateInfo instance.
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET,
                jsonUrl, null,
                response -> onResponse(context, updateInfo, source, response),
                error -> onError(updateInfo, context, error));
        // A runtime error while queuing is dropped, which leaves the record as LoadUpdateInfoTask
        // last saved it.
        try {
            RequestManager.getInstance().add(context, objectRequest);
        } catch (RuntimeException ex) {
        }
    }

    private static void onError(UpdateInfo updateInfo, Context context, VolleyError error) {
        // Once failed is set, LoadUpdateInfoTask returns null for this record before any later
        // request, because it returns only records whose failed is false.
        updateInfo.failed = true;

        SaveUpdateInfoTask task = new SaveUpdateInfoTask(context, updateInfo);
        AsyncRunner.create().execute(task, task);
    }

    private static void parseResponse(Context context, UpdateInfo updateInfo, JSONObject response, String source) {
        try {
            // Only a status of "ok", in any letter case, is applied. Any other status logs
            // "error_msg" and returns without saving.
            String status = response.getString("status");
            if ("ok".equalsIgnoreCase(status)) {
                updateInfo.source = source;
                // A missing key throws JSONException, which the catch below logs before returning
                // without a save.
                updateInfo.appStore = response.getString("appStore");

                updateInfo.versionName = response.getString("version");
                updateInfo.versionCode = response.getString("versionCode");
                updateInfo.url = response.getString("url");

                // Restamps the time and clears shown so that the 5-day and 29-day windows count
                // from this fetch.
                updateInfo.lastUpdateTime = (new Date()).getTime();
                updateInfo.shown = false;

                // checkVersion queues its own save, so on this path the record is queued for
                // saving twice when the flag is unset.
                checkVersion(context, updateInfo);
            } else {
                String errorString = response.getString("error_msg");
                AppUtils.logEvent(context, "CheckUpdateE", errorString, true);
                return;
            }
        } catch (RuntimeException | JSONException ex) {
            AppUtils.logException(context, true, "CheckUpdateE", ex);
            return;
        }

        // ---------------------------------
        // Finish UpdateInfo
        // ---------------------------------
        if (PreferenceHelper.getBoolean(context, "SQLEXCE", false)) {
            return;
        }
        // This is the second save of the same record, and it is skipped once the "SQLEXCE" flag is
        // set.
        SaveUpdateInfoTask task = new SaveUpdateInfoTask(context, updateInfo);
        AsyncRunner.create().execute(task, task);
    }

    private static void onResponse(Context context, UpdateInfo updateInfo, String source, JSONObject response) {
        // Logs the raw response, tagged with the record's previous check time, before
        // parseResponse overwrites that time.
        AppUtils.logWithLevel(context, false, "CheckUpdate-3:" + updateInfo.lastUpdateTime, response.toString(), false);
        parseResponse(context, updateInfo, response, source);
    }
}

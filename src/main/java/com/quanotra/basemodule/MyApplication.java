/*
 * Tracks when the whole app moves between foreground and background, and at startup opens the log
 * database and starts the Mobile Ads SDK. It registers itself for activity lifecycle callbacks and
 * as a process lifecycle observer. onActivityStarted and onActivityStopped keep a running count of
 * started activities. The wentToBackground flag they set is read and cleared by wasInBackground.
 */
package com.quanotra.basemodule;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.quanotra.basemodule.admobads.AdmobAppOpenMgr;
import com.quanotra.basemodule.log.db.LogDatabase;

public class MyApplication extends AdmobAppOpenMgr {
    /**
     * Number of activities between onStart and onStop; 0 means none is visible.
     */
    private int startedActivityCount = 0;
    /**
     * True when the last stopped activity was stopping for a configuration change, so the stop and
     * restart that a rotation causes are not taken as leaving or entering the foreground.
     */
    private boolean changingConfigurations = false;

    private boolean wentToBackground;

    private static void logInitStatus(InitializationStatus initializationStatus) {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because MultiDex needs the attached base context.
        MultiDex.install(this);
    }

    @Override
    public String getAdUnitId() {
        return null;
    }

    /**
     * Returns true once per background transition and clears the flag, so a second call returns
     * false until the app goes to the background again.
     */
    public boolean wasInBackground() {
        if (wentToBackground) {
            wentToBackground = false;
            return true;
        }
        return false;

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        ++startedActivityCount;
        // Example: the first activity starts, the count goes from 0 to 1, and it becomes
        // currentActivity. On rotation the count goes 1, 0, 1, but changingConfigurations is true,
        // so neither branch fires.
        if (startedActivityCount == 1 && !changingConfigurations) {
            Log.d("MyApplication", "state-1 in foreground");
            currentActivity = activity;
        }

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        changingConfigurations = activity.isChangingConfigurations();
        --startedActivityCount;
        if (startedActivityCount == 0 && !changingConfigurations) {
            wentToBackground = true;
            // The app has entered the background
            Log.d("MyApplication", "state-1 in background");
        }
    }

    public void onCreate() {
        super.onCreate();
        LogDatabase.open(this);

        MobileAds.initialize(this, MyApplication::logInitStatus);
        this.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }
}

/*
 * Application base that tracks the foreground activity and loads and shows one AdMob app-open ad
 * at a time. loadAd fetches an ad only when there is no fresh cached one, a current activity
 * exists and the subclass supplies a non-empty ad unit id. The first successful load in the
 * process is shown at once through showAdIfAvailable; later loads are only cached. Dismissing the
 * ad, or failing to show it, clears the cache and starts a new load. isShowingAd and firstAdLoaded
 * are static and so shared by every instance, while the cached ad, its load time and
 * currentActivity belong to each instance.
 */
package com.quanotra.basemodule.admobads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.util.AppUtils;

import ads.AdRequestFactory;

public abstract class AdmobAppOpenMgr extends MultiDexApplication implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Null means no ad is cached; it is set on a successful load and cleared after the ad is
     * dismissed or fails to show.
     */
    private AppOpenAd appOpenAd = null;
    private static boolean isShowingAd = false;
    /**
     * Static, so only the first successful load in the process triggers an automatic show.
     */
    private static boolean firstAdLoaded = false;
    protected Activity currentActivity;
    /**
     * Epoch milliseconds of the last successful load; it stays 0 until then, when appOpenAd is
     * null anyway.
     */
    private long loadTime = 0;

    /**
     * An empty or null-checked empty id makes loadAd return without requesting anything.
     */
    public abstract String getAdUnitId();

    public void loadAd() {
        // Do not load an ad if an unused one is still available.
        if (isAdAvailable()) {
            return;
        }

        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AdmobAppOpenMgr.this.appOpenAd = ad;
                        AdmobAppOpenMgr.this.loadTime = (new Date()).getTime();
                        if (!firstAdLoaded) {
                            firstAdLoaded = true;
                            showAdIfAvailable();
                        }
                    }

                    // A failed load changes nothing, so the next showAdIfAvailable call tries
                    // loading again.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };

        if (AppUtils.isEmpty(getAdUnitId())) {
            Log.d("AdmobAppOpenMgr", "AdmobAppOpen Ad is null.");
            return;
        }

        if (currentActivity == null) {
            Log.d("AdmobAppOpenMgr", "Current activity is null.");
            return;
        }

        // The request is built from the current activity, while the ad itself loads with the
        // application as context and in portrait orientation.
        AdRequest request = AdRequestFactory.createAdRequest(currentActivity);
        AppOpenAd.load(
                this,
                getAdUnitId(),
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    /**
     * Check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadedWithinHours(long numHours) {
        // An ad loaded 3.5 hours ago gives 12,600,000 ms, below 4 × 3,600,000 = 14,400,000, so it
        // counts as fresh; at exactly 4 hours it no longer does.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // A cached ad older than four hours counts as absent, so loadAd will replace it.
        return appOpenAd != null && wasLoadedWithinHours(4);
    }

    /**
     * Shows the ad if one isn't already showing, otherwise loads a new one.
     */
    public void showAdIfAvailable() {
        // If the app open ad is already showing, do not show the ad again. Without a current
        // activity the ad is kept for a later call.
        if (!isShowingAd && isAdAvailable() && currentActivity != null) {
            Log.d("AdmobAppOpenMgr", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AdmobAppOpenMgr.this.appOpenAd = null;
                            // Clearing the flag lets the next showAdIfAvailable call proceed, and
                            // loadAd fetches a replacement.
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The ad that failed is dropped, so isAdAvailable() is false and a new
                            // one loads.
                            AdmobAppOpenMgr.this.appOpenAd = null;
                            loadAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The flag is raised only once the ad is on screen, not when show() is
                            // called.
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AdmobAppOpenMgr", "Can not show ad.");
            // loadAd returns at once while a fresh ad is cached, so when showing is blocked only
            // by a visible ad or a missing activity, nothing new is fetched.
            loadAd();
        }
    }


    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        // After the first process stop this object is removed from ProcessLifecycleOwner and
        // receives no further process lifecycle events.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Tracking both start and resume keeps currentActivity pointing at the most recent visible
        // activity, which show() and the ad request use.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared whichever activity is destroyed; loads and shows then wait until another
        // activity starts or resumes.
        currentActivity = null;
    }
}

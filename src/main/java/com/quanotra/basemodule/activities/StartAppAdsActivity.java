/*
 * Base of the activity chain. It builds each screen from a shared base layout with top, middle and
 * bottom containers, sends setContentView and findViewById to the middle container, and holds the
 * static ad-state integers that the ad layers and the splash screen read and write. onCreate
 * inflates the base layout, installs a crash handler and shows the ad container chosen by
 * adPosition. With layoutVariant 35 it uses an alternate layout and leaves the middle container
 * unset. onResume records the activity as the active one. releaseAds, setupBannerAds and the
 * full-screen ad hooks are empty here and are overridden by the ad layers; finish calls
 * releaseAds.
 */
package com.quanotra.basemodule.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.util.AppUtils;

import com.quanotra.basemodule.MyApplication;

import crash.CrashHandler;

import com.quanotra.basemodule.R;

public abstract class StartAppAdsActivity extends LocationPermissionActivity implements DefaultLifecycleObserver, NavController.OnDestinationChangedListener {

    /**
     * Static, so shared by every activity in the process. -1 is the reset value that the ad
     * layers' releaseAds restores.
     */
    public static int adStateMain = -1;
    public static int adStateAux = -1;
    public static int adStateBanner = -1;
    public static int adStateInterstitial = -1;
    public static int adStateReward = -1;
    public static int adStateSplash = -1;
    public static int adStateFourth = -1;
    public static int adStateFifth = -1;
    public static int adStateFbInterstitial = -1;
    public static int adStateSeventh = -1;
    public static int adStateEighth = -1;
    public static int adStateNinth = -1;
    /**
     * Simple class name of the activity resumed last; releaseAds matches against it by suffix.
     */
    public static String activeActivityName;
    /**
     * Found in onCreate; middleContainer stays null with layout variant 35.
     */
    public FrameLayout topContainer, middleContainer, bottomContainer;
    public boolean adsAllowed;
    public int backAdInterval = 1;
    public boolean adsVisible, adsLoaded;
    protected boolean resumedOnce;
    protected int resumeAdInterval = 1;
    protected AppBarConfiguration appBarConfiguration;
    public String activityName = "";
    private Fragment currentFragment;
    /**
     * Must be set before onCreate runs to choose the alternate layout.
     */
    protected int layoutVariant = -1;
    public AdPosition adPosition = AdPosition.NONE;

    /**
     * Replaces the container's content with the view and returns it, or returns null for a null
     * view or container. The view is first detached from any earlier parent, because Android
     * throws IllegalStateException when a view that already has a parent is added.
     */
    private View addViewToContainer(ViewGroup container, View view, AdPosition position, boolean show) {

        if (view == null) {
            AppUtils.log(this, false, "AddingOnTop", "Adding on top view is null.");
            return null;
        }

        if (container == null) {
            return null;
        }

        container.removeAllViews();

        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        container.addView(view);
        // Invalidation and relayout are posted to the UI thread.
        runOnUiThread(() -> refreshGroup(container));

        return view;
    }

    private static void refreshGroup(ViewGroup container) {
        container.postInvalidate();
        container.requestLayout();
    }



    protected View addBottomView(View view, boolean show) {
        return this.addViewToContainer(bottomContainer, view, AdPosition.ON_BOTTOM, show);
    }

    protected View addTopView(View view, boolean show) {
        return this.addViewToContainer(topContainer, view, AdPosition.ON_TOP, show);
    }

    /**
     * NONE adds nothing.
     */
    public void addViewAt(View view, AdPosition position, boolean show) {
        if (position == AdPosition.ON_TOP) {
            addTopView(view, show);
        } else if (position == AdPosition.ON_BOTTOM) {
            addBottomView(view, show);
        }
    }

    public void releaseAds() {
    }

    public View findActivityView(int id) {
        // Searches the whole window, bypassing the middle-container scoping of findViewById.
        return super.findViewById(id);
    }

    public abstract String getAppId();

    public abstract String getAppName();

    public abstract String getStoreUrl();

    public abstract String getShareUrl();

    @Override
    public <T extends View> T findViewById(int viewId) {
        // Once onCreate has set middleContainer, lookups cover only the loaded content, so views
        // in the top and bottom containers are not found this way. Before that, or with variant
        // 35, the whole window is searched.
        if (middleContainer == null) {
            return super.findViewById(viewId);
        } else {
            return middleContainer.findViewById(viewId);
        }
    }


    // releasing banners
    public void finish() {
        super.finish();
        releaseAds();
    }

    public void setupBannerAds() {
    }


    public boolean checkBackgroundFlag() {
        // Consumes the application's background flag, so only the first caller after a background
        // transition sees true.
        return ((MyApplication) getApplication()).wasInBackground();
    }

    public boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(Navigation.findNavController(this, R.id.middle_container), appBarConfiguration) || super.onSupportNavigateUp();
    }


    public void loadLayoutById(int layoutId) {
        try {
            // Inflating with attachToRoot false gives the view the container's layout params
            // without adding it; loadLayout adds it.
            View view = getLayoutInflater().inflate(layoutId, middleContainer, false);
            loadLayout(view);
        } catch (Exception e) {
            // A bad layout id or an inflation error is logged instead of thrown.
            AppUtils.log(this, true, "Error: adding on middle", "Layout not find with layoutId, please check.");
        }
    }

    public void showFullScreenAd(int interval) {
    }

    public void showFullScreenAdOnBack() {
    }

    public void loadLayout(View view) {
        // With no middle container, content loading is skipped.
        if (middleContainer == null) {
            return;
        }
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
        }
        middleContainer.removeAllViews();
        middleContainer.addView(view);
        middleContainer.postInvalidate();
    }


    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the parent's setContentView because this class's own overrides send layouts to the
        // middle container, which does not exist yet.
        super.setContentView(layoutVariant == 35 ? R.layout.base_layout_alt : R.layout.base_layout);
        topContainer = super.findViewById(R.id.top_container);
        bottomContainer = super.findViewById(R.id.bottom_container);
        if (layoutVariant != 35) {
            middleContainer = super.findViewById(R.id.middle_container);
        }
        try {
            // Registers the activity as an observer of its own lifecycle; a failure is ignored.
            getLifecycle().addObserver(this);
        } catch (Exception ignored) {
        }
        // Replaces the process-wide default handler on each activity creation, so the handler of
        // the activity created last is the one in effect.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        if (adPosition == AdPosition.ON_BOTTOM) {
            bottomContainer.setVisibility(View.VISIBLE);
        } else if (adPosition == AdPosition.ON_TOP) {
            topContainer.setVisibility(View.VISIBLE);
        }
    }

    protected void onPause() {
        super.onPause();
    }

    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    public void onResume() {
        super.onResume();
        // The resumed screen is the active one, whose ads releaseAds tears down when it finishes.
        activeActivityName = activityName;
        if (!resumedOnce) {
            resumedOnce = true;
        }
    }

    @Override
    public void setContentView(int layoutId) {
        // A subclass calling setContentView after super.onCreate gets its layout placed inside the
        // middle container instead of replacing the base layout.
        loadLayoutById(layoutId);
    }

    @Override
    public void setContentView(View view) {
        loadLayout(view);
    }


    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    public void onStart(@NonNull LifecycleOwner owner) {
        // The LifecycleOwner callbacks delegate to the DefaultLifecycleObserver defaults, which do
        // nothing.
        DefaultLifecycleObserver.super.onStart(owner);
    }

    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }
}

// Stand-in for Audience Network's InterstitialAd: loads on the main looper; a show is displayed, then dismissed, and uses the ad up.
package com.facebook.ads;

import android.content.Context;

import standin.AdFlow;

public class InterstitialAd implements Ad {

    private final AdLoad adLoad;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.adLoad = new AdLoad(this, placementId);
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        listener = config.listener;
        adLoad.load(listener);
    }

    public boolean isAdLoaded() {
        return adLoad.loaded;
    }

    public boolean isAdInvalidated() {
        return adLoad.isInvalidated();
    }

    /**
     * In this stub a shown ad is dismissed on the next main-looper turn with no user action,
     * unlike the real ad, which stays until closed.
     */
    public boolean show() {
        if (!adLoad.loaded) {
            return false;
        }
        adLoad.loaded = false;
        InterstitialAdListener shownWith = listener;
        AdFlow.show(() -> shownWith.onInterstitialDisplayed(this),
                () -> shownWith.onInterstitialDismissed(this));
        return true;
    }

    public void destroy() {
        adLoad.destroy();
    }
}

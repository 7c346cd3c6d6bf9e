// Stand-in for an Audience Network ad's load state, shared by AdView and InterstitialAd.
package com.facebook.ads;

import standin.AdFlow;

class AdLoad {

    private final Ad ad;
    private final String placementId;
    boolean loaded;
    private boolean destroyed;

    AdLoad(Ad ad, String placementId) {
        this.ad = ad;
        this.placementId = placementId;
    }

    void load(AdListener listener) {
        loaded = false;
        AdFlow.load(placementId, () -> destroyed, () -> {
            loaded = true;
            listener.onAdLoaded(ad);
        }, () -> listener.onError(ad, new AdError(1, "No placement id")));
    }

    /** Invalidated until loaded, and again once destroyed or used up. */
    boolean isInvalidated() {
        return !loaded || destroyed;
    }

    void destroy() {
        destroyed = true;
        loaded = false;
    }
}

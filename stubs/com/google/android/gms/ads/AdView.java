// Stand-in for Google Mobile Ads' banner AdView: an empty view whose load completes on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdFlow;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };
    private boolean loading;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        AdFlow.load(adUnitId, () -> destroyed, () -> finishLoad(null),
                () -> finishLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST)));
    }

    private void finishLoad(LoadAdError error) {
        loading = false;
        if (error == null) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(error);
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * These do nothing in this stub. The real AdView pauses and resumes its ad, refresh included.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}

// Stand-in for Audience Network's banner AdView: an empty view whose load completes on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private final AdLoad adLoad;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adLoad = new AdLoad(this, placementId);
        this.adSize = adSize;
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        adLoad.load(config.listener);
    }

    public boolean isAdInvalidated() {
        return adLoad.isInvalidated();
    }

    public void destroy() {
        adLoad.destroy();
    }
}

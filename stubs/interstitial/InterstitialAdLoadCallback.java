// Stand-in for the AdMob interstitial load callback.
package interstitial;

import admob.AdLoadError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd2 ad) {
    }

    public void onAdFailedToLoad(AdLoadError loadAdError) {
    }
}

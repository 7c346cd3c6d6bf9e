// Stand-in for the AdMob ad listener the ads package extends.
package admob;

public abstract class AdBaseListener {

    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToLoad(AdLoadError loadAdError) {
    }

    public void onAdLoaded() {
    }
}

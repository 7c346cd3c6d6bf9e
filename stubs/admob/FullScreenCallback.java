// Stand-in for the AdMob full-screen callback the ads package sets on an interstitial.
package admob;

public abstract class FullScreenCallback {

    public void onDismissed() {
    }
}

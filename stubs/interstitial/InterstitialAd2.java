// Stand-in for the AdMob interstitial: loads on the main looper, shows, then is dismissed.
package interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import admob.AdLoadError;
import admob.FullScreenCallback;
import standin.AdFlow;

public class InterstitialAd2 {

    private FullScreenCallback callback = new FullScreenCallback() {
    };

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        AdFlow.load(adUnitId, () -> loadCallback.onAdLoaded(new InterstitialAd2()),
                () -> loadCallback.onAdFailedToLoad(
                        new AdLoadError(AdLoadError.INVALID_REQUEST)));
    }

    public void setFullScreenCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenCallback shownWith = callback;
        AdFlow.show(() -> {
        }, shownWith::onDismissed);
    }
}

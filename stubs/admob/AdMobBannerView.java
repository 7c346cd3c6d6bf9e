// Stand-in for the AdMob banner view: an empty view whose load completes on the main looper.
package admob;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;

import standin.AdFlow;

public class AdMobBannerView extends FrameLayout {

    private AdSizes adSize;
    private String adUnitId;
    private AdBaseListener listener = new AdBaseListener() {
    };
    private boolean loading;
    private boolean destroyed;

    public AdMobBannerView(Context context) {
        super(context);
    }

    public void setAdSize(AdSizes adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdBaseListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        AdFlow.load(adUnitId, () -> destroyed, () -> finishLoad(null),
                () -> finishLoad(new AdLoadError(AdLoadError.INVALID_REQUEST)));
    }

    private void finishLoad(AdLoadError error) {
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

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}

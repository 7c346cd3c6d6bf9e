/*
 * Builds the ad request used by both the banner and the interstitial loaders, attaching a Facebook
 * mediation extras bundle that asks for the native banner format.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {
    public static AdRequest createAdRequest(Context context) {
        Bundle extras = new FacebookExtras()
                .setNativeBanner(true)
                .build();
        return new AdRequest.Builder()
                .addNetworkExtrasBundle(FacebookAdapter.class, extras)
                .build();
    }
}

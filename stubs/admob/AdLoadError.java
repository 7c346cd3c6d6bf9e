// Stand-in for the AdMob load error the ads package reads the code of.
package admob;

import com.google.android.gms.ads.LoadAdError;

public class AdLoadError extends LoadAdError {

    public AdLoadError(int code) {
        super(code);
    }
}

// Stand-in for the AdMob banner size: an adaptive size for a width in dp.
package admob;

import android.content.Context;

public class AdSizes {

    private final int widthDp;

    private AdSizes(int widthDp) {
        this.widthDp = widthDp;
    }

    public static AdSizes forWidth(Context context, int widthDp) {
        return new AdSizes(widthDp);
    }
}

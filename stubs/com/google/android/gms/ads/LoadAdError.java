// Stand-in for Google Mobile Ads' LoadAdError; its codes are AdRequest's ERROR_CODE_ values.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code) {
        super(code);
    }
}

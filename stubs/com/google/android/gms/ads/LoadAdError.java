// Stand-in for Google Mobile Ads' LoadAdError; code 1 is an invalid request (no ad unit id).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public static final int INVALID_REQUEST = 1;

    public LoadAdError(int code) {
        super(code);
    }
}

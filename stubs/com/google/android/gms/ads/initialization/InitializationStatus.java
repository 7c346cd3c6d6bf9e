// Stand-in for Google Mobile Ads' InitializationStatus: the stand-in SDK is ready at once.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {

    @Override
    public String toString() {
        return "ready";
    }
}

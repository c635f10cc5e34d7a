/*
 * Stand-in for Google Mobile Ads' AdRequest, which no registry serves here. It carries nothing:
 * the stand-in ad views and interstitial only need to be given one.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

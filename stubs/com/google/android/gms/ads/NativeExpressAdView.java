/*
 * Stand-in for Google Mobile Ads' native express view, which no registry serves here: it shows
 * the same "Ad" placeholder as the banner once loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends BaseAdView {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

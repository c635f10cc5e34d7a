/*
 * Stand-in for the ad views of Google Mobile Ads, which no registry serves here. No ad service is
 * asked: a loaded view shows a plain placeholder marked "Ad"; a destroyed one loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BaseAdView extends TextView {
    boolean destroyed;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest request) {
        if (request == null || destroyed) {
            return;
        }
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
        setText("Ad");
    }
}

/*
 * Stand-in for Google Mobile Ads' banner view, which no registry serves here: a paused banner
 * keeps its placeholder, a destroyed one is cleared and loads nothing more.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends BaseAdView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The placeholder stays as it is. */
    public void resume() {
    }

    /** The placeholder stays as it is. */
    public void pause() {
    }

    public void destroy() {
        destroyed = true;
        setText(null);
        setBackground(null);
    }
}

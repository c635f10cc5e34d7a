/*
 * Stand-in for Google Mobile Ads' banner view, which no registry serves here. a(), b() and c()
 * are resume, pause and destroy: a paused banner keeps its placeholder, a destroyed one is
 * cleared and loads nothing more.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends BaseAdView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Resume: the placeholder stays as it is. */
    public void a() {
    }

    /** Pause: the placeholder stays as it is. */
    public void b() {
    }

    public void c() {
        destroyed = true;
        setText(null);
        setBackground(null);
    }
}

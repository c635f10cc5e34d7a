/*
 * Stand-in for Google Mobile Ads' ad listener, which no registry serves here: a(int) the ad
 * failed to load, a() it loaded, c() it was closed.
 */
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a(int errorCode) {
    }

    public void a() {
    }

    public void c() {
    }
}

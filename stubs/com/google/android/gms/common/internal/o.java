/*
 * Replacement for the Play services null check that the Firebase classes call; Play services are
 * not served here.
 */
package com.google.android.gms.common.internal;

public final class o {
    private o() {
    }

    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}

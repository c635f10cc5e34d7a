/*
 * Replacement for Firebase's event payload that tells of a change of the data collection default;
 * Firebase is not served here.
 */
package com.google.firebase;

public class a_2 {
    public final boolean a;

    public a_2(boolean enabled) {
        this.a = enabled;
    }
}

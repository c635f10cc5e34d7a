/*
 * Replacement for Firebase's analytics connector interface, which is not served here: a listener
 * registration for an origin (handle a_3, listener b_2), events and user properties.
 */
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface a_2 {
    a_3 a(String origin, b_2 listener);

    void a(String origin, String name, Bundle params);

    void a(String origin, String name, Object value);

    /** The handle of a registered listener. */
    interface a_3 {
    }

    /** A listener of an SDK origin. */
    interface b_2 {
    }
}

/*
 * Replacement for Firebase's event publisher, which is not served here.
 */
package com.google.firebase.a;

public interface c {
    void a(a_2<?> event);
}

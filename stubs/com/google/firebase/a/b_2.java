/*
 * Replacement for Firebase's event handler, which is not served here.
 */
package com.google.firebase.a;

public interface b_2<T> {
    void a(a_2<T> event);
}

/*
 * Replacement for Firebase's event subscriber, which is not served here: without an executor, the
 * subscriber's own is used.
 */
package com.google.firebase.a;

import java.util.concurrent.Executor;

public interface d {
    <T> void a(Class<T> type, Executor executor, b_2<? super T> handler);

    <T> void a(Class<T> type, b_2<? super T> handler);
}

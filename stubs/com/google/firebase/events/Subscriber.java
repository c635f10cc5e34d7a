/*
 * Replacement for Firebase's event subscriber: without an executor, the subscriber's own is used.
 * The served firebase-components also asks for an unsubscribe, which this app's bus does not have.
 */
package com.google.firebase.events;

import java.util.concurrent.Executor;

public interface Subscriber {
    <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler);

    <T> void subscribe(Class<T> type, EventHandler<? super T> handler);
}

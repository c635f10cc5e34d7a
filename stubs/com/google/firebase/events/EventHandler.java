/*
 * Replacement for Firebase's event handler, which is not served here with the Subscriber that this
 * app's bus implements (see Subscriber).
 */
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(Event<T> event);
}

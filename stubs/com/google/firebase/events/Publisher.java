/*
 * Replacement for Firebase's event publisher, which is not served here with the Subscriber that
 * this app's bus implements (see Subscriber).
 */
package com.google.firebase.events;

public interface Publisher {
    void publish(Event<?> event);
}

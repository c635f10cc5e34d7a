/*
 * Replacement for Firebase's event, which is not served here with the Subscriber that this app's
 * bus implements (see Subscriber).
 */
package com.google.firebase.events;

import com.google.android.gms.common.internal.Preconditions;

public class Event<T> {
    private final Class<T> type;
    private final T payload;

    public Event(Class<T> type, T payload) {
        this.type = Preconditions.checkNotNull(type);
        this.payload = Preconditions.checkNotNull(payload);
    }

    public Class<T> getType() {
        return type;
    }

    public T getPayload() {
        return payload;
    }
}

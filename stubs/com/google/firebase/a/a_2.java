/*
 * Replacement for Firebase's event, which is not served here: a() is its type, b() its payload.
 */
package com.google.firebase.a;

public class a_2<T> {
    private final Class<T> type;
    private final T payload;

    public a_2(Class<T> type, T payload) {
        this.type = com.google.android.gms.common.internal.Preconditions.checkNotNull(type);
        this.payload = com.google.android.gms.common.internal.Preconditions.checkNotNull(payload);
    }

    public Class<T> a() {
        return type;
    }

    public T b() {
        return payload;
    }
}

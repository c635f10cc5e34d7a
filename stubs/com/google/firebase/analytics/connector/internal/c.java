/*
 * Replacement for the bridge between the measurement service and the in-app messaging origin's
 * listener ("fiam"); Firebase is not served here. It holds the two together.
 */
package com.google.firebase.analytics.connector.internal;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.analytics.connector.a_2;

public final class c {
    final AppMeasurement measurement;
    final a_2.b_2 listener;

    public c(AppMeasurement measurement, a_2.b_2 listener) {
        this.measurement = measurement;
        this.listener = listener;
    }
}

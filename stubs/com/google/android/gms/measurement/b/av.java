/*
 * Replacement for the measurement service, which is not served here: it is built from its start
 * options and hands out its client, i().
 */
package com.google.android.gms.measurement.b;

import android.content.Context;

import com.google.android.gms.measurement.AppMeasurement;

public final class av {
    private final AppMeasurement measurement;

    private av(l options) {
        measurement = new AppMeasurement(options.dataCollectionEnabled);
    }

    public static av a(Context context, l options) {
        return new av(options);
    }

    public AppMeasurement i() {
        return measurement;
    }
}

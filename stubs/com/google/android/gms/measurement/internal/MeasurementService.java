/*
 * Replacement for the measurement service, which is not served here: it is built from its start
 * options and hands out its client.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.measurement.AppMeasurement;

public final class MeasurementService {
    private final AppMeasurement measurement;

    private MeasurementService(MeasurementOptions options) {
        measurement = new AppMeasurement(options.dataCollectionEnabled);
    }

    public static MeasurementService getInstance(Context context, MeasurementOptions options) {
        return new MeasurementService(options);
    }

    public AppMeasurement getAppMeasurement() {
        return measurement;
    }
}

/*
 * Replacement for the measurement service's start options, which are not served here: collection
 * is on unless the bundle's dataCollectionDefaultEnabled says otherwise.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class MeasurementOptions {
    final boolean dataCollectionEnabled;

    private MeasurementOptions(boolean dataCollectionEnabled) {
        this.dataCollectionEnabled = dataCollectionEnabled;
    }

    public static MeasurementOptions fromBundle(Bundle bundle) {
        return new MeasurementOptions(bundle.getBoolean("dataCollectionDefaultEnabled", true));
    }
}

/*
 * Replacement for the measurement service's start options, which are not served here: collection
 * is on unless the bundle's dataCollectionDefaultEnabled says otherwise.
 */
package com.google.android.gms.measurement.b;

import android.os.Bundle;

public final class l {
    final boolean dataCollectionEnabled;

    private l(boolean dataCollectionEnabled) {
        this.dataCollectionEnabled = dataCollectionEnabled;
    }

    public static l a(Bundle bundle) {
        return new l(bundle.getBoolean("dataCollectionDefaultEnabled", true));
    }
}

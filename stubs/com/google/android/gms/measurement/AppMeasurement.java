/*
 * Replacement for the measurement service's client, which is not served here. It writes each
 * event and user property it takes to the Android log (tag AppMeasurement) and takes none while
 * collection is disabled.
 */
package com.google.android.gms.measurement;

import android.os.Bundle;
import android.util.Log;

public class AppMeasurement {
    private static final String TAG = "AppMeasurement";
    private volatile boolean enabled;

    public AppMeasurement(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMeasurementEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void logEventInternal(String origin, String name, Bundle params) {
        if (enabled) {
            Log.i(TAG, "Event " + name + " from " + origin + ": " + params);
        }
    }

    public void setUserPropertyInternal(String origin, String name, Object value) {
        if (enabled) {
            Log.i(TAG, "User property " + name + " from " + origin + " = " + value);
        }
    }
}

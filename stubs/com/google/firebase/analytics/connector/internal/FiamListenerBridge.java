/*
 * Replacement for the bridge between the measurement service and the in-app messaging origin's
 * listener ("fiam"); Firebase is not served here. It holds the two together.
 */
package com.google.firebase.analytics.connector.internal;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

public final class FiamListenerBridge {
    final AppMeasurement measurement;
    final AnalyticsConnectorListener listener;

    public FiamListenerBridge(AppMeasurement measurement, AnalyticsConnectorListener listener) {
        this.measurement = measurement;
        this.listener = listener;
    }
}

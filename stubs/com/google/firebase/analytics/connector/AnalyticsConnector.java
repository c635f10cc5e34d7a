/*
 * Replacement for Firebase's analytics connector interface, which is not served here: a listener
 * registration for an origin, events and user properties.
 */
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin,
            AnalyticsConnectorListener listener);

    void logEvent(String origin, String name, Bundle params);

    void setUserProperty(String origin, String name, Object value);

    /** The handle of a registered listener. */
    interface AnalyticsConnectorHandle {
    }

    /** A listener of an SDK origin. */
    interface AnalyticsConnectorListener {
    }
}

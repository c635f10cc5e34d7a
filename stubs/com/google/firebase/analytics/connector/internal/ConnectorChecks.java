/*
 * Replacement for the analytics connector's checks, which are not served here, after Firebase
 * Analytics' documented naming rules.
 */
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

public final class ConnectorChecks {
    private static final List<String> ORIGINS = Arrays.asList("fcm", "fiam", "crash");
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};
    private static final int MAX_NAME_LENGTH = 40;
    private static final int MAX_USER_PROPERTY_LENGTH = 24;
    private static final int MAX_PARAMS = 25;
    private static final int MAX_VALUE_LENGTH = 100;

    private ConnectorChecks() {
    }

    /** Whether origin is one of the SDK origins. */
    public static boolean isSupportedOrigin(String origin) {
        return ORIGINS.contains(origin);
    }

    /** Whether the event name is valid and the event has at most 25 parameters. */
    public static boolean isValidEvent(String name, Bundle params) {
        return isValidName(name, MAX_NAME_LENGTH) && params.size() <= MAX_PARAMS;
    }

    /** Whether every parameter name is valid and every String value short enough. */
    public static boolean areValidParams(String origin, String name, Bundle params) {
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (!isValidName(key, MAX_NAME_LENGTH)
                    || (value instanceof String && ((String) value).length() > MAX_VALUE_LENGTH)) {
                return false;
            }
        }
        return true;
    }

    /** Whether the user property name is valid. */
    public static boolean isValidUserProperty(String origin, String name) {
        return isValidName(name, MAX_USER_PROPERTY_LENGTH);
    }

    private static boolean isValidName(String name, int maxLength) {
        if (name == null || name.length() > maxLength || !name.matches("[A-Za-z][A-Za-z0-9_]*")) {
            return false;
        }
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }
}

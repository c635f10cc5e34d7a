/*
 * Replacement for Firebase's app object, which is not served here: its name, and whether data
 * collection is on by default.
 */
package com.google.firebase;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private final String name;
    private final boolean dataCollectionDefaultEnabled;

    public FirebaseApp(String name, boolean dataCollectionDefaultEnabled) {
        this.name = name;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
    }

    /** Whether this is the default app. */
    public boolean isDefaultApp() {
        return DEFAULT_APP_NAME.equals(name);
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }
}

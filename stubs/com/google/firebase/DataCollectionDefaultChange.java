/*
 * Replacement for Firebase's event payload that tells of a change of the data collection default;
 * Firebase is not served here.
 */
package com.google.firebase;

public class DataCollectionDefaultChange {
    public final boolean enabled;

    public DataCollectionDefaultChange(boolean enabled) {
        this.enabled = enabled;
    }
}

package com.welnerio.ults;

import android.util.Log;

public class Logger {
    private static final String TAG = "welnerio";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}

package com.welnerio.ults;

import android.content.Context;
import android.content.SharedPreferences;

import com.welnerio.R;

/**
 * The user's settings, kept in the app's preferences file. The rating status is "1" once the
 * user has chosen to rate the app, "0" before.
 */
public class AppPreferences {
    private static final String RATING_STATUS_KEY = "rating_status";
    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences(context.getString(R.string.my_prefer_file_name), Context.MODE_PRIVATE);
    }

    public String getRatingStatus() {
        return prefs.getString(RATING_STATUS_KEY, "0");
    }

    public void setRatingStatus(String status) {
        prefs.edit().putString(RATING_STATUS_KEY, status).commit();
    }
}

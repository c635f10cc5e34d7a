/*
 * Holds one shared AdManager that sets up an interstitial ad from string resources, loads banner
 * and interstitial ads with fresh requests, and shows the interstitial at most once per three
 * minutes. The last show time is kept in preferences under a key from string resources.
 * showInterstitialIfDue can only show an ad that an earlier loadInterstitial call has finished
 * loading.
 */
package com.welnerio.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welnerio.R;
import com.welnerio.ults.Logger;
import com.welnerio.ults.PreferencesWrapper;

public class AdManager {
    private static AdManager instance;
    private Context context;
    private SharedPreferences prefs;
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    private boolean paused = false;
    private AdView adView;

    public AdManager(Context context) {
        this.context = context;
        initAds();
    }

    private void initAds() {
        prefs = new PreferencesWrapper(context, context.getSharedPreferences(context.getString(R.string.my_prefer_file_name), Context.MODE_PRIVATE));
        // Interstitial
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.admob_id_intertitial));
    }

    /**
     * Returns the first AdManager created here, and later callers' contexts are ignored. The first
     * caller's context is therefore kept in a static field.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    public void loadInterstitial() {
        interstitialAd.loadAd(buildAdRequest());
    }

    /**
     * Accepts any View but only remembers it when it is an AdView. A non-AdView argument still
     * reloads the banner remembered earlier, if there is one.
     */
    public void loadBanner(View adView) {
        if (adView instanceof AdView) {
            this.adView = (AdView) adView;
        }
        if (this.adView != null)
            this.adView.loadAd(buildAdRequest());
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Each call builds a new default request and also stores it in adRequest, overwriting the
     * previous one.
     */
    public AdRequest buildAdRequest() {
        adRequest = new AdRequest.Builder().build();
        return adRequest;
    }

    /**
     * Returns true only when an ad was shown. Example: last show at 1,000,000 ms and now 1,170,000
     * ms gives 170,000 < 180,000, so nothing is shown; at 1,180,000 ms it is due. A missing time
     * reads as -1 and counts as due.
     */
    public boolean showInterstitialIfDue() {
        long lastTime = prefs.getLong(context.getString(R.string.my_prefer_ad_time_key), -1);
        long currentTime = System.currentTimeMillis();
        // Show interval 3 minutes
        if (lastTime == -1 || currentTime - lastTime >= 3 * 60 * 1000) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                // The time is saved only after a successful show, so an ad that has not finished
                // loading leaves the interval open for the next call.
                prefs.edit().putLong(context.getString(R.string.my_prefer_ad_time_key), currentTime).commit();
                return true;
            } else {
                Logger.log("Interstitial ad was not ready to be shown.");
            }
        }
        return false;
    }


    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public boolean isPaused() {
        return paused;
    }
}

/*
 * Base for the app's screens. onCreate inflates the subclass layout, binds its views with
 * ButterKnife and asks the subclass for a LifecycleListener, then forwards each later lifecycle
 * callback to that listener when one was given. It keeps the static AppController.isPaused flag in
 * step with the foreground state. Back goes through the fragment back stacks before reaching
 * onExitRequested, and showAdThenStart can put an AdManager interstitial in front of opening
 * another screen.
 */
package com.welnerio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.welnerio.core.AdManager;
import com.welnerio.ults.AppController;
import com.welnerio.ults.LifecycleListener;
import com.welnerio.ults.Logger;

public abstract class BaseActivity extends AppCompatActivity {
    private LifecycleListener lifecycleListener;
    private Unbinder unbinder;

    /**
     * Extras are added only when given, so a null bundle starts the target with a bare intent.
     */
    private void startTargetActivity(Activity activity, Class target, Bundle extras) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * There are three paths: a loaded ad that is not shown starts the target at once; a shown ad
     * defers the start to onAdClosed; an unloaded ad starts a load, and onAdLoaded or
     * onAdFailedToLoad decides. Each call sets a new listener on the shared interstitial, so later
     * ad events start the most recent request's target.
     */
    public void showAdThenStart(final Activity activity, final Class target, final Bundle extras) {
        final AdManager adManager = AdManager.getInstance(this);
        if (adManager.getInterstitialAd().isLoaded()) {
            if (!adManager.showInterstitialIfDue()) {
                startTargetActivity(activity, target, extras);
            }
        } else {
            // Clears the pause left by an earlier close, so the load callbacks act for this
            // request.
            adManager.setPaused(false);
            adManager.loadInterstitial();
        }
        adManager.getInterstitialAd().setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // A failed reload after the close (paused) has nothing left to start.
                if (!adManager.isPaused()) {
                    BaseActivity.this.startTargetActivity(activity, target, extras);
                }
            }

            @Override
            public void onAdLoaded() {
                // An ad that loads for this request but is not due yet still lets the target start.
                if (!adManager.isPaused() && !adManager.showInterstitialIfDue()) {
                    BaseActivity.this.startTargetActivity(activity, target, extras);
                }
            }

            @Override
            public void onAdClosed() {
                // Paused is set first, so onAdLoaded skips showInterstitialIfDue until
                // showAdThenStart calls setPaused(false) again.
                adManager.setPaused(true);
                BaseActivity.this.startTargetActivity(activity, target, extras);
                adManager.loadInterstitial();
            }
        });
    }

    /**
     * Runs in onCreate after setContentView and binding, so bound views can be used here.
     * savedInstanceState is passed through unchanged.
     */
    public abstract void onActivityReady(Bundle bundle);

    @Override
    public Context getBaseContext() {
        // Callers of getBaseContext on these activities get the application context, not the
        // activity's own.
        return getApplicationContext();
    }

    public abstract int getLayoutId();

    public abstract LifecycleListener createLifecycleListener();

    public void onExitRequested() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // With entries on the activity back stack, Back pops one level. Only an empty stack
        // reaches onExitRequested, which finishes by default.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        Logger.log("Count: " + count);
        if (count > 0) {
            Fragment fragment = getSupportFragmentManager().getFragments().get(count);
            // Pops the child back stack when the fragment has one, else the activity's own
            (fragment != null && fragment.getChildFragmentManager().getBackStackEntryCount() > 0 ? fragment.getChildFragmentManager() : getSupportFragmentManager()).popBackStack();
            return;
        }
        onExitRequested();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks its views up.
        setContentView(getLayoutId());
        this.lifecycleListener = createLifecycleListener();
        // This is a static flag shared across the app. It is false after onCreate and onResume,
        // and true after onPause.
        AppController.isPaused = false;
        this.unbinder = ButterKnife.bind(this);
        // The listener is created before onActivityReady, but its onCreate runs only after it.
        onActivityReady(savedInstanceState);
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onCreate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener runs while the views are still bound, so it can release them.
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onDestroy();
        }
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppController.isPaused = true;
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppController.isPaused = false;
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onStop();
        }
    }
}

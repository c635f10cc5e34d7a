package com.welnerio.ults;

/**
 * Receives the lifecycle steps that BaseActivity hands on.
 */
public interface LifecycleListener {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}

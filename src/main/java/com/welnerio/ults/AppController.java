package com.welnerio.ults;

/**
 * App-wide flags: whether the current screen is paused, and whether fragment transactions may
 * be committed after the state is saved.
 */
public class AppController {
    public static boolean isPaused;
    public static boolean allowStateLoss;
}

package com.lib.common.utils;

import android.os.SystemClock;

/**
 * App-wide guard: a click within INTERVAL ms of the last accepted one counts as a double click.
 */
public class NoDoubleClickUtils {

    private static final long INTERVAL = 1000;
    private static long lastClickTime = Long.MIN_VALUE;

    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // A click before the last accepted one (the clock started again) is not a double click.
        if (lastClickTime != Long.MIN_VALUE && now >= lastClickTime && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

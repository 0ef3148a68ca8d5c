package com.dorvalor.plugin.core.report;

import android.util.Log;

/**
 * Reports a config value found different from the stored one.
 */
public class ChangeReporter {

    private static final String TAG = "ChangeReporter";

    public static void report(String key, String newValue, String oldValue) {
        Log.w(TAG, "config \"" + key + "\" changed: " + oldValue + " -> " + newValue);
    }
}

/*
 * Stand-in for Google Play services' analytics logger (see GoogleAnalytics): it writes to the Android
 * log at or above the level that was set.
 */
package com.google.android.gms.analytics;

import android.util.Log;

public class Logger {

    public static class LogLevel {
        public static final int VERBOSE = 0;
        public static final int WARNING = 2;
    }

    private int logLevel = LogLevel.WARNING;

    public void setLogLevel(int level) {
        logLevel = level;
    }

    void verbose(String message) {
        if (logLevel <= LogLevel.VERBOSE) {
            Log.v("GAv4", message);
        }
    }
}

/*
 * Stand-in for Google Play services' analytics client, which no registry here serves. One instance per
 * process hands out Trackers that log their hits through its Logger instead of sending them.
 */
package com.google.android.gms.analytics;

import android.app.Application;
import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Logger logger = new Logger();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** Nothing is sent by this stand-in, so a dry run changes nothing. */
    public void setDryRun(boolean dryRun) {
    }

    /** Hits are logged at once, so there is nothing to dispatch. */
    public void setLocalDispatchPeriod(int seconds) {
    }

    public Logger getLogger() {
        return logger;
    }

    /** This stand-in sends no automatic activity reports. */
    public void enableAutoActivityReports(Application application) {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId, logger);
    }

    public Tracker newTracker(int configResId) {
        // No configuration XML is read here, while the real client takes the tracking id from that
        // resource.
        return new Tracker("config " + configResId, logger);
    }
}

/*
 * At process start, configures the shared analytics instance and a tracker held in static fields:
 * hits are dispatched every 1800 seconds, and exception reporting, advertising id collection and
 * automatic activity tracking are all turned on.
 */
package com.zaltedex.inspirational_moral_stories.activity;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

//sets up the GA tracker
public class PrerakPrasangApp extends Application {

    public static GoogleAnalytics analytics;
    public static Tracker tracker;

    @Override
    public void onCreate() {
        analytics = GoogleAnalytics.getInstance(this);
        analytics.setLocalDispatchPeriod(1800);

        tracker = analytics.newTracker("UA-00000000-0");

        tracker.enableExceptionReporting(true);

        tracker.enableAdvertisingIdCollection(true);

        tracker.enableAutoActivityTracking(true);

    }






}

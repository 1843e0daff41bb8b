/*
 * Registers an ActivityLifecycleTracker, given this Application, at process start so it receives
 * lifecycle callbacks for every activity created afterwards.
 */
package com.example.application.usetime;

import android.app.Application;

import unnamed.ActivityLifecycleTracker;

public class UseTimeApplication extends Application {
    public Long lastTimestamp=null;
    public String currentActivity=null;
    public int activityCount=0;

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));

    }
}

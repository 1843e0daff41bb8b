package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.example.application.usetime.UseTimeApplication;

/**
 * Keeps the usage app's record of its own screens: how many are started, which one was last
 * shown and when.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final UseTimeApplication application;

    public ActivityLifecycleTracker(UseTimeApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and stopped calls come in pairs, so the count is the number of started screens,
        // 0 while none is visible.
        this.application.activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Stores the class name, so two screens of one class are not told apart.
        this.application.currentActivity = activity.getClass().getName();
        // The time is set on both resume and pause, so it marks the last time a screen came or
        // went.
        this.application.lastTimestamp = System.currentTimeMillis();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.application.lastTimestamp = System.currentTimeMillis();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.application.activityCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

package unnamed;

import android.app.Activity;

/**
 * Utility class to register activity lifecycle callbacks.
 */
public final class ActivityLifecycleRegistrar {
    /**
     * Registers lifecycle callbacks on the given activity.
     */
    public static void registerLifecycleCallbacks(final Activity activity) {
        // A new callbacks object is registered on each call, so repeated calls add duplicate
        // listeners.
        activity.registerActivityLifecycleCallbacks(new LifecycleReporter.Callbacks());
    }
}

/*
 * Hooks activities into lifecycle reporting. One method hands an event to the activity's
 * lifecycle, but only when that lifecycle is a ComponentLifecycleRegistry. The other installs one
 * headless reporting fragment per activity and, on API 29 and above, also registers lifecycle
 * callbacks on the activity directly.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class ActivityLifecycleUtil {
    public static void addLifecycleObserver(Activity activity, LifecycleEvent observer) {
        // Calling getClass() makes a null observer fail here with NullPointerException.
        observer.getClass();
        if (activity instanceof LifecycleHost) {
            ComponentLifecycle lifecycle = ((LifecycleHost) activity).getLifecycle();
            if (lifecycle instanceof ComponentLifecycleRegistry) {
                ((ComponentLifecycleRegistry) lifecycle).handleEvent(observer);
            }
        }
    }

    public static void initReportFragment(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            ActivityCallbacks.ActivityLifecycleCallbacks.Companion.getClass();
            ActivityLifecycleRegistrar.registerLifecycleCallbacks(activity);
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup stops a second call from adding a second fragment.
        // executePendingTransactions attaches the fragment at once instead of when the main thread
        // next runs the transaction.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction()
                    .add(new ActivityCallbacks(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }
}

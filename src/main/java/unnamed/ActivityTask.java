/*
 * Performs one ad call for an Activity as a Runnable: kind 0 preloads and any other kind loads the
 * ad. Any exception from the call is caught and dropped, so a failing ad never propagates to the
 * thread running the task.
 */
package unnamed;

import android.app.Activity;

public final class ActivityTask implements Runnable {
    public final int kind;
    public final AdBean3 target;
    public final Activity activity;

    public ActivityTask(AdBean3 adBean3, Activity activity, int kind) {
        this.kind = kind;
        this.target = adBean3;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Activity activity = this.activity;
        AdBean3 adBean3 = this.target;
        switch (kind) {
            case 0:
                try {
                    adBean3.preload(activity);
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                try {
                    adBean3.loadAd(activity);
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}

/*
 * A posted task that either shows a progress indicator or hides it at once, depending on the mode
 * given at construction.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

public final class DelayedVisibilityRunnable implements Runnable {
    public final int mode;
    public final ProgressIndicator view;

    /**
     * The mode is fixed for each instance, so showing and hiding need separate runnables.
     */
    public DelayedVisibilityRunnable(ProgressIndicator view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final ProgressIndicator view = this.view;
        // Mode 0 makes the indicator visible, and any other mode hands it to
        // ProgressIndicator.hideNow.
        switch (mode) {
            case 0: {
                final ProgressIndicator progressIndicator = view;
                if (progressIndicator.startTime > 0) {
                    SystemClock.uptimeMillis();
                }
                progressIndicator.setVisibility(View.VISIBLE);
                return;
            }
            default: {
               ProgressIndicator.hideNow(view);
                return;
            }
        }
    }
}

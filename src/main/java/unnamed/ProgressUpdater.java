/*
 * Runnable that sets the activity's progress bar to 95 times fraction, truncated to an int; a
 * fraction of 0.5 gives 47 and 1.0 gives 95.
 */
package unnamed;

import com.videoclip.VideoClipActivity;

public final class ProgressUpdater implements Runnable {
    public final VideoClipActivity activity;
    public final double fraction;

    public ProgressUpdater(VideoClipActivity activity, double fraction) {
        this.activity = activity;
        this.fraction = fraction;
    }

    @Override
    public final void run() {
        activity.getBinding().progressBar.setProgress((int) (95.0 * fraction));
    }
}

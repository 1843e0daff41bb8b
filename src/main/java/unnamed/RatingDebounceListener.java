/*
 * Debounces rating bar changes for a SliceRowView. Every change stores the rounded rating on the
 * view at once, while the commit either happens now or is left to a runnable posted on the view's
 * handler. The timing state this listener reads and writes lives on the view: lastRatingTime,
 * ratingPending and the runnable.
 */
package unnamed;

import android.widget.RatingBar;

public final class RatingDebounceListener implements RatingBar.OnRatingBarChangeListener {
    public final SliceRowView owner;

    public RatingDebounceListener(SliceRowView sliceRowView) {
        this.owner = sliceRowView;
    }

    // Commits at once when more than 200 ms have passed since the recorded time, otherwise schedules one delayed commit.
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        SliceRowView sliceRowView = this.owner;
        TaskRunnable2 taskRunnable2 = sliceRowView.ratingRunnable;
        // Math.round rounds halves up: rating 2.5 with offset 0 gives 3, and 3.4 gives 3.
        sliceRowView.currentRating = Math.round(rating + sliceRowView.ratingOffset);
        long currentTimeMillis = System.currentTimeMillis();
        long lastTime = this.owner.lastRatingTime;
        // A lastRatingTime of 0 takes the deferred path, so the first change is scheduled, not
        // committed.
        if (lastTime == 0 || currentTimeMillis - lastTime <= 200) {
            SliceRowView sliceRowView2 = this.owner;
            // ratingPending keeps several changes in the window from posting several copies of the
            // runnable.
            if (!sliceRowView2.ratingPending) {
                sliceRowView2.ratingPending = true;
                sliceRowView2.ratingHandler.postDelayed(taskRunnable2, 200);
                return;
            }
            return;
        }
        sliceRowView.ratingPending = false;
        // Removing the runnable first means no deferred run follows the direct commit.
        sliceRowView.ratingHandler.removeCallbacks(taskRunnable2);
        this.owner.commitRating();
    }
}

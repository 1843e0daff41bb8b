package unnamed;

import android.view.View;

/**
 * Forwards a click to its listener from the view's message queue and ignores further clicks until
 * that forward has run, so a fast double tap acts once. The forward is a DispatchTask of kind 7.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public final View.OnClickListener clickListener;
    public boolean clickBlocked;

    public DebouncedClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The listener is not called here; the posted task calls it later on the view's thread.
     */
    @Override
    public void onClick(View view) {
        if (clickBlocked) {
            return;
        }
        // Set before posting so a second tap in the same frame sees it and returns.
        clickBlocked = true;
        view.post(new DispatchTask(this, 7, view));
    }
}

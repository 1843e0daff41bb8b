package unnamed;

import android.view.View;

/**
 * Kind 0 announces drag state changes for accessibility: the latest text is spoken from the
 * target view a short moment after the last change. Kind 1 shows a hidden view (an item of a
 * floating action menu), fading it in.
 */
public final class DelayedShowRunnable implements Runnable {
    public static final int ANNOUNCE_DELAY = 200;

    public final View targetView;
    public final int kind;
    public CharSequence text;

    public DelayedShowRunnable(View targetView, int kind) {
        this.targetView = targetView;
        this.kind = kind;
    }

    /**
     * Speaks the text after a short delay; a newer text replaces one not yet spoken.
     */
    public final void announce(CharSequence text) {
        this.text = text;
        // Removing the queued run first means only the last text within 200 ms is spoken.
        targetView.removeCallbacks(this);
        targetView.postDelayed(this, ANNOUNCE_DELAY);
    }

    public final void cancel() {
        // Clearing text makes a run that still fires speak nothing.
        text = null;
        targetView.removeCallbacks(this);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                if (text != null) {
                    targetView.announceForAccessibility(text);
                }
                return;
            default:
                // Alpha goes to 0 only for a hidden view, so a visible one fades from its current
                // alpha without a flash.
                if (targetView.getVisibility() != View.VISIBLE) {
                    targetView.setAlpha(0f);
                    targetView.setVisibility(View.VISIBLE);
                }
                targetView.animate().alpha(1f).setDuration(150).start();
                return;
        }
    }
}

/*
 * Animator update listener that copies each animated float into one slot of a
 * DownloadProgressButton's value arrays and asks the button to redraw. The kind field picks the
 * array and the index field picks the slot.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.tortadex.views.DownloadProgressButton;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DownloadProgressButton button;
    public final int index;
    public final int kind;

    public ProgressUpdateListener(DownloadProgressButton downloadProgressButton, int index, int kind) {
        this.kind = kind;
        this.button = downloadProgressButton;
        this.index = index;
    }

    /**
     * Kind 0 writes primaryValues and any other kind writes secondaryValues. The animator must
     * produce Float values, as ValueAnimator.ofFloat does, or the cast throws ClassCastException.
     * The index must lie inside the chosen array. postInvalidate queues the redraw, so the call
     * also works off the UI thread.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        int index = this.index;
        DownloadProgressButton downloadProgressButton = this.button;
        switch (kind) {
            case 0:
                float[] values = downloadProgressButton.primaryValues;
                Object animatedValue = valueAnimator.getAnimatedValue();
                values[index] = ((Float) animatedValue).floatValue();
                downloadProgressButton.postInvalidate();
                return;
            default:
                float[] values2 = downloadProgressButton.secondaryValues;
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                values2[index] = ((Float) animatedValue2).floatValue();
                downloadProgressButton.postInvalidate();
                return;
        }
    }
}

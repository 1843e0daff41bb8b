package unnamed;

import android.animation.ValueAnimator;

/**
 * Steps the scale animation of a folder's preview background (ProgressTracker.animateTo): the
 * scale goes from initScale to targetScale and the colour multiplier (the tracker's targetScale)
 * from initTargetScale to targetAlpha, then the views are redrawn.
 */
public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressTracker tracker;
    public final float targetScale;
    public final float initScale;
    public final float targetAlpha;
    public final float initTargetScale;

    public ScaleUpdateListener(ProgressTracker tracker, float targetScale, float initScale, float targetAlpha, float initTargetScale) {
        this.tracker = tracker;
        this.targetScale = targetScale;
        this.initScale = initScale;
        this.targetAlpha = targetAlpha;
        this.initTargetScale = initTargetScale;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = animation.getAnimatedFraction();
        // Linear mix. For example, at fraction 0.25 with initScale 1 and targetScale 1.2, the
        // scale is 1.05.
        tracker.scale = progress * targetScale + (1.0f - progress) * initScale;
        // tracker.targetScale holds the colour multiplier, not the scale's target.
        tracker.targetScale = progress * targetAlpha + (1.0f - progress) * initTargetScale;
        // Redraws on every frame, after both values are updated.
        tracker.invalidateViews();
    }
}

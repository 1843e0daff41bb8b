package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.animation.DecelerateInterpolator;

import launcher.novel.launcher.app.ButtonDropTarget;
import launcher.novel.launcher.app.Launcher;

/**
 * Finishes a fling toward a drop target (the remove target): instead of a normal drop, the drag
 * view keeps moving from where the finger let go, curving into the target's icon while it shrinks
 * and fades; then the launcher returns to its normal state and the target completes the drop.
 */
public final class SyncTask2 implements Runnable {
    /**
     * Time added after the fling itself, so the view visibly settles into the icon.
     */
    public static final int DRAG_END_DELAY = 300;

    public final DropInfo dragObject;
    public final ButtonDropTarget dropTarget;
    public final Launcher launcher;
    /**
     * Fling velocity in pixels per millisecond.
     */
    public final float velocityX;
    public final float velocityY;

    public SyncTask2(DropInfo dragObject, PointF velocity, ButtonDropTarget dropTarget, Launcher launcher) {
        this.dragObject = dragObject;
        this.dropTarget = dropTarget;
        this.launcher = launcher;
        this.velocityX = velocity.x / 1000.0f;
        this.velocityY = velocity.y / 1000.0f;
    }

    @Override
    public final void run() {
        final DragShadowView dragView = dragObject.dragView;
        Rect iconRect = dropTarget.getIconRect(dragObject);
        Rect from = new Rect();
        launcher.dragLayer.getViewRectRelativeToSelf(from, dragView);
        final float startX = dragView.getTranslationX();
        final float startY = dragView.getTranslationY();
        final float endDeltaX = iconRect.left - from.left;
        final float endDeltaY = iconRect.top - from.top;
        // The fling time is how long the view would need at its release speed to reach the
        // target, kept between 100 and 500 ms.
        float distance = (float) Math.hypot(endDeltaX, endDeltaY);
        float speed = (float) Math.hypot(velocityX, velocityY);
        int flingDuration = speed > 0.0f ? (int) (distance / speed) : 250;
        flingDuration = Math.max(100, Math.min(500, flingDuration));
        final int duration = flingDuration + DRAG_END_DELAY;
        final float flingFraction = (float) flingDuration / duration;
        // How far the view would coast along the release direction before it turns to the icon.
        final float coastX = velocityX * flingDuration / 2.0f;
        final float coastY = velocityY * flingDuration / 2.0f;
        final float scale = from.width() > 0 ? (float) iconRect.width() / from.width() : 1.0f;
        dragView.setTint(0);
        dragObject.deferDragViewCleanup = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                float p = Math.min(1.0f, t / flingFraction);
                // Quadratic curve: it leaves along the fling and ends on the icon.
                float inv = 1.0f - p;
                float x = 2.0f * inv * p * coastX + p * p * endDeltaX;
                float y = 2.0f * inv * p * coastY + p * p * endDeltaY;
                dragView.setPivotX(0.0f);
                dragView.setPivotY(0.0f);
                dragView.setTranslationX(startX + x);
                dragView.setTranslationY(startY + y);
                float s = 1.0f + (scale - 1.0f) * p;
                dragView.setScaleX(s);
                dragView.setScaleY(s);
                dragView.setAlpha(1.0f - 0.5f * p - 0.5f * t);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                launcher.stateManager.goToState(LauncherState.NORMAL);
                dropTarget.completeDrop(dragObject);
                // The drag controller left the view and the end of the drag to this animation.
                if (dragView.getParent() != null) {
                    dragView.dragLayer.removeView(dragView);
                    launcher.dragController.endDrag();
                }
            }
        });
        animator.start();
    }
}

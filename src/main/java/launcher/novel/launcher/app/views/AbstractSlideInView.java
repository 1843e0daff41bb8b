package launcher.novel.launcher.app.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import launcher.novel.launcher.app.AbstractFloatingView;
import launcher.novel.launcher.app.Launcher;

import unnamed.AnimatedProperty;

/**
 * A floating view whose content slides up from the bottom of the screen and can be swiped back
 * down to close it. {@link #slideProgress} runs from 0 (open) to 1 (closed, the content moved down
 * by its full height).
 */
public abstract class AbstractSlideInView extends AbstractFloatingView {

    /** Animates {@link #slideProgress}. */
    public static final Property TRANSLATION_SHIFT = new AnimatedProperty(0, Float.class, "slideProgress");

    public static final float SLIDE_CLOSED = 1f;
    public static final float SLIDE_OPENED = 0f;

    public final Launcher launcher;
    public final ObjectAnimator openCloseAnimator;
    /** The view that slides; the whole view unless a subclass picks a child. */
    public View content;
    public float slideProgress = SLIDE_CLOSED;
    /** Set while a touch belongs to a child that scrolls, so the swipe is left to it. */
    public boolean noIntercept;

    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float downY;
    private boolean dragging;

    public AbstractSlideInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        launcher = Launcher.getLauncher(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        content = this;
        // One animator is reused for opening, closing and the snap back; its values are set before
        // each start.
        openCloseAnimator = ObjectAnimator.ofPropertyValuesHolder(this);
        openCloseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                announceAccessibilityChanges();
            }
        });
    }

    public void setSlideProgress(float progress) {
        onSlideProgress(progress);
    }

    /**
     * Moves the content down by its height times the progress.
     */
    public void onSlideProgress(float progress) {
        slideProgress = progress;
        // Example: progress 0.25 on content 800 px high moves it 200 px down. Before layout the
        // height is 0, and nothing moves.
        content.setTranslationY(progress * content.getHeight());
    }

    @Override
    public boolean onInterceptTouch(MotionEvent ev) {
        // While set, touches go to the scrolling child, and no swipe is tracked here.
        if (noIntercept) {
            return false;
        }
        trackSwipe(ev);
        // A touch outside the sheet is taken too: lifting it closes the sheet.
        return dragging || !launcher.dragLayer.isEventOverView(ev, this);
    }

    @Override
    public boolean onTouch(MotionEvent ev) {
        // Read before trackSwipe, which clears dragging on ACTION_UP, so the end of a swipe is not
        // also taken as a tap outside.
        boolean swiping = dragging;
        trackSwipe(ev);
        // A tap that lifts outside the sheet closes it.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !swiping
                && !launcher.dragLayer.isEventOverView(ev, this)) {
            close(true);
        }
        return true;
    }

    /**
     * Follows a downward swipe with the content; on release a fast or long enough swipe closes
     * the view, a short one slides it back open.
     */
    private void trackSwipe(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float displacement = ev.getY() - downY;
                // A swipe starts only downward, past the touch slop, and not while the animator
                // runs. downY is reset so the content does not jump by the slop.
                if (!dragging && displacement > touchSlop && !openCloseAnimator.isRunning()) {
                    dragging = true;
                    downY = ev.getY();
                    displacement = 0;
                }
                if (dragging) {
                    // A range of at least 1 avoids dividing by zero before layout, and the
                    // progress stays within 0..1. For example, 300 px down on content 600 px high
                    // gives 0.5.
                    float range = Math.max(1, content.getHeight());
                    setSlideProgress(Math.max(0, Math.min(range, displacement)) / range);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Units of 1000 give pixels per second. A downward fling over 1000 px/s, or a
                    // slide past half the height, closes the view.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    dragging = false;
                    if (velocity > 1000 || slideProgress > 0.5f) {
                        close(true);
                    } else {
                        openCloseAnimator.setValues(PropertyValuesHolder.ofFloat(TRANSLATION_SHIFT, SLIDE_OPENED));
                        openCloseAnimator.setDuration(200).setInterpolator(new DecelerateInterpolator());
                        openCloseAnimator.start();
                    }
                }
                // The tracker is released at the end of every gesture, even one that never became
                // a swipe.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
    }

    /**
     * Slides the content out over duration ms and then removes the view; without animation it is
     * removed at once.
     */
    public void handleClose(boolean animate, long duration) {
        // Closing without animation stops any running slide and removes the view at once.
        if (isOpen && !animate) {
            openCloseAnimator.cancel();
            setSlideProgress(SLIDE_CLOSED);
            onCloseComplete();
            return;
        }
        // A close is ignored while the animator runs, including a snap back open.
        if (!isOpen || openCloseAnimator.isRunning()) {
            return;
        }
        openCloseAnimator.setValues(PropertyValuesHolder.ofFloat(TRANSLATION_SHIFT, SLIDE_CLOSED));
        openCloseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener removes itself, so a later open or snap back on the shared animator
                // does not close the view again.
                openCloseAnimator.removeListener(this);
                onCloseComplete();
            }
        });
        openCloseAnimator.setDuration(duration).setInterpolator(new AccelerateInterpolator());
        openCloseAnimator.start();
    }

    /** The view has slid out: it leaves the drag layer. */
    public void onCloseComplete() {
        isOpen = false;
        launcher.dragLayer.removeView(this);
    }
}

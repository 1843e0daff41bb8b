package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ScrollView;

/**
 * Scrolls a scroll view (target type 0) or a list (type 1) while a touch or a drag is held near
 * its top or bottom edge: the closer to the edge, the faster. The frames run in
 * PostCallback kind 10.
 */
public final class ScrollController implements View.OnTouchListener {
    public static final float NO_MAX = Float.MAX_VALUE;
    public static final float NO_MIN = 0.0f;
    public static final int EDGE_TYPE_INSIDE = 0;
    public static final int EDGE_TYPE_INSIDE_EXTEND = 1;
    public static final int EDGE_TYPE_OUTSIDE = 2;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int DEFAULT_MINIMUM_VELOCITY_DIPS = 315;
    public static final int DEFAULT_MAXIMUM_VELOCITY_DIPS = 1575;
    public static final float DEFAULT_RELATIVE_EDGE = 0.2f;
    public static final float DEFAULT_RELATIVE_VELOCITY = 1.0f;
    public static final int DEFAULT_RAMP_UP_DURATION = 500;
    public static final int DEFAULT_RAMP_DOWN_DURATION = 500;

    public final ScrollerState scroller = new ScrollerState();
    public final Interpolator edgeInterpolator = new AccelerateInterpolator();
    public final View target;
    /**
     * The view scrolled: a ScrollView (targetType 0) or an AutoScrollListView (1).
     */
    public final Object scrollTarget;
    public final int targetType;
    public Runnable runnable;
    /**
     * Indexed by HORIZONTAL (0) and VERTICAL (1), like the other per-axis arrays. By default an
     * edge is 0.2 of the view's size.
     */
    public final float[] relativeEdges = new float[]{DEFAULT_RELATIVE_EDGE, DEFAULT_RELATIVE_EDGE};
    public final float[] maximumEdges = new float[]{NO_MAX, NO_MAX};
    public int edgeType = EDGE_TYPE_INSIDE_EXTEND;
    /**
     * A touch must stay this long before scrolling starts, so a tap near an edge does not scroll.
     */
    public int activationDelay = ViewConfiguration.getTapTimeout();
    public final float[] relativeVelocity = new float[]{DEFAULT_RELATIVE_VELOCITY, DEFAULT_RELATIVE_VELOCITY};
    public final float[] minimumVelocity = new float[2];
    public final float[] maximumVelocity = new float[2];
    public boolean alreadyDelayed;
    public boolean needsReset;
    public boolean needsCancel;
    public boolean animating;
    public boolean enabled;
    public boolean exclusive;

    public ScrollController(ScrollView scrollView) {
        this(scrollView, scrollView, 0);
    }

    public ScrollController(AutoScrollListView listView) {
        this(listView, listView, 1);
    }

    public ScrollController(View target, Object scrollTarget, int targetType) {
        this.target = target;
        this.scrollTarget = scrollTarget;
        this.targetType = targetType;
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Velocities are kept in px per ms. At density 2 the maximum is 1575 * 2 = 3150 px/s, or
        // 3.15 px/ms, and the minimum is 0.63 px/ms.
        int maxVelocity = (int) (DEFAULT_MAXIMUM_VELOCITY_DIPS * metrics.density + 0.5f);
        int minVelocity = (int) (DEFAULT_MINIMUM_VELOCITY_DIPS * metrics.density + 0.5f);
        maximumVelocity[0] = maxVelocity / 1000.0f;
        maximumVelocity[1] = maxVelocity / 1000.0f;
        minimumVelocity[0] = minVelocity / 1000.0f;
        minimumVelocity[1] = minVelocity / 1000.0f;
        scroller.rampUpDuration = DEFAULT_RAMP_UP_DURATION;
        scroller.rampDownDuration = DEFAULT_RAMP_DOWN_DURATION;
    }

    public final ScrollController setEnabled(boolean enabled) {
        // Only the change from enabled to disabled stops a running scroll.
        if (this.enabled && !enabled) {
            requestStop();
        }
        this.enabled = enabled;
        return this;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Feeds a touch (or a drag position) in v's coordinates; returns true while the auto-scroll
     * runs and is set to take the touch for itself.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (!enabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                needsCancel = true;
                // Each new gesture waits the activation delay again.
                alreadyDelayed = false;
                // Falls through: a down also sets the velocity.
            case MotionEvent.ACTION_MOVE:
                // The edge is measured against v's size and the speed against the target's size.
                float xTargetVelocity = computeTargetVelocity(HORIZONTAL, event.getX(), v.getWidth(), target.getWidth());
                float yTargetVelocity = computeTargetVelocity(VERTICAL, event.getY(), v.getHeight(), target.getHeight());
                scroller.setTargetVelocity(xTargetVelocity, yTargetVelocity);
                // A scroll that should run and does not yet is started.
                if (!animating && shouldAnimate()) {
                    startAnimating();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestStop();
                break;
            default:
                break;
        }
        // The touch is taken only while scrolling and in exclusive mode.
        return exclusive && animating;
    }

    public final boolean shouldAnimate() {
        int verticalDirection = scroller.getVerticalDirection();
        int horizontalDirection = scroller.getHorizontalDirection();
        // A direction counts only if the target can still move that way, and horizontally it never
        // can.
        return (verticalDirection != 0 && canTargetScrollVertically(verticalDirection))
                || (horizontalDirection != 0 && canTargetScrollHorizontally(horizontalDirection));
    }

    public final void startAnimating() {
        if (runnable == null) {
            // Created once and reused for every start.
            runnable = new PostCallback(10, this);
        }
        animating = true;
        // While needsReset is set, requestStop only clears animating and does not ramp the
        // scroller down.
        needsReset = true;
        // Only the first start of a gesture waits. Later starts run the frame at once.
        if (!alreadyDelayed && activationDelay > 0) {
            target.postOnAnimationDelayed(runnable, activationDelay);
        } else {
            runnable.run();
        }
        // A restart before the finger lifts is not a tap, so it needs no delay.
        alreadyDelayed = true;
    }

    public final void requestStop() {
        if (needsReset) {
            // Not started yet: nothing to ramp down.
            animating = false;
        } else {
            scroller.requestStop();
        }
    }

    /**
     * Whether the target can still scroll in the direction of the scroll.
     */
    public final boolean canTargetScroll() {
        int verticalDirection = scroller.getVerticalDirection();
        int horizontalDirection = scroller.getHorizontalDirection();
        return (verticalDirection != 0 && canTargetScrollVertically(verticalDirection))
                || (horizontalDirection != 0 && canTargetScrollHorizontally(horizontalDirection));
    }

    public final boolean canTargetScrollVertically(int direction) {
        if (targetType == 0) {
            return ((ScrollView) scrollTarget).canScrollVertically(direction);
        }
        return ((AutoScrollListView) scrollTarget).canScrollList(direction);
    }

    public final boolean canTargetScrollHorizontally(int direction) {
        return false;
    }

    public final float computeTargetVelocity(int direction, float coordinate, float srcSize, float dstSize) {
        float relativeEdge = relativeEdges[direction];
        float maximumEdge = maximumEdges[direction];
        float value = getEdgeValue(relativeEdge, srcSize, maximumEdge, coordinate);
        if (value == 0.0f) {
            // The point is not inside an edge.
            return 0.0f;
        }
        // Speed scales with the target size: 1000 px at relative velocity 1 gives 1 px/ms at full
        // edge value. The magnitude is clamped to the minimum and maximum, and the sign is kept.
        float targetVelocity = relativeVelocity[direction] * dstSize / 1000.0f;
        if (value > 0.0f) {
            return constrain(value * targetVelocity, minimumVelocity[direction], maximumVelocity[direction]);
        }
        return -constrain(-value * targetVelocity, minimumVelocity[direction], maximumVelocity[direction]);
    }

    /**
     * Returns -1 to 1: negative near the leading (top or left) edge, positive near the trailing
     * one, and 0 outside both. With size 1000 and relative edge 0.2 the edge is 200 px. At 50 px
     * the leading value is 1 - 50/200 = 0.75, and the accelerate curve (x squared) gives -0.5625.
     */
    public final float getEdgeValue(float relativeValue, float size, float maxValue, float current) {
        // The leading and trailing edges are the same size.
        float edgeSize = constrain(relativeValue * size, NO_MIN, maxValue);
        float valueLeading = constrainEdgeValue(current, edgeSize);
        float valueTrailing = constrainEdgeValue(size - current, edgeSize);
        float value = valueTrailing - valueLeading;
        float interpolated;
        if (value < 0.0f) {
            interpolated = -edgeInterpolator.getInterpolation(-value);
        } else if (value > 0.0f) {
            interpolated = edgeInterpolator.getInterpolation(value);
        } else {
            return 0.0f;
        }
        return constrain(interpolated, -1.0f, 1.0f);
    }

    public final float constrainEdgeValue(float current, float leading) {
        // A zero edge size means there is no edge, and returning here avoids a division by zero
        // below.
        if (leading == 0.0f) {
            return 0.0f;
        }
        switch (edgeType) {
            case EDGE_TYPE_INSIDE:
            case EDGE_TYPE_INSIDE_EXTEND:
                // A point short of the edge is scaled from 1 at the border to 0 at the edge's
                // inner side. Past the border it counts as full speed only with INSIDE_EXTEND
                // while already scrolling, so a drag from outside does not start a scroll.
                if (current < leading) {
                    if (current >= 0.0f) {
                        // Movement up to the edge is scaled.
                        return 1.0f - current / leading;
                    } else if (animating && edgeType == EDGE_TYPE_INSIDE_EXTEND) {
                        // Movement beyond the edge is always maximum.
                        return 1.0f;
                    }
                }
                break;
            case EDGE_TYPE_OUTSIDE:
                // Only points beyond the border count, reaching 1 at one edge size beyond it.
                if (current < 0.0f) {
                    // Movement beyond the edge is scaled.
                    return current / -leading;
                }
                break;
            default:
                break;
        }
        return 0.0f;
    }

    /**
     * A value above max gives max. Any other value gives at least min.
     */
    public static int constrain(int value, int min, int max) {
        if (value > max) {
            return max;
        }
        return Math.max(value, min);
    }

    public static float constrain(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        return Math.max(value, min);
    }
}

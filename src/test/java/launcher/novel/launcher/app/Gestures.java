package launcher.novel.launcher.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

/**
 * The finger of the drag and drop tests: touch events in window coordinates, sent to the
 * activity's window as the phone would send them.
 */
public final class Gestures {

    /**
     * Set on ACTION_DOWN and reused by every later event, so all events of one gesture share the
     * down time, as MotionEvent expects.
     */
    private static long downTime;

    private Gestures() {
    }

    /** Where a point of the view is in the window, as drawn (scales and scrolls included). */
    public static float[] windowPoint(View v, float x, float y) {
        float[] pt = {x, y};
        View cur = v;
        while (cur != null) {
            // The view's own transform (scale, rotation, translation) is applied first, because
            // its matrix works in the view's local coordinates, before the offset in its parent is
            // added.
            cur.getMatrix().mapPoints(pt);
            pt[0] += cur.getLeft();
            pt[1] += cur.getTop();
            // The view root is not a View, so the walk ends at the decor view, whose position is
            // the window origin.
            if (!(cur.getParent() instanceof View)) {
                break;
            }
            cur = (View) cur.getParent();
            // Scrolled content is drawn shifted by the parent's scroll, so the scroll is taken
            // off.
            pt[0] -= cur.getScrollX();
            pt[1] -= cur.getScrollY();
        }
        return pt;
    }

    /** The centre of the view in window coordinates. */
    public static float[] center(View v) {
        return windowPoint(v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /** A point the finger goes to, worked out once the drag runs (the pages shrink for it). */
    public interface Target {
        float[] point();
    }

    public static void touch(Activity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent ev = MotionEvent.obtain(downTime, now, action, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(ev);
        ev.recycle();
        // Work posted by the event is run before the next event is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the centre of the view. */
    public static void tap(Activity activity, View v) {
        float[] at = center(v);
        touch(activity, MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(activity, MotionEvent.ACTION_UP, at[0], at[1]);
    }

    /** Puts the finger down at the point and holds it there past the long-press time. */
    public static void longPress(Activity activity, float x, float y) {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        // 50 ms past the timeout, so the long-press callback has surely run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
    }

    /** Moves the held finger to the point in steps, resting a little on the way. */
    public static void moveTo(Activity activity, float fromX, float fromY, float x, float y) {
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            // Step i of 10 is i tenths of the way. From x 100 to 200, step 3 is at 130.
            touch(activity, MotionEvent.ACTION_MOVE, fromX + (x - fromX) * i / steps, fromY + (y - fromY) * i / steps);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Rests over the target, as a user waits for the folder ring or the reorder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The last point is sent again after the rest, so a move at the target arrives after
        // whatever ran during the wait.
        touch(activity, MotionEvent.ACTION_MOVE, x, y);
    }

    /** Long-presses the view, drags it to the point and lifts the finger there. */
    public static void drag(Activity activity, View v, float x, float y) {
        drag(activity, v, () -> new float[]{x, y});
    }

    /**
     * Long-presses the view, moves the finger off it so the drag starts, then to the target as it
     * is drawn during the drag, and lifts the finger there.
     */
    public static void drag(Activity activity, View v, Target target) {
        float[] from = center(v);
        longPress(activity, from[0], from[1]);
        // The off point is 40 px toward the middle of the window. The window is 720 px wide (360dp
        // at xhdpi), so x 360 is its centre, and the point stays on screen.
        float[] off = {from[0] + (from[0] > 360 ? -40 : 40), from[1] + 40};
        moveTo(activity, from[0], from[1], off[0], off[1]);
        // Read only after the drag has started, because the pages change size once it runs.
        float[] to = target.point();
        moveTo(activity, off[0], off[1], to[0], to[1]);
        touch(activity, MotionEvent.ACTION_UP, to[0], to[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the toolbar's up arrow, the view its navigation content description names. */
    public static void tapUpArrow(androidx.appcompat.widget.Toolbar toolbar) {
        java.util.ArrayList<View> up = new java.util.ArrayList<>();
        toolbar.findViewsWithText(up, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Throws if no view carries the navigation content description.
        up.get(0).performClick();
    }

    /** The first view under root that is a TextView showing the text. */
    public static <T extends View> T findText(View root, Class<T> type, CharSequence text) {
        // contentEquals compares the characters only, so styled text still matches a plain String.
        if (type.isInstance(root) && root instanceof TextView
                && text.toString().contentEquals(((TextView) root).getText())) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Depth first, children in order, so the first match in drawing order wins. Null if
            // none matches.
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findText(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

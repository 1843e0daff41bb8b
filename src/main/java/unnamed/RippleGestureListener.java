package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.welrovan.theme.store.RippleView;

/**
 * Gestures of a RippleView (kind 0): a tap is reported as handled, so the view ripples and clicks;
 * a long press ripples and long-clicks the item the view stands for.
 */
public final class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RippleView rippleView;
    public final int kind;

    public RippleGestureListener(RippleView rippleView, int kind) {
        this.rippleView = rippleView;
        this.kind = kind;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        // The base call does nothing. The ripple starts from the press point before the item click
        // is sent.
        super.onLongPress(e);
        rippleView.startRipple(e);
        rippleView.performItemClick(Boolean.TRUE);
    }
}

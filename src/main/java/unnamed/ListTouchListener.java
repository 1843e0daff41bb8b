package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Touch interceptor of a popup (kind 5: a preference row's drop-down list): a touch outside the
 * popup closes it and is consumed; touches inside go to the list.
 */
public final class ListTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ListTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Kind 2: touching the feedback screen's messages puts the keyboard away.
        if (kind == 2) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                android.app.Activity activity = (android.app.Activity) target;
                android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                View focus = activity.getCurrentFocus();
                if (imm != null && focus != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
            // Returns false, so the touch still reaches the message list.
            return false;
        }
        // Kind 1: the icon studio's preview area hands its touches to the pinch zoom detector.
        if (kind == 1) {
            // The touch is consumed only when the detector handles it.
            return ((ScaleGestureDetector) target).onTouchEvent(event);
        }
        // Kinds 0 and 3: the notification access guides (toast and window) go at the first touch.
        if (kind == 0 || kind == 3) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if (kind == 0) {
                    ((ToastManager) target).cancelPendingCallbacks();
                } else {
                    ((NotificationAccessGuide) target).hideGuide();
                }
            }
            // Every touch is consumed, not just the first one.
            return true;
        }
        // Every other kind, including 5, must hold a PopupWindow.
        PopupWindow popup = (PopupWindow) target;
        int action = event.getActionMasked();
        // ACTION_OUTSIDE arrives only when the popup window watches touches outside it.
        if (action == MotionEvent.ACTION_OUTSIDE) {
            popup.dismiss();
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            // A down at x equal to the width, or y equal to the height, already counts as outside.
            if (x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) {
                popup.dismiss();
                return true;
            }
        }
        // False lets the list itself handle the touch.
        return false;
    }
}

package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

/**
 * On API 34 the back handler also follows the gesture: its start, each step and its cancel.
 */
public class OverlayApplierApi34 extends OverlayApplierApi33 {
    @Override
    public OnBackInvokedCallback createCallback(AppListCallback handler) {
        // The start of the gesture and each step of it reach the handler wrapped in an Event. Only
        // onBackInvoked completes the back, and onBackCancelled lets the handler undo.
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(BackEvent backEvent) {
                handler.onItemAdded(new Event(backEvent));
            }

            @Override
            public void onBackProgressed(BackEvent backEvent) {
                handler.onItemRemoved(new Event(backEvent));
            }

            @Override
            public void onBackInvoked() {
                handler.onRefresh();
            }

            @Override
            public void onBackCancelled() {
                handler.onReset();
            }
        };
    }
}

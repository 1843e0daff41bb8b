/*
 * Holds the shared state of a custom toast overlay: a Handler with show, hide and timeout tasks,
 * window and view references, and pending counters. Cancelling does nothing unless a toast is
 * pending.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.Toast;

import java.lang.reflect.Method;

public final class ToastManager {
    public static ToastManager INSTANCE;
    public Context context;
    public Toast toast;
    public Handler handler;
    public boolean isPending;
    public ToastTask timeoutRunnable;
    public ToastTask hideRunnable;
    public ToastTask showRunnable;
    public Method removeViewMethod;
    public Method addViewMethod;
    public WindowManager windowManager;
    public int pendingCount;
    public WindowManager.LayoutParams layoutParams;
    public View toastView;
    public ImageView iconView;
    public ImageView closeView;
    public AnimatorSet animatorSet;
    public Switch toggleSwitch;
    public Object attachedView;
    public boolean isShowing;
    public int gravityOffset;

    public final void cancelPendingCallbacks() {
        final ToastTask hide = hideRunnable;
        Handler handler = this.handler;
        // Nothing changes when no toast is pending, so repeated calls are harmless.
        if (!isPending) {
            return;
        }
        // Counters are reset before any task is touched, so a hide task that runs later sees the
        // cleared state.
        pendingCount = 0;
        gravityOffset = 0;
        handler.removeCallbacks(timeoutRunnable);
        handler.removeCallbacks(hide);
        handler.removeCallbacks(showRunnable);
        isPending = false;
        // removeCallbacks dropped every queued hide task, so exactly one hide from this call is
        // now queued.
        handler.post(hide);
    }
}

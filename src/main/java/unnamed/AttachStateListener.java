/*
 * A single attach-state listener serving several behaviours chosen by mode, with target and extra
 * holding what each mode needs. On attach, mode 0 runs the fragment state manager's k step and
 * then acts on the parent of the fragment's view. On detach, mode 1 cancels a load job and
 * unregisters from the host binding's root. Mode 2 waits for the first attach, unregisters, and
 * passes the activity's window token to a listener. Any other mode forwards attach events to a
 * handler.
 */
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    public final int mode;

    public final Object target;

    public final Object extra;

    private final void handleAttach(View view) {
    }

    private final void handleDetach(View view) {
    }

    public AttachStateListener(WindowTokenListener tokenListener, Activity activity) {
        this.mode = 2;
        tokenListener.getClass();
        this.target = tokenListener;
        // The activity is held weakly, so this listener, while registered on a view, does not by
        // itself keep the activity reachable.
        this.extra = new WeakReference<>(activity);
    }

    /**
     * The first argument goes to extra and the third to target; mode 0 and the default branch cast
     * them to the types they expect.
     */
    public AttachStateListener(Object obj, int i, Object obj2) {
        this.mode = i;
        this.extra = obj;
        this.target = obj2;
    }

    public AttachStateListener(LoadJob job, ViewBindingHost host) {
        this.mode = 1;
        this.target = job;
        this.extra = host;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int mode = this.mode;
        Object extra2 = this.extra;
        Object target2 = this.target;
        switch (mode) {
            case 0: {
                androidx.fragment.app.e stateManager = (androidx.fragment.app.e) target2;
                androidx.fragment.app.b fragment = stateManager.c;
                stateManager.k();
                h10.i((ViewGroup) fragment.S.getParent(), ((yh0) extra2).k).h();
                return;
            }
            case 1:
                view.getClass();
                return;
            case 2: {
                view.getClass();
                // Removed first, so the token lookup happens only on the first attach.
                view.removeOnAttachStateChangeListener(this);
                Activity activity = (Activity) ((WeakReference) extra2).get();
                Window window;
                WindowManager.LayoutParams attributes;
                IBinder token;
                // The token is null when the activity has been collected or has no window or
                // attributes, and the listener is then skipped.
                if (activity != null && (window = activity.getWindow()) != null
                        && (attributes = window.getAttributes()) != null) {
                    token = attributes.token;
                } else {
                    token = null;
                }
                if (activity != null && token != null) {
                    ((WindowTokenListener) target2).onWindowToken(token, activity);
                }
                return;
            }
            default: {
                // Any mode other than 0, 1 or 2 lands here: target must be an AttachInfo and extra
                // a ViewAttachHandler, or the casts throw.
                AttachInfo attachInfo = (AttachInfo) target2;
                ((ViewAttachHandler) extra2).onViewAttached(view, attachInfo, 10);
                return;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                view.getClass();
                ((LoadJob) this.target).cancel(null);
                ((ViewBindingHost) this.extra).binding.root.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                view.getClass();
                return;
            default:
                return;
        }
    }
}

/*
 * Forwards a pointer capture change to a Window.Callback through a single static call.
 */
package unnamed;

import android.view.Window;

public abstract class WindowCallbackUtils {
    public static void notifyPointerCaptureChanged(Window.Callback callback, boolean z) {
        callback.onPointerCaptureChanged(z);
    }
}

/*
 * Static helpers to find a view's back dispatcher, wrap a Runnable as a back callback, and
 * register or unregister callbacks at one fixed priority.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import j$.util.Objects;

public abstract class BackInvokeHelper {
    public static OnBackInvokedDispatcher getDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback wrapRunnable(Runnable runnable) {
        Objects.requireNonNull(runnable);
        return new BackCallbackAdapter(3, runnable);
    }

    /**
     * Priority 1000000 equals OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback is
     * invoked ahead of ones registered at PRIORITY_DEFAULT (0).
     */
    public static void registerDefaultCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
    }

    public static void unregisterDefaultCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}

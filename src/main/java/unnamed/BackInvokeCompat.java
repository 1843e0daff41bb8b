/*
 * Stateless helpers that build back-invoked callbacks and add or remove them on a platform
 * OnBackInvokedDispatcher passed in as a plain Object.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackInvokeCompat {
    public static final BackInvokeCompat INSTANCE = new BackInvokeCompat();

    public final OnBackInvokedCallback createCallback(Closeable2 action) {
        // getClass() acts as a null check: a null action throws NullPointerException before any
        // adapter is built.
        action.getClass();
        return new BackCallbackAdapter(2, action);
    }

    public final void registerCallback(Object dispatcher, int priority, Object callback) {
        // Both arguments must be non-null and of the platform dispatcher and callback types, or
        // the casts below throw.
        dispatcher.getClass();
        callback.getClass();
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(priority, (OnBackInvokedCallback) callback);
    }

    public final void unregisterCallback(Object dispatcher, Object callback) {
        dispatcher.getClass();
        callback.getClass();
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}

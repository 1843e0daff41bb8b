package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Connects a back handler to the window's back dispatcher on API 33: a back press calls the
 * handler's onRefresh. It registers once; an overlay registers above the default priority.
 */
public class OverlayApplierApi33 {
    public OnBackInvokedCallback callback;

    public void apply(AppListCallback handler, View view, boolean priorityOverlay) {
        // Only the first call registers; later calls keep the first handler and its priority.
        if (this.callback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        // A view not attached to a window has no dispatcher, so nothing is registered and a later
        // call can try again.
        if (dispatcher == null) {
            return;
        }
        this.callback = createCallback(handler);
        dispatcher.registerOnBackInvokedCallback(
                priorityOverlay ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                this.callback);
    }

    public OnBackInvokedCallback createCallback(AppListCallback handler) {
        return handler::onRefresh;
    }
}

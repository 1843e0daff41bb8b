/*
 * Tracks one callback posted to a widget host view; cancelPending clears the flag and removes the
 * callback, and it needs widgetView set whenever pendingRunnable is.
 */
package unnamed;

import com.weather.widget.LauncherLOWidgetHostView;

public final class PendingCallbackHolder {
    public LauncherLOWidgetHostView widgetView;
    public boolean pending;
    public PostCallback pendingRunnable;

    public final void cancelPending() {
        this.pending = false;
        PostCallback action = this.pendingRunnable;
        if (action != null) {
            this.widgetView.removeCallbacks(action);
            this.pendingRunnable = null;
        }
    }
}

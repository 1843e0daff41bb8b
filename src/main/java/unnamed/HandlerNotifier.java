/*
 * Posts notification tasks for a NotifyListener to a Handler: sendStart posts a DispatchTask with
 * code 16, sendStop one with 15, and sendEnd a ConnectedTask with 17. Each send does nothing when
 * the handler is null.
 */
package unnamed;

import android.os.Handler;

public final class HandlerNotifier {
    public final Handler handler;
    public final NotifyListener listener;

    /**
     * Mode 1 stores both arguments as given. Any other mode null-checks the handler only when a
     * listener is present, and drops the handler when the listener is null, which makes every send
     * a no-op.
     */
    public HandlerNotifier(Handler handler, NotifyListener notifyListener, int mode) {
        switch (mode) {
            case 1:
                this.handler = handler;
                this.listener = notifyListener;
                return;
            default:
                if (notifyListener != null) {
                    handler.getClass();
                } else {
                    handler = null;
                }
                this.handler = handler;
                this.listener = notifyListener;
                return;
        }
    }

    public void sendStart(Object message) {
        // The empty block waits for any thread holding the message's monitor, and throws
        // NullPointerException when message is null.
        synchronized (message) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new DispatchTask(this, message, 16, false));
        }
    }

    public void sendStop(Object token) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new DispatchTask(this, token, 15, false));
        }
    }

    public void sendEnd(Object message) {
        synchronized (message) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new ConnectedTask(this, 17, message));
        }
    }
}

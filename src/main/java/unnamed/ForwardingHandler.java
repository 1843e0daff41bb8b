/*
 * Hands each message to a delegate Handler and drops any WindowManager.BadTokenException the
 * delegate throws, so a window whose token is no longer valid does not crash the loop. The
 * delegate field is assigned after construction and must be non-null before the first message
 * arrives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * 将消息转发给 delegate，并忽略 BadTokenException
 */
public final class ForwardingHandler extends Handler {

    public final int type;

    public Handler delegate;

    public ForwardingHandler(int i) {
        this.type = i;
    }

    @Override
    public final void handleMessage(Message message) {
        // Every type value, including the default, runs the same forward-and-catch. The delegate's
        // handleMessage runs directly on this handler's thread, not its own looper, and exceptions
        // other than BadTokenException still propagate.
        switch (this.type) {
            case 0:
                try {
                    this.delegate.handleMessage(message);
                } catch (WindowManager.BadTokenException unused) {
                }
                return;
            case 1:
                try {
                    this.delegate.handleMessage(message);
                } catch (WindowManager.BadTokenException unused) {
                }
                return;
            case 2:
                try {
                    this.delegate.handleMessage(message);
                } catch (WindowManager.BadTokenException unused) {
                }
                return;
            case 3:
                try {
                    this.delegate.handleMessage(message);
                } catch (WindowManager.BadTokenException unused) {
                }
                return;
            default:
                try {
                    this.delegate.handleMessage(message);
                } catch (WindowManager.BadTokenException unused) {
                }
                return;
        }
    }
}

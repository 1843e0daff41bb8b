package unnamed;

import android.os.Bundle;
import android.support.v4.os.ResultReceiver;

/**
 * A callback handed to another component: results go back through its receiver (handler), and
 * the local side (target) is told of results as they come.
 */
public final class CallbackToken {
    public final ResultReceiver handler;
    public final Listener target;

    /**
     * handler carries results back to the other side; target hears them locally.
     */
    public CallbackToken(ResultReceiver handler, Listener target) {
        this.handler = handler;
        this.target = target;
    }

    /** The local side of a CallbackToken. */
    public interface Listener {
        /**
         * Passes each result on to the local side, with its extras.
         */
        void notifyResult(int first, int second, Bundle extras);

        /** The other side's message channel is ready. */
        void onMessageChannelReady(Bundle extras);
    }
}

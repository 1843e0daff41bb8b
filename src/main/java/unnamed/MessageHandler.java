package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A handler on a given looper that runs the messages' callbacks; kind tells its owners apart, and
 * with async its messages are sent asynchronous (not held back by layout barriers).
 */
public final class MessageHandler extends Handler {
    public final int kind;
    public final boolean async;

    public MessageHandler(Looper looper, int kind, boolean async) {
        super(looper);
        this.kind = kind;
        this.async = async;
    }

    @Override
    public final boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        // sendMessage, post and their delayed forms all end here, so each of them gets the flag.
        if (async) {
            msg.setAsynchronous(true);
        }
        return super.sendMessageAtTime(msg, uptimeMillis);
    }
}

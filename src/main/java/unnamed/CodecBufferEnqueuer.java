package unnamed;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Queues input buffers to a media codec from its own thread (through a MultiTypeHandler): errors
 * of the codec are kept in pendingException for the caller, conditionVariable opens once every
 * earlier message is handled, and the messages' parameter objects come from a shared pool.
 */
public final class CodecBufferEnqueuer {
    /** Secure input buffers are queued one at a time across all codecs. */
    public static final Object queueSecureLock = new Object();
    /** Parameter objects ready for reuse. */
    public static final ArrayDeque<QueueInputParams> paramsPool = new ArrayDeque<>();

    /**
     * One codec per enqueuer; the static lock and pool are shared by all instances.
     */
    public final MediaCodec codec;
    /**
     * Atomic so the codec thread can set an error and the caller read it without a lock.
     */
    public final AtomicReference<RuntimeException> pendingException = new AtomicReference<>();
    public final ConditionVariable conditionVariable = new ConditionVariable();

    public CodecBufferEnqueuer(MediaCodec codec) {
        this.codec = codec;
    }
}

package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * The spring animations (ub2) of one thread and the frame loop that steps them: each frame
 * (AnimationFrameCallback mode 0, posted through eventRequest) moves every animation on, drops
 * the finished ones and posts the next frame while any remain. An animation with a start time
 * waits until then.
 */
public final class FrameScheduler {
    /**
     * Holds each thread's own scheduler.
     */
    public static final ThreadLocal threadLocal = new ThreadLocal();

    public final ArrayList frameCallbacks = new ArrayList();
    /**
     * Maps an animation to its start time. An animation that is not listed runs at once.
     */
    public final SimpleArrayMap startTimes = new SimpleArrayMap();
    /** The dispatcher the frame callback reaches this scheduler through. */
    public final DispatchHolder context = new DispatchHolder(0, this);
    public EventRequest eventRequest;
    public boolean needsCompaction;
}

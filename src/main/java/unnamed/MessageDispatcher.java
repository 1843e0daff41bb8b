package unnamed;

import com.bumptech.glide.RequestManager;

/**
 * The frame loader of an animated GIF as its handler sees it (DispatchHandler kind 0): it shows a
 * frame once its time has come, and its request manager (listener) clears a frame target that is
 * no longer shown.
 */
public abstract class MessageDispatcher {
    /**
     * Set by the owner; it clears frame targets that are no longer shown.
     */
    public RequestManager listener;

    /** Shows the frame loaded into the target. */
    public abstract void process(QueuedTask frame);
}

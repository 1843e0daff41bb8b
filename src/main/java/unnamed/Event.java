package unnamed;

import android.window.BackEvent;

/**
 * One step of a predictive back gesture: where the touch is, how far the gesture has gone (0 to
 * 1) and which edge it started from (0 left, 1 right).
 */
public final class Event {
    public final float touchX;
    public final float touchY;
    public final float progress;
    /**
     * 0 and 1 are BackEvent.EDGE_LEFT and EDGE_RIGHT.
     */
    public final int swipeEdge;

    public Event(float touchX, float touchY, float progress, int swipeEdge) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    public Event(BackEvent backEvent) {
        // Copies the values, so this event can be kept after the platform event is gone.
        this(backEvent.getTouchX(), backEvent.getTouchY(), backEvent.getProgress(), backEvent.getSwipeEdge());
    }
}

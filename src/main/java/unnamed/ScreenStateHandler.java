package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows whether the screen is on, for the listeners that pause work while it is off.
 */
public final class ScreenStateHandler {
    public static final ScreenStateHandler INSTANCE = new ScreenStateHandler();

    /**
     * Copy-on-write lets listeners be added or removed while others are being notified.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public boolean screenOff;

    private ScreenStateHandler() {
    }

    /**
     * Tells each listener whether the screen is now off.
     */
    public void onScreenStateChanged(boolean off, List<Listener> listeners) {
        // Notifies the list passed in, not the field. screenOff is not updated here.
        for (Listener listener : listeners) {
            listener.onScreenStateChanged(off);
        }
    }

    /** Hears about the screen turning on and off. */
    public interface Listener {
        void onScreenStateChanged(boolean screenOff);
    }
}

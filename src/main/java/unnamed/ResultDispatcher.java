package unnamed;

import androidx.media3.common.FlagSet;

/**
 * Told, once per listener, that a ListenerRegistry has sent a batch of events to it: the listener
 * and the flags of the events it got.
 */
public interface ResultDispatcher {
    void dispatch(Object listener, FlagSet flags);
}

package unnamed;

import java.util.ArrayList;

/**
 * The items gathered for an event request, handed out by class.
 */
public final class EventBuffer {
    public final EventRequest request;
    public final ArrayList items = new ArrayList();

    public EventBuffer(EventRequest request) {
        this.request = request;
    }

    /** The gathered items that are of that class, in the order they came. */
    public ArrayList collect(Class type) {
        // A new list on every call; empty when nothing matches.
        ArrayList found = new ArrayList();
        for (Object item : items) {
            // isInstance also matches subclasses; null items never match.
            if (type.isInstance(item)) {
                found.add(item);
            }
        }
        return found;
    }
}

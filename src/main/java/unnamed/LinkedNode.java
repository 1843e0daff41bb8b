package unnamed;

import java.util.ArrayList;

/**
 * One group of a grouped linked map: its key, the values stored under it, and its neighbours in
 * the circular most-recently-used list. A new node links to itself.
 */
public final class LinkedNode {
    public final Object key;
    public ArrayList values;
    public LinkedNode next;
    public LinkedNode prev;

    public LinkedNode(Object key) {
        // A lone node is its own neighbour, so linking and unlinking need no null checks.
        this.next = this;
        this.prev = this;
        this.key = key;
    }
}

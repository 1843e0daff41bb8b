/*
 * Walks linked nodes from cursor to end, inclusive, following next links when direction is 0 and
 * previous links otherwise. The removal callback moves cursor and end off a removed node so it is
 * not returned later.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends RemovalObserver implements Iterator {
    public final int direction;
    public LinkedNode end;
    public LinkedNode cursor;

    public NodeIterator(LinkedNode cursor, LinkedNode end, int direction) {
        this.direction = direction;
        this.end = end;
        this.cursor = cursor;
    }

    @Override
    public final void onNodeRemoved(LinkedNode node) {
        LinkedNode end = this.end;
        LinkedNode none = null;
        // Removing the only node left to visit ends the iteration at once.
        if (end == node && node == this.cursor) {
            this.cursor = null;
            this.end = null;
        }

        LinkedNode currentEnd = this.end;
        if (currentEnd == node) {
            // the end moves one step against the iteration direction
            LinkedNode newEnd;
            switch (this.direction) {
                case 0:
                    newEnd = currentEnd.previous;
                    break;
                default:
                    newEnd = currentEnd.next;
                    break;
            }
            this.end = newEnd;
        }

        LinkedNode current = this.cursor;
        if (current == node) {
            LinkedNode latestEnd = this.end;
            // Advances past the removed cursor unless it was the last node to visit; end has
            // already been adjusted above, so the test sees the removal.
            this.cursor = current != latestEnd && latestEnd != null ? this.successor(current) : none;
        }

    }

    public final LinkedNode successor(LinkedNode node) {
        switch (this.direction) {
            case 0:
                return node.next;
            default:
                return node.previous;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.cursor != null;
    }

    @Override
    public final Object next() {
        LinkedNode current = this.cursor;
        LinkedNode end = this.end;
        // Returning the end node, or having no end, leaves the cursor null so hasNext turns false;
        // with cursor A and end B, next returns A and then B.
        this.cursor = current != end && end != null ? this.successor(current) : null;
        return current;
    }
}

/*
 * Orders objects in reverse of ClientInstance.naturalOrdering by calling it with the arguments
 * swapped, so compare(a, b) returns the natural compare(b, a).
 */
package unnamed;

import java.io.Serializable;

public final class ReversedOrdering extends OrderingBase implements Serializable {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ClientInstance.naturalOrdering.compare(obj2, obj);
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReversedOrdering) {
            final SortOrder order = ClientInstance.naturalOrdering;
            return order.equals(order);
        }
        return false;
    }
    @Override
    public final int hashCode() {
        // Derived from naturalOrdering, as toString also is: this returns its hash negated, and
        // toString returns its string with .reverse() appended.
        return -ClientInstance.naturalOrdering.hashCode();
    }
    @Override
    public final String toString() {
        return ClientInstance.naturalOrdering.toString().concat(".reverse()");
    }

    public ReversedOrdering() {
        super(0);
    }
}

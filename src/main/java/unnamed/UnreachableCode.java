package unnamed;

import java.util.Iterator;

/**
 * For loops over callback lists that no code can ever fill: an element found there is an error.
 */
public final class UnreachableCode {
    private UnreachableCode() {
    }

    /**
     * The error to throw for the element the iterator holds.
     */
    public static IllegalStateException unexpectedElement(Iterator iterator) {
        return new IllegalStateException("Unexpected callback: " + iterator.next());
    }
}

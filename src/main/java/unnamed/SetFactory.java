package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An immutable set that keeps the order in which its elements were first given.
 */
public class SetFactory extends AbstractSet implements Set {
    private final Set elements;

    protected SetFactory(Set elements) {
        this.elements = Collections.unmodifiableSet(elements);
    }

    /**
     * Builds a set from the first n entries of the array; repeats are kept once and nulls are
     * refused.
     */
    public static SetFactory construct(int n, Object[] array) {
        // Capacity twice the count avoids resizing at the default load factor; n of 0 gives
        // capacity 2.
        LinkedHashSet set = new LinkedHashSet(Math.max(n, 1) * 2);
        // Reads only the first n entries; n past the array's length pads with nulls, which then
        // throw.
        for (Object element : Arrays.copyOf(array, n)) {
            if (element == null) {
                // Gives the count of distinct elements so far, so [a, a, null] reports "at index
                // 1".
                throw new NullPointerException("at index " + set.size());
            }
            set.add(element);
        }
        return new SetFactory(set);
    }

    /** True for a view that shares a larger set's storage; such a set is copied before reuse. */
    public boolean isPartialView() {
        return false;
    }

    /** The elements in their first-given order; the iterator cannot remove. */
    public Iterator elementIterator() {
        return this.elements.iterator();
    }

    @Override
    public Iterator iterator() {
        return elementIterator();
    }

    @Override
    public int size() {
        return this.elements.size();
    }

    @Override
    public boolean contains(Object obj) {
        // Null is answered false before the backing set is asked.
        return obj != null && this.elements.contains(obj);
    }
}

/*
 * Immutable set holding exactly one non-null element; membership, hashing, iteration and text form
 * all delegate to it.
 */
package unnamed;

import java.util.Iterator;

public final class SingleElementSet extends CompactSet {
    public final transient Object element;

    public SingleElementSet(Object obj) {
        // Calling getClass() throws NullPointerException for null, so null elements are rejected
        // at construction.
        obj.getClass();
        this.element = obj;
    }

    @Override
    public final CompactList asList() {
        return CompactList.of(this.element);
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        // Writes at offset i and returns the next free offset; for example, i = 3 fills objArr[3]
        // and returns 4.
        objArr[i] = this.element;
        return i + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches the Set rule that a set's hash is the sum of its element hashes.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingleElementIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        sb.append(this.element.toString());
        sb.append(']');
        return sb.toString();
    }
}

/*
 * Iterates one of three views chosen by kind: 0 yields IndexedMap keys, 1 yields IndexedMap
 * values, and 2, which the IndexedSet constructor sets, reads IndexedSet's backing array. It walks
 * positions 0 to size-1 by index. It allows one remove per next call, removing by position and
 * lowering its own size copy so the bound tracks the collection.
 */
package unnamed;

import java.util.Iterator;

public final class CollectionIterator implements Iterator, CollectionMarker {
    public int index;
    /**
     * Set by next and cleared by remove, so remove works once per returned element.
     */
    public boolean canRemove;
    /**
     * Copy of the collection's size taken at construction; only remove lowers it, so changes made
     * to the collection elsewhere are not seen.
     */
    public int size;
    public Object collection;
    public int kind;

    public CollectionIterator(int size) {
        this.size = size;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int index = this.index;
            int kind = this.kind;
            Object collection = this.collection;
            Object element = kind != 0 ? kind != 1 ? ((IndexedSet) collection).array[index] : ((IndexedMap) collection).valueAt(index) : ((IndexedMap) collection).keyAt(index);
            this.index++;
            this.canRemove = true;
            return element;
        }
        Platform.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            // Steps back to the element just returned; after next returned position 2, index is 3,
            // so position 2 is removed and index becomes 2.
            int previous = this.index - 1;
            this.index = previous;
            int kind = this.kind;
            Object collection = this.collection;
            // Kinds 0 and 1 both remove the whole map entry at that position, whether keys or
            // values are being iterated.
            switch (kind) {
                case 0:
                    ((IndexedMap) collection).removeAt(previous);
                    break;
                case 1:
                    ((IndexedMap) collection).removeAt(previous);
                    break;
                default:
                    ((IndexedSet) collection).removeAt(previous);
                    break;
            }
            this.size--;
            this.canRemove = false;
            return;
        }
        Logger2.throwIllegalState("Call next() before removing an element.");
    }

    public CollectionIterator(IndexedMap map, int kind) {
        this(map.size);
        this.kind = kind;
        this.collection = map;
    }

    public CollectionIterator(IndexedSet set) {
        this(set.size);
        this.kind = 2;
        this.collection = set;
    }
}

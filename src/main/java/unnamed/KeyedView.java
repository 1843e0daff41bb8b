/*
 * Provides a live view over a KeyedCollection, treated as a CountMap in several branches, that
 * keeps no data of its own. Every operation reads or changes the owner, so a change made through
 * the view appears in the owner right away.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

// mode 0 views the elements, any other mode the counted entries
public final class KeyedView extends BaseCollection {
    public final int mode;
    public final KeyedCollection owner;

    public KeyedView(KeyedCollection collection, int mode) {
        super(0);
        this.mode = mode;
        this.owner = collection;
    }

    @Override
    public final void clear() {
        int mode = this.mode;
        KeyedCollection keyedCollection = this.owner;
        switch (mode) {
            case 0:
                ((CountMap) keyedCollection).clear();
                return;
            default:
                ((CountMap) keyedCollection).clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int mode = this.mode;
        KeyedCollection keyedCollection = this.owner;
        switch (mode) {
            case 0:
                return keyedCollection.contains(obj);
            default:
                if (!(obj instanceof CountedEntry)) {
                    return false;
                }
                CountedEntry entry = (CountedEntry) obj;
                // An entry matches only if its count is positive and equals the owner's current
                // count; an entry for x with count 3 fails when the owner holds x twice.
                if (entry.getCount() <= 0 || keyedCollection.count(entry.element) != entry.getCount()) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.mode) {
            case 0:
                return this.owner.containsAll(collection);
            default:
                // Entry-mode membership and emptiness fall back to the base implementation, which
                // works through contains, size and the iterator.
                return super.containsAll(collection);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.mode) {
            case 0:
                return this.owner.isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                // The second argument tells CountIterator which form to yield, matching this
                // view's mode.
                return new CountIterator((CountMap) this.owner, 0);
            default:
                return new CountIterator((CountMap) this.owner, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        boolean result = true;
        int mode = this.mode;
        KeyedCollection keyedCollection = this.owner;
        switch (mode) {
            case 0:
                // Asking to remove up to Integer.MAX_VALUE copies drops every occurrence, and the
                // result is true if at least one was removed.
                if (keyedCollection.removeUpTo(Integer.MAX_VALUE, obj) > 0) {
                    return result;
                }
                return false;
            default:
                if (obj instanceof CountedEntry) {
                    CountedEntry entry = (CountedEntry) obj;
                    Object element = entry.element;
                    int count = entry.getCount();
                    // An entry with count 0 is never removed, and the method returns false for it.
                    if (count != 0) {
                        CountMap countMap = (CountMap) keyedCollection;
                        CountChecks.checkNonNegative(count, "oldCount");
                        CountChecks.checkNonNegative(0, "newCount");
                        CountTable backing = countMap.backing;
                        int index = backing.indexOf(element);
                        if (index == -1) {
                            if (count == 0) {
                                return result;
                            }
                        } else {
                            IndexChecks.checkElementIndex(index, backing.size);
                            // only removes the entry when its stored count still matches
                            if (backing.counts[index] == count) {
                                backing.removeEntry(index);
                                // The running total is lowered by the removed count so it stays in
                                // step with the backing table.
                                countMap.totalCount -= count;
                                return result;
                            }
                        }
                    }
                }
                return false;
        }
    }

    @Override
    public final int size() {
        int mode = this.mode;
        KeyedCollection keyedCollection = this.owner;
        switch (mode) {
            case 0:
                // Element-mode size is read from the owner's entry set, so it counts whatever that
                // view counts.
                return ((KeyedView) keyedCollection.entrySet()).size();
            default:
                // The number of slots in use in the backing table, one for each distinct element.
                return ((CountMap) keyedCollection).backing.size;
        }
    }
}

package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Live view of a backing set that shows only the elements the matcher accepts. Adding an element
 * the matcher rejects throws; removing goes through to the backing set.
 */
public class FilteredSet extends AbstractSet implements Set {
    public final Set set;
    public final ObjectMatcher matcher;

    public FilteredSet(Set set, ObjectMatcher matcher) {
        this.set = set;
        this.matcher = matcher;
    }

    @Override
    public Iterator iterator() {
        final Iterator it = this.set.iterator();
        return new Iterator() {
            // Holds the element hasNext found, so repeated hasNext calls do not skip ahead.
            private Object next;
            private boolean ready;

            @Override
            public boolean hasNext() {
                // Skips rejected elements until one matches or the backing set runs out.
                while (!this.ready && it.hasNext()) {
                    Object candidate = it.next();
                    if (FilteredSet.this.matcher.matches(candidate)) {
                        this.next = candidate;
                        this.ready = true;
                    }
                }
                return this.ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.ready = false;
                Object result = this.next;
                // Drops the reference so the iterator does not keep a returned element alive.
                this.next = null;
                return result;
            }

            @Override
            public void remove() {
                it.remove();
            }
        };
    }

    @Override
    public int size() {
        // Walks the whole backing set on every call, so size costs a full pass.
        int count = 0;
        for (Object element : this.set) {
            if (this.matcher.matches(element)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public boolean isEmpty() {
        // Stops at the first accepted element.
        for (Object element : this.set) {
            if (this.matcher.matches(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean contains(Object obj) {
        try {
            // Sets that refuse the type or null throw on contains; that reads as not contained.
            return this.set.contains(obj) && this.matcher.matches(obj);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public boolean add(Object obj) {
        // A rejected element throws before the backing set is touched.
        if (!this.matcher.matches(obj)) {
            throw new IllegalArgumentException();
        }
        return this.set.add(obj);
    }

    @Override
    public boolean addAll(Collection collection) {
        // Every element is checked before any is added, so a rejected one leaves the backing set
        // unchanged.
        for (Object obj : collection) {
            if (!this.matcher.matches(obj)) {
                throw new IllegalArgumentException();
            }
        }
        return this.set.addAll(collection);
    }

    @Override
    public boolean remove(Object obj) {
        // Only elements this view shows can be removed.
        return contains(obj) && this.set.remove(obj);
    }

    @Override
    public void clear() {
        // Removes only accepted elements; the rest of the backing set stays.
        Iterator it = this.set.iterator();
        while (it.hasNext()) {
            if (this.matcher.matches(it.next())) {
                it.remove();
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        return BootStateHelper.setEquals(this, obj);
    }

    @Override
    public int hashCode() {
        return BootStateHelper.hashCodeSum(this);
    }
}

package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Unmodifiable live view of the union of two sets: every element of the first, then the elements
 * of the second that the first lacks.
 */
public final class SetPairContainer extends AbstractSet {
    public final Set first;
    public final Set second;

    public SetPairContainer(Set first, Set second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int size() {
        // Rescans the second set on each call, so the answer follows changes to either set.
        int size = this.first.size();
        for (Object element : this.second) {
            if (!this.first.contains(element)) {
                size++;
            }
        }
        return size;
    }

    @Override
    public boolean isEmpty() {
        // The union is empty only when both sets are.
        return this.first.isEmpty() && this.second.isEmpty();
    }

    @Override
    public boolean contains(Object obj) {
        return this.first.contains(obj) || this.second.contains(obj);
    }

    @Override
    public Iterator iterator() {
        final Iterator firstIt = this.first.iterator();
        final Iterator secondIt = this.second.iterator();
        return new Iterator() {
            private Object next;
            private boolean ready;

            @Override
            public boolean hasNext() {
                // ready holds a fetched element, so repeated hasNext calls do not advance the
                // underlying iterators.
                if (this.ready) {
                    return true;
                }
                if (firstIt.hasNext()) {
                    this.next = firstIt.next();
                    this.ready = true;
                    return true;
                }
                // Skips elements the first set holds, so each element appears once.
                while (secondIt.hasNext()) {
                    Object candidate = secondIt.next();
                    // Checks the first set as it is now, not as it was when iteration began.
                    if (!SetPairContainer.this.first.contains(candidate)) {
                        this.next = candidate;
                        this.ready = true;
                        return true;
                    }
                }
                return false;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Clearing ready lets the next hasNext fetch a new element.
                this.ready = false;
                return this.next;
            }
        };
    }

    @Override
    public boolean add(Object obj) {
        // The view is read-only; change the backing sets instead.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
}

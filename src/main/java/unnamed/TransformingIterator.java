/*
 * Wraps another iterator and passes each element through transform as next returns it; hasNext and
 * remove go straight to the source.
 */
package unnamed;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator source;

    public TransformingIterator(Iterator it) {
        // Calling getClass throws NullPointerException at construction if the source is null.
        it.getClass();
        this.source = it;
    }

    public abstract Object transform(Object obj);

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final Object next() {
        return transform(this.source.next());
    }

    @Override
    public final void remove() {
        this.source.remove();
    }
}

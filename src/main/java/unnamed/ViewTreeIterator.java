/*
 * Walks a view hierarchy depth-first in pre-order, starting from a ChildViewIterator over the
 * top-level children. Each next returns the current view. If that view is a ViewGroup with
 * children, the current iterator is pushed on stack and the walk descends into them. Otherwise,
 * exhausted iterators are popped until one with items remains or the stack is empty. Removal is
 * not supported.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ViewTreeIterator implements Iterator, KMappedMarker {
    public final ArrayList stack = new ArrayList();
    public Iterator iterator;

    public ViewTreeIterator(ChildViewIterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        Object item = iterator.next();
        View view = (View) item;
        ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
        Iterator children = group != null ? new ChildViewIterator(4, group) : null;
        // An empty group is treated like a leaf view, so no exhausted iterator is pushed.
        if (children != null && children.hasNext()) {
            stack.add(iterator);
            iterator = children;
            return item;
        } else {
            // hasNext checks only the current iterator, so after a leaf the walk climbs back to
            // the innermost iterator with items left. Without this, hasNext would report false
            // while ancestors still had views.
            while (!iterator.hasNext() && !stack.isEmpty()) {
                iterator = (Iterator) CollectionUtils.last(stack);
                ArrayList list = this.stack;
                if (list.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }

                list.remove(list.size() - 1);
            }

            return item;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

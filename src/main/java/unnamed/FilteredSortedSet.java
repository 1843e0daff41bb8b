/*
 * SortedSet view that exposes only those elements of the wrapped sorted set that the ObjectMatcher
 * accepts; set and matcher are inherited from FilteredSet. The range views wrap the matching range
 * of the backing set with the same matcher, so they stay filtered. first scans forward from the
 * smallest element, while last walks backward by taking the headSet below each rejected element.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredSet implements SortedSet {
    @Override
    public final Comparator comparator() {
        return ((SortedSet) this.set).comparator();
    }

    @Override
    public final Object first() {
        Iterator it = this.set.iterator();
        // These getClass calls act only as null checks, throwing NullPointerException early.
        it.getClass();
        ObjectMatcher objectMatcher = this.matcher;
        objectMatcher.getClass();
        while (it.hasNext()) {
            Object next = it.next();
            if (objectMatcher.matches(next)) {
                return next;
            }
        }
        // Reached only when no element matches.
        Platform.throwNoSuchElement();
        return null;
    }

    public FilteredSortedSet(Set set, ObjectMatcher objectMatcher) {
        super(set, objectMatcher);
    }

    @Override
    public final SortedSet headSet(Object toElement) {
        return new FilteredSortedSet(((SortedSet) this.set).headSet(toElement), this.matcher);
    }

    @Override
    public final Object last() {
        SortedSet remaining = (SortedSet) this.set;
        while (true) {
            Object last = remaining.last();
            if (this.matcher.matches(last)) {
                return last;
            }
            // When nothing matches, remaining shrinks to empty and SortedSet.last then throws
            // NoSuchElementException.
            remaining = remaining.headSet(last);
        }
    }

    @Override
    public final SortedSet subSet(Object fromElement, Object toElement) {
        return new FilteredSortedSet(((SortedSet) this.set).subSet(fromElement, toElement), this.matcher);
    }

    @Override
    public final SortedSet tailSet(Object fromElement) {
        return new FilteredSortedSet(((SortedSet) this.set).tailSet(fromElement), this.matcher);
    }
}

/*
 * Presents the keys of a navigable map as a NavigableSet. Lookups such as floor, ceiling, higher
 * and lower go straight to the map's key methods. Descending and range views wrap the matching
 * submap in a new view that keeps the same mapView, and under the NavigableMap contract those
 * submaps are backed by the original map. pollFirst and pollLast remove through the set's
 * iterators.
 */
package unnamed;

import j$.util.Objects;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableKeySetView extends SortedKeySetView implements NavigableSet {
    public final MultiMapBase mapView;

    public NavigableKeySetView(MultiMapBase mapView, NavigableMap navigableMap) {
        super(mapView, navigableMap);
        // Rejects a null mapView with NullPointerException, checked only after the superclass
        // constructor has already received it.
        this.mapView = (MultiMapBase) Objects.requireNonNull(mapView);
    }

    @Override
    public final SortedMap getSortedMap() {
        return (NavigableMap) ((SortedMap) this.backingMap);
    }

    @Override
    public final Object ceiling(Object obj) {
        // Each key lookup returns null when no key qualifies, e.g. for keys {1, 3, 5} ceiling(4)
        // is 5, floor(4) is 3 and higher(5) is null.
        return ((NavigableMap) ((SortedMap) this.backingMap)).ceilingKey(obj);
    }

    @Override
    public final Iterator descendingIterator() {
        return descendingSet().iterator();
    }

    @Override
    public final NavigableSet descendingSet() {
        return new NavigableKeySetView(this.mapView, ((NavigableMap) ((SortedMap) this.backingMap)).descendingMap());
    }

    @Override
    public final Object floor(Object obj) {
        return ((NavigableMap) ((SortedMap) this.backingMap)).floorKey(obj);
    }

    @Override
    public final NavigableSet headSet(Object obj, boolean z) {
        return new NavigableKeySetView(this.mapView, ((NavigableMap) ((SortedMap) this.backingMap)).headMap(obj, z));
    }

    @Override
    public final SortedSet headSet(Object obj) {
        // The single-argument range forms follow SortedSet bounds: headSet excludes the bound,
        // subSet includes the lower bound and excludes the upper one, and tailSet includes the
        // bound.
        return headSet(obj, false);
    }

    @Override
    public final Object higher(Object obj) {
        return ((NavigableMap) ((SortedMap) this.backingMap)).higherKey(obj);
    }

    @Override
    public final Object lower(Object obj) {
        return ((NavigableMap) ((SortedMap) this.backingMap)).lowerKey(obj);
    }

    @Override
    public final Object pollFirst() {
        // Relies on iterator() returning a RemovableIterator; the first element is removed through
        // it, and an empty set gives null instead of throwing.
        RemovableIterator removableIterator = (RemovableIterator) iterator();
        if (!removableIterator.hasNext()) {
            return null;
        }
        Object next = removableIterator.next();
        removableIterator.remove();
        return next;
    }

    @Override
    public final Object pollLast() {
        // Takes the last key as the first element of the descending view and removes it through
        // that view's iterator.
        Iterator descendingIterator = descendingIterator();
        if (!descendingIterator.hasNext()) {
            return null;
        }
        Object next = descendingIterator.next();
        descendingIterator.remove();
        return next;
    }

    @Override
    public final NavigableSet subSet(Object obj, boolean z, Object obj2, boolean z2) {
        return new NavigableKeySetView(this.mapView, ((NavigableMap) ((SortedMap) this.backingMap)).subMap(obj, z, obj2, z2));
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        return subSet(obj, true, obj2, false);
    }

    @Override
    public final NavigableSet tailSet(Object obj, boolean z) {
        return new NavigableKeySetView(this.mapView, ((NavigableMap) ((SortedMap) this.backingMap)).tailMap(obj, z));
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        return tailSet(obj, true);
    }
}

/*
 * Sorted key set for a MultiMapBase, read from the SortedMap held in the inherited map field.
 * Ordering, first and last come from that map, so both throw NoSuchElementException when it is
 * empty. headSet, subSet and tailSet wrap the map's range views in new SortedKeySetView objects
 * with the same owner.
 */
package unnamed;

import j$.util.Objects;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends KeySetView implements SortedSet {

  public final MultiMapBase owner;

  public SortedKeySetView(MultiMapBase multiMapBase, SortedMap sortedMap) {
    super(multiMapBase, sortedMap);
    Objects.requireNonNull(multiMapBase);
    this.owner = multiMapBase;
  }

  public SortedMap getSortedMap() {
    return (SortedMap) this.map;
  }

  @Override
  public final Comparator comparator() {
    return getSortedMap().comparator();
  }

  @Override
  public final Object first() {
    return getSortedMap().firstKey();
  }

  @Override
  public SortedSet headSet(Object obj) {
    // The range views returned by headMap, subMap and tailMap are backed by the original map, so
    // each new set follows changes made through the other.
    return new SortedKeySetView(this.owner, getSortedMap().headMap(obj));
  }

  @Override
  public final Object last() {
    return getSortedMap().lastKey();
  }

  @Override
  public SortedSet subSet(Object obj, Object obj2) {
    return new SortedKeySetView(this.owner, getSortedMap().subMap(obj, obj2));
  }

  @Override
  public SortedSet tailSet(Object obj) {
    return new SortedKeySetView(this.owner, getSortedMap().tailMap(obj));
  }
}

/*
 * Map whose storage and lookups come from IdMap, adding the java.util.Map views and bulk
 * operations on top. The key, value and entry views are made on first request and cached in public
 * fields, so each later call returns the same view object, backed by this map. The compute, merge,
 * forEach and replaceAll family pass this map to the default implementations in Map$_CC.
 */
package unnamed;

import j$.util.Map$_CC;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public class ArrayMap extends IdMap implements Map, j$.util.Map {
    /**
     * Cached view objects stay null until their accessor first runs, and are then reused on every
     * later call.
     */
    public EntrySet entries;
    public KeySet keys;
    public ValuesCollection values;

    public ArrayMap(final int size) {
        super(size);
    }

    public ArrayMap(final IdMap array) {
        super(array);
    }

    @Override
    public Object compute(Object key, BiFunction function) {
        return Map$_CC.$default$compute(this, key, function);
    }

    @Override
    public Object computeIfAbsent(Object key, Function function) {
        return Map$_CC.$default$computeIfAbsent(this, key, function);
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction function) {
        return Map$_CC.$default$computeIfPresent(this, key, function);
    }

    @Override // java.util.Map
    public final java.util.Set entrySet() {
        if (this.entries == null) {
            this.entries = new EntrySet(this, 2);
        }
        return this.entries;
    }

    @Override
    public void forEach(BiConsumer consumer) {
        Map$_CC.$default$forEach(this, consumer);
    }

    /**
     * Returns false at the first key that super.containsKey rejects, and true for an empty
     * collection.
     */
    public final boolean containsAllKeys(final Collection collection) {
        final Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (!super.containsKey(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Map
    public final java.util.Set keySet() {
        if (this.keys == null) {
            this.keys = new KeySet(this);
        }
        return this.keys;
    }

    /**
     * Reports a change by comparing modCount before and after the removals, not by checking each
     * result, so it is true only if the super.remove calls altered modCount.
     */
    public final boolean removeAllKeys(final Collection collection) {
        final int modCount = this.modCount;
        final Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            super.remove(iterator.next());
        }
        return modCount != this.modCount;
    }

    @Override
    public Object merge(Object key, Object value, BiFunction function) {
        return Map$_CC.$default$merge(this, key, value, function);
    }

    @Override // java.util.Map
    public final void putAll(final java.util.Map m2) {
        final int objectSize = m2.size();
        // Capacity is requested once before the loop; each entry then goes through put, so keys
        // already present follow put's own rules.
        this.ensureCapacity(this.modCount + objectSize);
        final Iterator iterator = m2.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry)iterator.next();
            this.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void replaceAll(BiFunction function) {
        Map$_CC.$default$replaceAll(this, function);
    }

    @Override // java.util.Map
    public final Collection values() {
        if (this.values == null) {
            this.values = new ValuesCollection(this);
        }
        return this.values;
    }
}

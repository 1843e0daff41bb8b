/*
 * The constructor picks one of two separate behaviours. The no-argument form is a weighted sample
 * list that keeps 2000 units of the most recent weight and answers a weighted median. The int form
 * is a size-bounded cache over a LinkedHashMap, guarded by a lock object. Fields are shared
 * between the two as the field comments describe, so only the matching methods may be called:
 * get2, put2, trimToSize and the kind-1 toString for the cache, and addSample and percentile for
 * samples. In sample mode, maxSize records how the list is currently sorted, so the list is sorted
 * again only when switching between adding and querying.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LruCache2 {
    // cache mode: current size; sample mode: next sequence number
    public int size;

    // cache mode: maximum size; sample mode: current sort order of the samples
    public int maxSize;
    /**
     * addSample sorts with byInsertionOrder before it trims from index 0, and percentile sorts
     * with byValue before its running-sum scan.
     */
    public static final SwitchComparator byInsertionOrder = new SwitchComparator(3);
    public static final SwitchComparator byValue = new SwitchComparator(4);
    // cache mode: holder of the access-ordered map; sample mode: list of samples
    public final Object entries;
    /**
     * Caps how many removed sample entries are kept for reuse. The pool array stored in lock has
     * this length.
     */
    private static final int MAX_POOL_SIZE = 5;
    // cache mode: hit count; sample mode: total weight of all samples
    public int hitCount;
    // cache mode: miss count; sample mode: number of pooled entries
    public int missCount;

    // cache mode: lock object; sample mode: pool of recycled entries
    public final Object lock;
    /**
     * 0 for sample mode and 1 for cache mode. Only toString reads it.
     */
    public final int kind;

    public LruCache2() {
        kind = 0;
        lock = new LruEntry[MAX_POOL_SIZE];
        entries = new ArrayList<>();
        // -1 matches neither sort marker, so the first addSample or percentile call always sorts
        // the list.
        maxSize = -1;
    }

    public LruCache2(int maxSize) {
        kind = 1;

        this.maxSize = maxSize;

        // A capacity of zero or less is rejected before any storage is built.
        if (maxSize <= 0) {
            Logger2.throwIllegalArgument("maxSize <= 0");
            throw null;
        }
        entries = new MenuAnimatorHolder(14);
        lock = new WindowHost();
    }

    public Object get2(Object key) {
        Object v;
        // The lookup and the hit or miss count are updated together under the lock. A null result
        // counts as a miss.
        synchronized ((WindowHost) lock) {
            v = ((LinkedHashMap) ((MenuAnimatorHolder) entries).map).get(key);
            if (v == null) {
                missCount++;
                return null;
            }
            hitCount++;
        }

        return v;
    }

    public Object put2(Object key, Object value) {
        Object previous;
        synchronized ((WindowHost) lock) {
            // size counts entries. It is raised first and lowered again when put replaced an
            // existing key, so each key counts once.
            size++;
            previous = ((LinkedHashMap) ((MenuAnimatorHolder) entries).map).put(key, value);
            if (previous != null) {
                size--;
            }
        }

        // Trimming runs after the lock is released and takes the lock again for each eviction.
        trimToSize(maxSize);
        return previous;
    }

    /**
     * The parameter shadows the field, and put2 passes the field. Each pass evicts the first entry
     * in the map's iteration order until size is at most maxSize. For example, with maxSize 2 and
     * three entries, one pass removes the first entry and the next pass stops.
     */
    public void trimToSize(int maxSize) {
        while (true) {
            Object key;
            synchronized ((WindowHost) lock) {
                // A size below zero, or an empty map with a nonzero size, means the count and the
                // map disagree.
                if (size < 0 || (((LinkedHashMap) ((MenuAnimatorHolder) entries).map).isEmpty() && size != 0)) {
                    throw new IllegalStateException("LruCache.sizeOf() is reporting inconsistent results!");
                }
                if (size <= maxSize || ((LinkedHashMap) ((MenuAnimatorHolder) entries).map).isEmpty()) {
                    break;
                }

                // evict the least recently used entry
                Iterator<Map.Entry<Object, Object>> iterator = ((LinkedHashMap<Object, Object>) ((MenuAnimatorHolder) entries).map).entrySet().iterator();
                Map.Entry<Object, Object> toEvict = iterator.hasNext() ? iterator.next() : null;
                if (toEvict == null) {
                    break;
                }
                key = toEvict.getKey();
                ((LinkedHashMap) ((MenuAnimatorHolder) entries).map).remove(key);
                size -= 1;
            }
        }
    }

    public float percentile() {
        List<LruEntry> bySequence = (ArrayList<LruEntry>) entries;
        if (this.maxSize != 0) {
            Collections.sort(bySequence, byValue);
            this.maxSize = 0;
        }

        // hitCount holds the total weight in this mode, so target is half of it. For example,
        // weights 1, 2 and 3 in value order give a total of 6 and a target of 3, and the scan
        // returns the second value once the running sum reaches 3.
        float target = this.hitCount * 0.5f;
        int count = 0;

        int i = 0;
        while (i < bySequence.size()) {
            LruEntry e = bySequence.get(i);
            count += e.weight;
            if (count >= target) return e.value;
            i++;
        }
        // resort to last element
        return bySequence.isEmpty() ? Float.NaN : bySequence.get(bySequence.size() - 1).value;
    }

    public void addSample(float value, int valueCount) {
        final LruEntry[] pool = (LruEntry[]) this.lock;

        final List<LruEntry> bySequence = (ArrayList<LruEntry>) entries;
        if (this.maxSize != 1) {
            // need to resort
            Collections.sort(bySequence, byInsertionOrder);
            this.maxSize = 1;
        }

        LruEntry entry;
        // missCount counts pooled entries in this mode, and a pooled entry is reused before a new
        // one is allocated.
        if (this.missCount > 0) {
            entry = pool[--this.missCount];
        } else {
            entry = new LruEntry();
        }
        // size supplies a sequence number that grows with every sample.
        entry.sequence = this.size++;
        entry.weight = valueCount;
        entry.value = value;
        bySequence.add(entry);
        hitCount += valueCount;

        // The oldest weight is shed until the total is back to 2000. Whole entries that fit within
        // the excess are removed; otherwise the oldest entry is only reduced. For example, a total
        // of 2005 with an oldest weight of 3 removes that entry (2002) and then cuts 2 from the
        // next one.
        while (hitCount > 2000) {
            int dropCount = hitCount - 2000;
            entry = bySequence.get(0);
            int entryWeight = entry.weight;
            if (entryWeight <= dropCount) {
                hitCount -= entryWeight;
                bySequence.remove(0);
                // Return the entry to the pool.
                if (this.missCount < MAX_POOL_SIZE) {
                    pool[this.missCount++] = entry;
                }
            } else {
                entry.weight -= dropCount;
                hitCount -= dropCount;
            }
        }
    }


    @Override
    public String toString() {
        switch (kind) {
            case 1:
                int hits, misses, hitRate;
                synchronized ((WindowHost) lock) {
                    hits = this.hitCount;
                    misses = this.missCount;
                    int v = hits + misses;
                    // The hit rate is a whole-number percentage and is 0 before any lookup. For
                    // example, 3 hits and 1 miss give 75.
                    hitRate = v != 0 ? 100 * hits / v : 0;
                }
                return "LruCache[maxSize=" + maxSize + ",hits=" + hits + ",misses=" + misses + ",hitRate=" + hitRate + "%]";
            default:
                return super.toString();
        }

    }
}

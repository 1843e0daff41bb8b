/*
 * An immutable hash collection that keeps its elements twice: in elements, in order, for copying
 * and sizing, and in table, an open-addressing array, for contains. The hash is stored ready-made
 * rather than computed on each call. EMPTY uses the zero-length NO_ELEMENTS array for both arrays,
 * so contains on it returns false before probing.
 */
package unnamed;

import java.util.Iterator;

public final class RegularImmutableList extends SetFactory {

    public static final Object[] NO_ELEMENTS;

    public static final RegularImmutableList EMPTY;

    public final transient Object[] elements;

    public final transient int hash;

    // Open-addressing hash table of the elements.
    public final transient Object[] table;

    /**
     * Each probe index is ANDed with this, so slots range from 0 to mask and the table needs at
     * least mask + 1 entries.
     */
    public final transient int mask;

    public final transient int size;

    static {
        Object[] objArr = new Object[0];
        NO_ELEMENTS = objArr;
        EMPTY = new RegularImmutableList(0, 0, 0, objArr, objArr);
    }

    public RegularImmutableList(int hash, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        Object[] objArr = this.elements;
        int i = this.size;
        // Only the first size entries of elements are copied into dst, and the next free index,
        // offset + size, is returned.
        System.arraycopy(objArr, 0, dst, offset, i);
        return offset + i;
    }

    @Override
    public final int count() {
        return this.size;
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument is never found.
        if (obj != null) {
            Object[] objArr = this.table;
            if (objArr.length != 0) {
                // This is linear probing: it starts at the smeared hash, masks the index on each
                // step so it wraps around, and stops at the first empty slot (absent) or the first
                // equal element. For example, with mask 7, a probe at slot 7 moves to 8 & 7 = 0.
                // The table must keep at least one null slot, or a lookup for a missing element
                // never ends.
                int slot = ColorUtils.smear(obj);
                while (true) {
                    slot &= this.mask;
                    Object obj2 = objArr[slot];
                    if (obj2 == null) {
                        return false;
                    }
                    if (obj2.equals(obj)) {
                        return true;
                    }
                    slot++;
                }
            }
        }
        return false;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return asImmutableList().listIterator(0);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return asImmutableList().listIterator(0);
    }

    @Override
    public final ImmutableList asList() {
        // The list is built over the elements array on each call, and a size of 0 yields the
        // shared empty list.
        return ImmutableList.construct(this.size, this.elements);
    }

    @Override
    public final int size() {
        return this.size;
    }
}

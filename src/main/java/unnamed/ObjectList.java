/*
 * Growable array-backed list: elements live in data from index 0 up to size, and any slots beyond
 * size are spare capacity. Mutating calls check the mutable flag first, shift elements with
 * arraycopy and bump modCount. When the array is full it grows to count*3/2+1. EMPTY is a shared
 * zero-length instance, and mutableCopyWithCapacity makes a fresh mutable list from any instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectList extends AbstractObjectList implements RandomAccess {
    /**
     * Zero-length, and built with mutable set to false.
     */
    public static final ObjectList EMPTY = new ObjectList(new Object[0], 0, false);
    public Object[] data;
    public int size;

    public ObjectList(Object[] array, int size, boolean mutable) {
        super(mutable);
        this.data = array;
        this.size = size;
    }

    @Override
    public final ListElement mutableCopyWithCapacity(int i) {
        // A capacity below the current size would drop elements, so it is rejected. The copy keeps
        // the size and pads the array with nulls up to i.
        if (i < this.size) {
            DrawableUtils.fail();
            return null;
        }
        return new ObjectList(Arrays.copyOf(this.data, i), this.size, true);
    }

    @Override
    public final void add(int index, Object element) {
        checkMutable();
        if (index >= 0) {
            int count = this.size;
            if (index <= count) {
                int newCount = count + 1;
                Object[] array = this.data;
                if (newCount > array.length) {
                    // Grows to count*3/2+1 slots, so 4 elements grow to 7. The prefix and the
                    // suffix are copied around index in one pass, leaving a gap for the new
                    // element.
                    Object[] grown = new Object[((count * 3) / 2) + 1];
                    System.arraycopy(array, 0, grown, 0, index);
                    System.arraycopy(this.data, index, grown, index + 1, this.size - index);
                    this.data = grown;
                } else {
                    // With spare room the tail shifts right by one in place; arraycopy handles the
                    // overlapping ranges.
                    System.arraycopy(array, index, array, index + 1, count - index);
                }
                this.data[index] = element;
                this.size++;
                this.modCount++;
                return;
            }
        }
        // Reached for a negative index or one past size; inserting at index == size is allowed and
        // appends.
        ListErrors.indexOutOfBounds(StringUtils.concat("Index:", index, ", Size:", this.size));
    }

    @Override
    public final boolean add(Object element) {
        checkMutable();
        int count = this.size;
        Object[] array = this.data;
        if (count == array.length) {
            // A full array grows by the same rule as insert: 0 elements grow to 1, 1 to 2, 2 to 4.
            this.data = Arrays.copyOf(array, ((count * 3) / 2) + 1);
        }
        Object[] target = this.data;
        int position = this.size;
        this.size = position + 1;
        target[position] = element;
        this.modCount++;
        return true;
    }

    public final void checkIndex(int i) {
        // Reads and writes need 0 <= i < size; the spare slots beyond size are out of range even
        // though the array holds them.
        if (i < 0 || i >= this.size) {
            ListErrors.indexOutOfBounds(StringUtils.concat("Index:", i, ", Size:", this.size));
        }
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.data[i];
    }

    @Override
    public final Object remove(int i) {
        checkMutable();
        checkIndex(i);
        Object[] array = this.data;
        Object removed = array[i];
        // Removing the last element needs no shift; otherwise the tail moves left by one.
        if (i < this.size - 1) {
            System.arraycopy(array, i + 1, array, i, (this.size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public final Object set(int index, Object element) {
        checkMutable();
        checkIndex(index);
        Object[] array = this.data;
        Object previous = array[index];
        array[index] = element;
        // modCount is bumped even though the size is unchanged.
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }
}

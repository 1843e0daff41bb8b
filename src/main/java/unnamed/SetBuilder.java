/*
 * Collects non-null elements for an immutable set, using the elements hash table to skip
 * duplicates whenever that table is present. addElement probes the table linearly from a smeared
 * hash and adds each new element's hash code to a running sum. Once the table is too small for the
 * current size it is dropped, and later elements are only appended to the array. build returns an
 * empty, single-element or table-backed set, or hands the array to SetFactory.fromArray. It then
 * clears the table and sets forceCopy.
 */
package unnamed;

import j$.util.Objects;

import java.util.Arrays;
import java.util.Iterator;

public final class SetBuilder extends ElementArrayBuilder {
    // open-addressing hash table of the added elements, or null once it is no longer usable
    public Object[] elements;
    public int hashCodeSum;

    public SetBuilder(int capacity) {
        super(capacity);
    }

    @Override
    public final ElementArrayBuilder add(Object e) {
        this.addElement(e);
        return this;
    }

    public final void addElement(Object element) {
        // A null element fails here with a NullPointerException before any state changes.
        element.getClass();
        if (this.elements != null) {
            int tableSize = SetFactory.chooseTableSize(this.size);
            Object[] table = this.elements;
            // The table is used only while the size chooseTableSize gives for the current count
            // fits in it. Otherwise the table is discarded for good.
            if (tableSize <= table.length) {
                int mask = table.length - 1;
                int hashCode = element.hashCode();

                int index;
                // Linear probing wraps the index with mask, and a slot that holds an equal element
                // ends the add without any change.
                for (index = Activity2.smear(hashCode); this.elements[index & mask] != null; ++index) {
                    table = this.elements;
                    index &= mask;
                    if (table[index].equals(element)) {
                        return;
                    }
                }

                this.elements[index & mask] = element;
                // hashCodeSum counts only elements placed in the table, and TableSet reuses it
                // only when the table survives until build.
                this.hashCodeSum += hashCode;
                addToArray(element);
                return;
            }
        }

        this.elements = null;
        addToArray(element);
    }

    public final void addAllElements(Iterable iterable) {
        iterable.getClass();
        if (this.elements != null) {
            Iterator iterator = iterable.iterator();

            while (iterator.hasNext()) {
                this.addElement(iterator.next());
            }

        } else {
            // With no table, the whole iterable is appended without checking for duplicates.
            addAllToArray(iterable);
        }
    }

    public final SetFactory build() {
        int size = this.size;
        if (size != 0) {
            if (size == 1) {
                Object first = this.contents[0];
                Objects.requireNonNull(first);
                return new SingleElementSet(first);
            } else {
                SetFactory set;
                // The table is reused only if it is exactly the size that chooseTableSize gives
                // for the final count.
                if (this.elements != null && SetFactory.chooseTableSize(size) == this.elements.length) {
                    size = this.size;
                    Object[] contents = this.contents;
                    int length = contents.length;
                    // The contents array is trimmed when fewer than three quarters of its slots
                    // are in use. For example, an array of length 16 is kept only for 12 or more
                    // elements.
                    if (size < (length >> 1) + (length >> 2)) {
                        contents = Arrays.copyOf(contents, size);
                    }

                    int hashCodeSum = this.hashCodeSum;
                    int mask = this.elements.length - 1;
                    set = new TableSet(hashCodeSum, mask, this.size, contents, this.elements);
                } else {
                    set = SetFactory.fromArray(this.size, this.contents);
                    // size is taken from the built set's size.
                    this.size = set.size();
                }

                this.forceCopy = true;
                this.elements = null;
                return set;
            }
        } else {
            return TableSet.EMPTY;
        }
    }

}

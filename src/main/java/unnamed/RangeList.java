/*
 * Element i is array[2 * i + offset], so offset 0 reads the even slots and offset 1 the odd ones;
 * size is the length given and isPartial is always true.
 */
package unnamed;

import j$.util.Objects;
import com.google.common.base.Preconditions;

/** Read-only list over every second element of an array, starting at an offset. */
public final class RangeList extends SourceHelper {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int length;

    public RangeList(Object[] entries, int offset2, int length2) {
        array = entries;
        offset = offset2;
        length = length2;
    }

    @Override public final boolean isPartial() {
        return true;
    }

    @Override public final Object get(int index) {
        Preconditions.checkElementIndex(index, length);
        // An index outside 0 to length - 1 throws IndexOutOfBoundsException, and a null slot
        // throws NullPointerException. With offset 1, index 2 reads array[5].
        return Objects.requireNonNull(array[2 * index + offset]);
    }

    @Override public final int size() {
        return length;
    }
}

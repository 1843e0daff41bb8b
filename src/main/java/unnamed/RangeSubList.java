/*
 * Views a slice of another ImmutableList2 without copying. Indexes are shifted by offset and
 * bounded by length. The internal-array methods expose the delegate's backing array together with
 * the slice's start and end. Nested subList calls go back to the delegate instead of wrapping this
 * view again.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class RangeSubList extends ImmutableList2 {
    public final transient int length;
    public final ImmutableList2 delegate;
    public final transient int offset;

    /**
     * No bounds are checked here, so the caller must keep offset + length within the delegate.
     */
    public RangeSubList(ImmutableList2 immutableList, int i, int i2) {
        this.delegate = immutableList;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final int internalArrayStart() {
        return this.offset + this.delegate.internalArrayStart();
    }

    @Override
    public final Object[] internalArray() {
        return this.delegate.internalArray();
    }

    @Override
    public final int internalArrayEnd() {
        // Example: offset 2, length 3 and a delegate array start of 1 give start 3 and end 6.
        return this.offset + this.delegate.internalArrayStart() + this.length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ImmutableList2 subList(int i, int i2) {
        // Bounds are checked against this slice, then shifted. With offset 5, subList(1, 3) asks
        // the delegate for 6 to 8.
        Preconditions.checkPositionIndexes(i, i2, this.length);
        ImmutableList2 immutableList = this.delegate;
        int i3 = this.offset;
        return immutableList.subList(i + i3, i2 + i3);
    }

    @Override
    public final Object get(int i) {
        // An index below 0 or at or above length throws IndexOutOfBoundsException before the
        // delegate is read.
        Preconditions.checkElementIndex(i, this.length);
        return this.delegate.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}

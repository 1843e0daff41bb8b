/*
 * Immutable list over an array of which only the first count slots are in use; EMPTY shares one
 * zero-length array. get checks the index against count and rejects a null element before
 * returning it. copyIntoArray copies those count elements into the target from a given offset and
 * returns the next free index: copying 3 elements at offset 2 returns 5.
 */
package unnamed;

import j$.util.Objects;
import com.google.common.base.Preconditions;

public final class SmallImmutableList extends BaseImmutableList {
	public static final SmallImmutableList EMPTY = new SmallImmutableList(0, new Object[0]);

	public final transient Object[] elements;
	public final transient int count;

	public SmallImmutableList(final int count, final Object[] elements) {
		this.elements = elements;
		this.count = count;
	}

	@Override
	public final int copyIntoArray(final int n, final Object[] array) {
		final Object[] a = this.elements;
		final int count = this.count;
		System.arraycopy(a, 0, array, n, count);
		return n + count;
	}

	@Override
	public final int internalArrayEnd() {
		return this.count;
	}

	@Override
	public final int internalArrayStart() {
		return 0;
	}

	@Override
	public final boolean isPartialView() {
		return false;
	}

	@Override
	public final Object get(int i) {
		Preconditions.checkElementIndex(i, this.count);
		Objects.requireNonNull(this.elements[i]);
		return this.elements[i];
	}

	@Override
	public final Object[] internalArray() {
		return this.elements;
	}

	@Override
	public final int size() {
		return this.count;
	}
}

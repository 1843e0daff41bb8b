/*
 * An abstract read-only random-access List whose reads rest on size() and get(i) from subclasses.
 * The static factories build an array, reject null elements through Coroutines.checkNoNullElements
 * and pass it to construct, which returns the shared SmallImmutableList.EMPTY for zero elements.
 * Iteration goes through Logger list iterators, and every empty list shares EMPTY_ITERATOR.
 * Mutating List methods throw UnsupportedOperationException.
 */
package unnamed;

import j$.util.List$_CC;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.UnaryOperator;

public abstract class ImmutableList extends AbstractImmutableCollection implements List, RandomAccess, j$.util.List {
    /**
     * This is the one iterator handed out for any empty list, positioned at index 0 of the shared
     * empty list, so empty iteration allocates nothing.
     */
    public static final Logger EMPTY_ITERATOR = new Logger(SmallImmutableList.EMPTY, 0);

    /**
     * The count i and objArr are passed straight to SmallImmutableList, except that a count of 0
     * returns the shared EMPTY instance.
     */
    public static SmallImmutableList construct(int i, Object[] objArr) {
        if (i == 0) {
            return SmallImmutableList.EMPTY;
        }
        return new SmallImmutableList(i, objArr);
    }

    /**
     * An immutable collection supplies its own list view. When that view reports isPartialView,
     * its elements are copied out with toArray and rebuilt through construct; otherwise the view
     * itself is returned. Any other collection is snapshotted with toArray and null-checked before
     * wrapping.
     */
    public static ImmutableList copyOf(Collection collection) {
        ImmutableList list;
        if (collection instanceof AbstractImmutableCollection) {
            list = ((AbstractImmutableCollection) collection).asImmutableList();
            if (list.isPartialView()) {
                Object[] objArr = list.toArray(AbstractImmutableCollection.EMPTY_ARRAY);
                list = construct(objArr.length, objArr);
            }
        } else {
            Object[] array = collection.toArray();
            int size = array.length;
            Coroutines.checkNoNullElements(size, array);
            list = construct(size, array);
        }
        return list;
    }

    public static SmallImmutableList copyOfArray(Object[] objArr) {
        if (objArr.length == 0) {
            return SmallImmutableList.EMPTY;
        }
        // The clone is made before the null check, so later writes to the caller's array cannot
        // reach the list.
        Object[] objArrClone = (Object[]) objArr.clone();
        int length = objArrClone.length;
        Coroutines.checkNoNullElements(length, objArrClone);
        return construct(length, objArrClone);
    }

    public static SmallImmutableList of(Object obj) {
        Object[] objArr = {obj};
        Coroutines.checkNoNullElements(1, objArr);
        return construct(1, objArr);
    }

    public static SmallImmutableList of(Object obj, Object obj2) {
        Object[] objArr = {obj, obj2};
        Coroutines.checkNoNullElements(2, objArr);
        return construct(2, objArr);
    }

    public static SmallImmutableList of(Long l, Long l2, Long l3, Long l4, Long l5) {
        Object[] objArr = {l, l2, l3, l4, l5};
        Coroutines.checkNoNullElements(5, objArr);
        return construct(5, objArr);
    }

    /**
     * The twelve fixed arguments fill slots 0 to 11 and the varargs follow from slot 12. For
     * example, three varargs give an array of length 15, and every slot is null-checked.
     */
    public static SmallImmutableList ofMany(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, Object obj11, Object obj12, Object... objArr) {
        Object[] objArr2 = new Object[objArr.length + 12];
        objArr2[0] = obj;
        objArr2[1] = obj2;
        objArr2[2] = obj3;
        objArr2[3] = obj4;
        objArr2[4] = obj5;
        objArr2[5] = obj6;
        objArr2[6] = obj7;
        objArr2[7] = obj8;
        objArr2[8] = obj9;
        objArr2[9] = obj10;
        objArr2[10] = obj11;
        objArr2[11] = obj12;
        System.arraycopy(objArr, 0, objArr2, 12, objArr.length);
        int length = objArr2.length;
        Coroutines.checkNoNullElements(length, objArr2);
        return construct(length, objArr2);
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Elements are written to dst[offset] through dst[offset + size - 1], and the next free index
     * is returned. For example, offset 2 and size 3 fill slots 2, 3 and 4 and return 5. If dst is
     * too short, ArrayIndexOutOfBoundsException is thrown.
     */
    @Override
    public int copyIntoArray(int offset, Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final ImmutableList asImmutableList() {
        return this;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!MpegTables.equal(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Logger it = listIterator(0);
        Iterator it2 = list.iterator();
        while (it.hasNext()) {
            if (!it2.hasNext() || !MpegTables.equal(it.next(), it2.next())) {
                return false;
            }
        }
        return !it2.hasNext();
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return listIterator(0);
    }

    /**
     * This uses the same 31-based fold as List.hashCode, so equal lists hash alike. For example,
     * [1, 2] gives (31 * 1 + 1) * 31 + 2 = 994.
     */
    @Override
    public final int hashCode() {
        int size = size();
        int result = 1;
        for (int i = 0; i < size; i++) {
            Object obj = get(i);
            result = (result * 31) + obj.hashCode();
        }
        return result;
    }

    @Override // java.util.List
    public ImmutableList subList(int i, int i2) {
        // The bounds must satisfy 0 <= i <= i2 <= size. The full range returns this list and an
        // empty range returns the shared EMPTY. Otherwise a SubList covers this list from i with
        // length i2 - i; for example, subList(2, 5) gives offset 2 and length 3.
        MathUtils2.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return SmallImmutableList.EMPTY;
        }
        return new SubList(this, i, i3);
    }


    @Override // java.util.List
    public final int indexOf(Object obj) {
        // A null argument returns -1 without scanning. Otherwise the scan runs from the front
        // using obj.equals.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List, java.lang.Iterable
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        // This scans backward from the last index, so the highest matching position is found
        // first.
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final Logger listIterator(int i) {
        // Index i may equal size, which gives an iterator already at the end. Any empty list gets
        // the shared EMPTY_ITERATOR.
        MathUtils2.checkPositionIndex(i, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new Logger(this, i);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List, j$.util.List
    public void replaceAll(UnaryOperator unaryOperator) {
        List$_CC.$default$replaceAll(this, unaryOperator);
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List, j$.util.List
    public void sort(Comparator comparator) {
        List$_CC.$default$sort(this, comparator);
    }
}

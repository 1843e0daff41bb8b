/*
 * A hash set stored in parallel arrays. elements holds the members densely in slots 0..size-1.
 * table maps a masked, smeared hash to the first slot of its bucket. Each long in entries packs
 * the full hash into its upper 32 bits and the next slot of the chain into its lower 32, with -1
 * ending a chain. indexOf walks one chain. removeAt unlinks a slot and moves the last member into
 * the gap.
 */
package unnamed;

public final class CompactHashSet {
    public transient Object[] elements;
    public transient int[] hashes;
    public transient int size;
    public transient int modCount;
    public transient int[] table;
    public transient long[] entries;
    public transient float loadFactor;
    public transient int threshold;

    public final int indexOf(Object object) {
        int d0 = ActionBarHelper.smearHash(object == null ? 0 : object.hashCode());
        int[] iArr = this.table;
        long j;
        // The mask picks a bucket only if table's length is a power of two; for example, length 8
        // keeps the low 3 bits of the hash.
        for (int i = iArr[(iArr.length - 1) & d0];  i != -1; i = (int) j) {
            j = this.entries[i];
            if (((int) (j >>> 32)) == d0 && java.util.Objects.equals(object, this.elements[i])) {
                return i;
            }
        }
        return -1;
    }

    public final int removeAt(int i) {
        Object obj = this.elements[i];
        int i2 = (int) (this.entries[i] >>> 32);
        int[] iArr = this.table;
        int length = (iArr.length - 1) & i2;
        int i3 = iArr[length];
        if (i3 == -1) {
            // Returns 0 when the element at i cannot be found in its own chain.
            return 0;
        }
        int i4 = -1;
        while (((int) (this.entries[i3] >>> 32)) != i2 || !java.util.Objects.equals(obj, this.elements[i3])) {
            int i5 = (int) this.entries[i3];
            if (i5 == -1) {
                return 0;
            }
            i4 = i3;
            i3 = i5;
        }
        // The returned value is hashes[i3], read before that slot is overwritten or cleared.
        int i6 = this.hashes[i3];
        if (i4 == -1) {
            this.table[length] = (int) this.entries[i3];
        } else {
            long[] jArr = this.entries;
            long j = jArr[i4];
            // Keeps the predecessor's hash bits and points its next link past the removed slot.
            jArr[i4] = (j & -4294967296L) | (0xFFFFFFFFL & ((long) ((int) jArr[i3])));
        }
        int i7 = this.size - 1;
        Object[] objArr = this.elements;
        // Moving the last member into the freed slot keeps elements dense. Whatever linked to the
        // old last slot, either the bucket head or a chain predecessor, is then repointed to i3.
        if (i3 < i7) {
            objArr[i3] = objArr[i7];
            this.hashes[i3] = this.hashes[i7];
            objArr[i7] = null;
            this.hashes[i7] = 0;
            long[] jArr2 = this.entries;
            long j2 = jArr2[i7];
            jArr2[i3] = j2;
            jArr2[i7] = -1;
            int i8 = (int) (j2 >>> 32);
            int[] iArr2 = this.table;
            int length2 = i8 & (iArr2.length - 1);
            int i9 = iArr2[length2];
            if (i9 == i7) {
                iArr2[length2] = i3;
            } else {
                while (true) {
                    long[] jArr3 = this.entries;
                    long j3 = jArr3[i9];
                    int i10 = (int) j3;
                    if (i10 == i7) {
                        jArr3[i9] = (j3 & -4294967296L) | (0xFFFFFFFFL & ((long) i3));
                        break;
                    }
                    i9 = i10;
                }
            }
        } else {
            objArr[i3] = null;
            this.hashes[i3] = 0;
            this.entries[i3] = -1;
        }
        this.size--;
        this.modCount++;
        return i6;
    }
}

/*
 * Keeps protocol buffer fields as parallel tag and value arrays, and can size them and write them
 * back in wire format. Entries are added with storeField, which grows both arrays together through
 * ensureCapacity and works only on a mutable set. DEFAULT_INSTANCE is empty and immutable, while
 * newInstance gives a mutable set with room for 8. getSerializedSize caches its total in
 * memoizedSize. writeTo emits entries in stored order, wrapping a nested set between group start
 * and end tags.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSetLite {
    public static final UnknownFieldSetLite DEFAULT_INSTANCE;
    /**
     * Number of used slots. The arrays may be longer, and every method ignores the slots from
     * count onward.
     */
    public int count;
    /**
     * -1 means not yet computed; a total of 0 for an empty set is cached like any other value.
     */
    public int memoizedSize = -1;
    public boolean mutable;
    public int[] tags;
    /**
     * Each values[i] must match the wire type of tags[i], or the casts fail: Long for 0 and 1, a
     * SerializableMessage for 2, a nested UnknownFieldSetLite for 3, and Integer for 5.
     */
    public Object[] values;

    static {
        int[] emptyTags = new int[0];
        Object[] emptyValues = new Object[0];
        DEFAULT_INSTANCE = new UnknownFieldSetLite(0, emptyTags, emptyValues, false);
    }

    public UnknownFieldSetLite(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite(0, new int[8], new Object[8], true);
    }

    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size == -1) {
            int total = 0;
            for (int i = 0; i < this.count; i++) {
                // A tag packs the field number above a 3-bit wire type.
                int tag = this.tags[i];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType == 0) {
                    long longValue = ((Long) this.values[i]).longValue();
                    total += CodedOutput.varint32Size(fieldNumber << 3) + CodedOutput.varint64Size(longValue);
                } else if (wireType == 1) {
                    ((Long) this.values[i]).longValue();
                    total += CodedOutput.varint32Size(fieldNumber << 3) + 8;
                } else if (wireType != 2) {
                    if (wireType == 3) {
                        // A group counts its tag twice, for the start and end markers, plus the
                        // nested set's own size.
                        int tagSize = CodedOutput.varint32Size(fieldNumber << 3);
                        total += tagSize + tagSize + ((UnknownFieldSetLite) this.values[i]).getSerializedSize();
                    } else if (wireType == 5) {
                        ((Integer) this.values[i]).intValue();
                        // Worked example: field 2 with wire type 5 is tag 21, which needs 1 tag
                        // byte plus 4 value bytes, 5 in all. Sizing fieldNumber << 3 gives the
                        // same varint length as the full tag, because the wire type fills only the
                        // low 3 bits.
                        total = CodedOutput.varint32Size(fieldNumber << 3) + 4 + total;
                    } else {
                        // Any wire type other than 0, 1, 2, 3 and 5 throws, so a set holding wire
                        // type 4 or 6 can't be sized.
                        throw new IllegalStateException(new InvalidProtocolMessageException("Protocol message tag had invalid wire type."));
                    }
                } else {
                    SerializableMessage message = (SerializableMessage) this.values[i];
                    int tagSize = CodedOutput.varint32Size(fieldNumber << 3);
                    int serializedSize = message.getSerializedSize();
                    total = ByteSizeUtil.computeSize(serializedSize, serializedSize, tagSize, total);
                }
            }
            this.memoizedSize = total;
            return total;
        }
        return size;
    }

    public final void storeField(int tag, Object value) {
        if (this.mutable) {
            // Grows first so the slot at count exists. An immutable set throws instead and leaves
            // count unchanged.
            ensureCapacity(this.count + 1);
            int[] currentTags = this.tags;
            int index = this.count;
            currentTags[index] = tag;
            this.values[index] = value;
            this.count = index + 1;
            return;
        }
        throw new UnsupportedOperationException();
    }

    public final void writeTo(CallbackAdapter callbackAdapter) throws CodedException {
        if (this.count != 0) {
            for (int i = 0; i < this.count; i++) {
                int tag = this.tags[i];
                Object value = this.values[i];
                int wireType = tag & 7;
                int fieldNumber = tag >>> 3;
                if (wireType != 0) {
                    if (wireType == 1) {
                        long longValue = ((Long) value).longValue();
                        ((CodedOutput) callbackAdapter.target).writeFixed64(fieldNumber, longValue);
                    } else if (wireType == 2) {
                        SerializableMessage message = (SerializableMessage) value;
                        ((CodedOutput) callbackAdapter.target).writeMessage(fieldNumber, message);
                    } else if (wireType == 3) {
                        ((CodedOutput) callbackAdapter.target).writeTag(fieldNumber, 3);
                        ((UnknownFieldSetLite) value).writeTo(callbackAdapter);
                        ((CodedOutput) callbackAdapter.target).writeTag(fieldNumber, 4);
                    } else if (wireType != 5) {
                        // An unknown wire type goes to Assertions.fail. If that returns, the
                        // return ends the loop and later entries stay unwritten.
                        Assertions.fail(new InvalidProtocolMessageException("Protocol message tag had invalid wire type."));
                        return;
                    } else {
                        int intValue = ((Integer) value).intValue();
                        ((CodedOutput) callbackAdapter.target).writeFixed32(fieldNumber, intValue);
                    }
                } else {
                    // Wire type 0 is written as an unsigned 64-bit varint, the form that
                    // getSerializedSize measures with varint64Size.
                    long longValue = ((Long) value).longValue();
                    ((CodedOutput) callbackAdapter.target).writeUInt64(fieldNumber, longValue);
                }
            }
        }
    }

    public final void ensureCapacity(int capacity) {
        int[] currentTags = this.tags;
        if (capacity > currentTags.length) {
            int currentCount = this.count;
            // New capacity is 1.5 times count if that covers the request, else the request, and
            // never below 8. Count 8 with a request for 9 gives 12; count 2 with a request for 3
            // gives 8.
            int grown = (currentCount / 2) + currentCount;
            if (grown >= capacity) {
                capacity = grown;
            }
            if (capacity < 8) {
                capacity = 8;
            }
            this.tags = Arrays.copyOf(currentTags, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldSetLite)) {
            return false;
        }
        UnknownFieldSetLite other = (UnknownFieldSetLite) obj;
        // Order matters, so the same fields stored in another order are not equal. The mutable
        // flag and the cached size are not compared.
        int size = this.count;
        if (size != other.count) {
            return false;
        }
        int[] ownTags = this.tags;
        int[] otherTags = other.tags;
        for (int i = 0; i < size; i++) {
            if (ownTags[i] != otherTags[i]) {
                return false;
            }
        }
        Object[] ownValues = this.values;
        Object[] otherValues = other.values;
        for (int i = 0; i < size; i++) {
            if (!ownValues[i].equals(otherValues[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int size = this.count;
        // Example: an empty set gives base 527, tag hash 17 and value hash 17, so the result is
        // (527 * 31 + 17) * 31 + 17 = 506991.
        int base = size + 527;
        int[] ownTags = this.tags;
        int tagsHash = 17;
        for (int i = 0; i < size; i++) {
            tagsHash = (tagsHash * 31) + ownTags[i];
        }
        int combined = ((base * 31) + tagsHash) * 31;
        Object[] ownValues = this.values;
        int valueCount = this.count;
        int valuesHash = 17;
        for (int i = 0; i < valueCount; i++) {
            valuesHash = (valuesHash * 31) + ownValues[i].hashCode();
        }
        return combined + valuesHash;
    }
}

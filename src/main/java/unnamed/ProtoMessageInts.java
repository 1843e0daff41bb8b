/*
 * Message holding sixteen int32 fields numbered 1 to 15 and 17, serialized through ProtoWriter.
 * computeSerializedSize and writeTo apply the same test to each field in the same order, so the
 * computed size matches the bytes written. A field is emitted only when it differs from its
 * default, which is 0 for most fields and 1 for fields 13 and 14.
 */
package unnamed;

public final class ProtoMessageInts
    extends ProtoMessageBase
{

    /**
     * Shared zero-length array created lazily by getEmptyArray; volatile, as double-checked
     * locking needs for the write to be visible to other threads.
     */
    public static volatile ProtoMessageInts[] _differentNameToAvoidCollisions;
    public int field1;
    public int field10;
    public int field11;
    public int field12;
    public int field13;
    public int field14;
    public int field15;
    public int field17;
    public int field2;
    public int field3;
    public int field4;
    public int field5;
    public int field6;
    public int field7;
    public int field8;
    public int field9;

    /**
     * The unlocked read skips the lock once the array exists, and the second check under
     * LockHolder.lock keeps two racing threads from creating separate arrays.
     */
    public static ProtoMessageInts[] getEmptyArray()
    {
        if(_differentNameToAvoidCollisions == null) {
            synchronized(LockHolder.lock) {
                if(_differentNameToAvoidCollisions == null) {
                        _differentNameToAvoidCollisions = new ProtoMessageInts[0];
                }
            }
        }
        return _differentNameToAvoidCollisions;
    }

    @Override
    public final int computeSerializedSize()
    {
        // Sum of encoded sizes of the emitted fields; when every field holds its default the
        // result is 0.
        int i = 0;
        if(field1 != 0) {
            i = 0 + ProtoWriter.computeInt32Size(1, field1);
        }
        if(field2 != 0) {
            i += ProtoWriter.computeInt32Size(2, field2);
        }
        if(field3 != 0) {
            i += ProtoWriter.computeInt32Size(3, field3);
        }
        if(field4 != 0) {
            i += ProtoWriter.computeInt32Size(4, field4);
        }
        if(field5 != 0) {
            i += ProtoWriter.computeInt32Size(5, field5);
        }
        if(field6 != 0) {
            i += ProtoWriter.computeInt32Size(6, field6);
        }
        if(field7 != 0) {
            i += ProtoWriter.computeInt32Size(7, field7);
        }
        if(field8 != 0) {
            i += ProtoWriter.computeInt32Size(8, field8);
        }
        if(field9 != 0) {
            i += ProtoWriter.computeInt32Size(9, field9);
        }
        if(field10 != 0) {
            i += ProtoWriter.computeInt32Size(10, field10);
        }
        if(field11 != 0) {
            i += ProtoWriter.computeInt32Size(11, field11);
        }
        if(field12 != 0) {
            i += ProtoWriter.computeInt32Size(12, field12);
        }
        // Fields 13 and 14 are skipped at 1 rather than 0, so 0 there is counted and written;
        // field1 = 5 with field13 and field14 both 0 emits three fields.
        if(field13 != 1) {
            i += ProtoWriter.computeInt32Size(13, field13);
        }
        if(field14 != 1) {
            i += ProtoWriter.computeInt32Size(14, field14);
        }
        if(field15 != 0) {
            i += ProtoWriter.computeInt32Size(15, field15);
        }
        if(field17 != 0) {
            i += ProtoWriter.computeInt32Size(17, field17);
        }
        return i;
    }

    /**
     * Writes in ascending field number, with no field 16, under exactly the tests of
     * computeSerializedSize; a change to either method must be mirrored in the other.
     */
    @Override
    public final void writeTo(ProtoWriter protoWriter) throws CodedException
    {
        if(field1 != 0) {
            protoWriter.writeInt32(1, field1);
        }
        if(field2 != 0) {
            protoWriter.writeInt32(2, field2);
        }
        if(field3 != 0) {
            protoWriter.writeInt32(3, field3);
        }
        if(field4 != 0) {
            protoWriter.writeInt32(4, field4);
        }
        if(field5 != 0) {
            protoWriter.writeInt32(5, field5);
        }
        if(field6 != 0) {
            protoWriter.writeInt32(6, field6);
        }
        if(field7 != 0) {
            protoWriter.writeInt32(7, field7);
        }
        if(field8 != 0) {
            protoWriter.writeInt32(8, field8);
        }
        if(field9 != 0) {
            protoWriter.writeInt32(9, field9);
        }
        if(field10 != 0) {
            protoWriter.writeInt32(10, field10);
        }
        if(field11 != 0) {
            protoWriter.writeInt32(11, field11);
        }
        if(field12 != 0) {
            protoWriter.writeInt32(12, field12);
        }
        if(field13 != 1) {
            protoWriter.writeInt32(13, field13);
        }
        if(field14 != 1) {
            protoWriter.writeInt32(14, field14);
        }
        if(field15 != 0) {
            protoWriter.writeInt32(15, field15);
        }
        if(field17 != 0) {
            protoWriter.writeInt32(17, field17);
        }
    }
}

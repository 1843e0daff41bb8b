package unnamed;

import java.nio.ByteBuffer;

/**
 * A FlatBuffers table inside a byte buffer: the buffer (data), the table's position in it, and
 * the position and size of its vtable.
 */
public class Table {
    public Object data;
    public int bufferOffset;
    public int vtableStart;
    public int vtableSize;

    /**
     * The offset of a field from the table start, read from the vtable; 0 when the vtable is too
     * short to hold the field, which means the field is absent.
     */
    public int fieldOffset(int vtableOffset) {
        if (vtableOffset < this.vtableSize) {
            return ((ByteBuffer) this.data).getShort(this.vtableStart + vtableOffset);
        }
        return 0;
    }
}

package unnamed;

import java.nio.charset.Charset;

/**
 * A byte array read from front to back: data holds the bytes, position is the next byte to read
 * and limit the end of the readable bytes. Multi-byte values are big-endian.
 */
public final class BitReader {
    public byte[] data;
    public int position;
    public int limit;

    public BitReader() {
        // Empty reader: limit is 0, so any read throws.
        this.data = new byte[0];
    }

    public BitReader(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public BitReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /**
     * Makes limit readable bytes available from position 0, growing the array when it is too
     * small.
     */
    public void reset(int limit) {
        // The array only grows. Growing drops the old bytes, and a smaller limit reuses the larger
        // array.
        if (data.length < limit) {
            data = new byte[limit];
        }
        resetData(limit, data);
    }

    /**
     * Reads the first limit bytes of data from position 0.
     */
    public void resetData(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int limit() {
        return limit;
    }

    public void setPosition(int position) {
        // position may equal limit, which leaves nothing to read, but may not pass it.
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skipBytes(int bytes) {
        setPosition(position + bytes);
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        // This and the reads below check only the array bounds, not limit.
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readByte() {
        // Signed: a byte 0xFF reads as -1.
        return data[position++];
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Bytes 0x01 0x02 read as 258.
        return (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    public int readInt() {
        return (data[position++] & 0xFF) << 24
                | (data[position++] & 0xFF) << 16
                | (data[position++] & 0xFF) << 8
                | (data[position++] & 0xFF);
    }

    public long readLong() {
        // The low int is masked so that its sign bit does not fill the high 32 bits.
        return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL);
    }

    public String readString(int length) {
        // length counts bytes, not characters.
        String value = new String(data, position, length, Charset.forName("UTF-8"));
        position += length;
        return value;
    }
}

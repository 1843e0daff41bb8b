/*
 * Writes the protocol buffer wire format into a ByteBuffer: field tags and varints,
 * length-prefixed UTF-8 strings and nested messages. Every byte goes through writeByte, which
 * fails with CodedException once the buffer is full. The static compute methods predict encoded
 * sizes so a length can be written before the bytes it counts; computeMessageSize also stores the
 * size in the message, and writeMessage then reuses it. The UTF-8 helpers encode into the backing
 * array when the buffer has one and byte by byte otherwise. Separately, update feeds a Long into a
 * Glide cache-key digest through the 8-byte buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ReadOnlyBufferException;
import java.security.MessageDigest;

import com.bumptech.glide.load.Option;

public final class ProtoWriter implements Option.CacheKeyUpdater {
    /**
     * An 8-byte scratch area for update with the no-arg constructor, or a little-endian window
     * over the caller's array with the other constructor.
     */
    public final ByteBuffer buffer;

    public ProtoWriter() {
        this.buffer = ByteBuffer.allocate(8);
    }

    /**
     * Writes start at index 0 of the array and stop at length; the byte order only affects
     * multi-byte puts, not varint bytes.
     */
    public ProtoWriter(final int length, final byte[] array) {
        this.buffer = ByteBuffer.wrap(array, 0, length);
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * The tag size uses fieldNumber << 3, whose varint length does not depend on the low wire-type
     * bits. A negative value costs 10 bytes because writeInt32 sign-extends it to 64 bits; e.g.
     * field 1 with value -1 gives 1 + 10 = 11.
     */
    public static int computeInt32Size(final int fieldNumber, final int value) {
        final int tagSize = computeVarintSize(fieldNumber << 3);
        int valueSize;
        if (value >= 0) {
            valueSize = computeVarintSize(value);
        } else {
            valueSize = 10;
        }
        return tagSize + valueSize;
    }

    /**
     * Each mask clears the low 7·n bits, so a zero result means the value fits in n varint bytes;
     * e.g. 300 fails the 1-byte mask and passes the 2-byte one. Any negative long reaches the
     * Long.MIN_VALUE test and costs 10.
     */
    public static int computeInt64Size(final int fieldNumber, final long value) {
        final int tagSize = computeVarintSize(fieldNumber << 3);
        final long oneByteMask = -128L;
        int valueSize;
        if ((oneByteMask & value) == 0L) {
            valueSize = 1;
        } else {
            final long twoByteMask = -16384L;
            if ((twoByteMask & value) == 0L) {
                valueSize = 2;
            } else {
                final long threeByteMask = -2097152L;
                if ((threeByteMask & value) == 0L) {
                    valueSize = 3;
                } else {
                    final long fourByteMask = -268435456L;
                    if ((fourByteMask & value) == 0L) {
                        valueSize = 4;
                    } else {
                        final long fiveByteMask = -34359738368L;
                        if ((value & fiveByteMask) == 0L) {
                            valueSize = 5;
                        } else {
                            final long sixByteMask = -4398046511104L;
                            if ((value & sixByteMask) == 0L) {
                                valueSize = 6;
                            } else {
                                final long sevenByteMask = -562949953421312L;
                                if ((value & sevenByteMask) == 0L) {
                                    valueSize = 7;
                                } else {
                                    final long eightByteMask = -72057594037927936L;
                                    if ((value & eightByteMask) == 0L) {
                                        valueSize = 8;
                                    } else if ((value & Long.MIN_VALUE) == 0L) {
                                        valueSize = 9;
                                    } else {
                                        valueSize = 10;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return tagSize + valueSize;
    }

    /**
     * Adds tag, length prefix and body, and caches the body size in cachedSize so a following
     * writeMessage does not recompute it; e.g. field 2 with a 300-byte body gives 1 + 2 + 300 =
     * 303.
     */
    public static int computeMessageSize(final int fieldNumber, final ProtoMessageBase protoMessageBase) {
        final int tagSize = computeVarintSize(fieldNumber << 3);
        final int size = protoMessageBase.computeSerializedSize();
        protoMessageBase.cachedSize = size;
        return computeVarintSize(size) + size + tagSize;
    }

    /**
     * Counts 7-bit groups: 127 needs 1 byte, 128 to 16383 need 2, and any negative int reaches 5
     * because its top bits are set.
     */
    public static int computeVarintSize(final int value) {
        if ((value & 0xFFFFFF80) == 0x0) {
            return 1;
        }
        if ((value & 0xFFFFC000) == 0x0) {
            return 2;
        }
        if ((0xFFE00000 & value) == 0x0) {
            return 3;
        }
        if ((value & 0xF0000000) == 0x0) {
            return 4;
        }
        return 5;
    }

    /**
     * Returns the array index just past the written bytes, i being the number of bytes available
     * from offset. The first loop copies a leading ASCII run one byte per char and returns at once
     * if the whole string is ASCII. The second loop emits 1 to 4 bytes per code point, e.g. 'é' as
     * C3 A9, '€' as E2 82 AC, and the surrogate pair for U+1F600 as F0 9F 98 80. Too little room
     * or an unpaired surrogate is reported through Utf8Failures or Errors, and 0 is returned.
     */
    public static int encodeUtf8(final CharSequence charSequence, final byte[] array, final int offset, int i) {
        final int length = charSequence.length();
        final int limit = offset + i;
        int charIndex = 0;
        while (charIndex < length) {
            i = charIndex + offset;
            if (i >= limit) {
                break;
            }
            final char c = charSequence.charAt(charIndex);
            if (c >= '\u0080') {
                break;
            }
            array[i] = (byte) c;
            ++charIndex;
        }
        if (charIndex == length) {
            return offset + length;
        }
        i = offset + charIndex;
        int index = charIndex;
        while (charIndex < length) {
            final char c = charSequence.charAt(charIndex);
            encodeChar:
            {
                if (c < '\u0080' && i < limit) {
                    array[i] = (byte) c;
                    ++i;
                } else if (c < '\u0800' && i <= limit - 2) {
                    final int next = i + 1;
                    // After the byte cast, 0x3C0 keeps only its low byte 0xC0; '?' is 0x3F, the
                    // mask for the low six bits.
                    array[i] = (byte) ((c >>> 6) | 0x3C0);
                    i = next + 1;
                    array[next] = (byte) ((c & '?') | 0x80);
                } else if ((c >= '\ud800' && '\udfff' >= c) || i > limit - 3) {
                    if (i <= limit - 4) {
                        final int lowIndex = charIndex + 1;
                        if (lowIndex != charSequence.length()) {
                            final char low = charSequence.charAt(lowIndex);
                            if (Character.isSurrogatePair(c, low)) {
                                final int codePoint = Character.toCodePoint(c, low);
                                array[i] = (byte) ((codePoint >>> 18) | 0xF0);
                                array[i + 1] = (byte) ((codePoint >>> 12 & 0x3F) | 0x80);
                                array[i + 2] = (byte) ((codePoint >>> 6 & 0x3F) | 0x80);
                                array[i + 3] = (byte) ((codePoint & 0x3F) | 0x80);
                                i += 4;
                                charIndex = lowIndex;
                                break encodeChar;
                            }
                            charIndex = lowIndex;
                        }
                        --charIndex;
                        Errors.failAtIndex(charIndex, "Unpaired surrogate at index ");
                        return 0;
                    } else {
                        Utf8Failures.outOfSpace(c, i);
                        return 0;
                    }
                } else {
                    array[i] = (byte) ('à' | (c >>> 12));
                    array[i + 1] = (byte) ((c >>> 6 & 0x3F) | 0x80);
                    array[i + 2] = (byte) ((c & '?') | 0x80);
                    i += 3;
                }
                // The surrogate-pair path breaks past this line, which keeps charIndex on the low
                // surrogate so the next step skips it.
                charIndex = index;
            }
            final int nextIndex = charIndex + 1;
            final int position = i;
            charIndex = nextIndex;
            index = charIndex;
            i = position;
        }
        return i;
    }

    /**
     * A read-only buffer is refused with ReadOnlyBufferException. With a backing array, the fast
     * encoder writes in place and the position is set from the end index it returns, minus
     * arrayOffset. Without one, each byte goes through put, which throws BufferOverflowException
     * when the buffer is full.
     */
    public static void encodeUtf8Buffer(final String s, final ByteBuffer byteBuffer) {
        if (byteBuffer.isReadOnly()) {
            throw new ReadOnlyBufferException();
        } else {
            if (byteBuffer.hasArray()) {
                try {
                    ((Buffer) byteBuffer).position(encodeUtf8(s, byteBuffer.array(), byteBuffer.arrayOffset() + byteBuffer.position(), byteBuffer.remaining()) - byteBuffer.arrayOffset());
                    return;
                } catch (ArrayIndexOutOfBoundsException ex) {
                    final BufferOverflowException overflow = new BufferOverflowException();
                    overflow.initCause(ex);
                    throw overflow;
                }
            }

            final int length = s.length();
            int atIndex = 0;
            while (true) {
                if (atIndex < length) {
                    final char c = s.charAt(atIndex);
                    if (c < '\u0080') {
                        byteBuffer.put((byte) c);
                    } else if (c < '\u0800') {
                        byteBuffer.put((byte) ((c >>> 6) | 0x3C0));
                        byteBuffer.put((byte) ((c & '?') | 0x80));
                    } else if ((c < '\ud800' || '\udfff' < c) && (atIndex + 1 == s.length() || !Character.isSurrogatePair(c, s.charAt(atIndex + 1)))) {
                        byteBuffer.put((byte) ((c >>> 12) | '\u01e0'));
                        byteBuffer.put((byte) ((c >>> 6 & '?') | 0x80));
                        byteBuffer.put((byte) ((c & '?') | 0x80));
                    } else {
                        // A surrogate must pair with the next char to be written as four bytes and
                        // to skip that char; otherwise Errors.failAtIndex is called and encoding
                        // stops.
                        final int lowIndex = atIndex + 1;
                        if (lowIndex == s.length()) {
                            Errors.failAtIndex(atIndex - 1, "Unpaired surrogate at index ");
                            break;
                        }
                        final char low = s.charAt(lowIndex);
                        if (Character.isSurrogatePair(c, low)) {
                            final int codePoint = Character.toCodePoint(c, low);
                            byteBuffer.put((byte) ((codePoint >>> 18) | 0xF0));
                            byteBuffer.put((byte) ((codePoint >>> 12 & 0x3F) | 0x80));
                            byteBuffer.put((byte) ((codePoint >>> 6 & 0x3F) | 0x80));
                            byteBuffer.put((byte) ((codePoint & 0x3F) | 0x80));
                            atIndex = lowIndex;
                        } else {
                            Errors.failAtIndex(lowIndex - 1, "Unpaired surrogate at index ");
                            break;
                        }
                    }

                    ++atIndex;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Starts from one byte per char and adds the extra bytes: (127 - c) >>> 31 is 1 for chars from
     * 0x80 and 0 below, and chars from 0x800 add 2. E.g. "aé€" gives 3 + 1 + 2 = 6. A valid
     * surrogate pair adds 2 over its two chars, 4 bytes in total.
     */
    public static int encodedUtf8Length(final String s) {
        final int length = s.length();
        int i = 0;
        while (i < length && s.charAt(i) < '\u0080') {
            ++i;
        }
        int utf8Length = length;
        while (i < length) {
            final char c = s.charAt(i);
            if (c < '\u0800') {
                utf8Length += 127 - c >>> 31;
                ++i;
                continue;
            }
            final int length2 = s.length();
            int extra = 0;
            for (; i < length2; ++i) {
                final char c2 = s.charAt(i);
                if (c2 < '\u0800') {
                    extra += 127 - c2 >>> 31;
                } else {
                    extra += 2;
                    if ('\ud800' <= c2 && c2 <= '\udfff') {
                        // A code point under 65536 at a surrogate means the surrogate has no
                        // partner, so Errors.failAtIndex is called and 0 is returned.
                        if (Character.codePointAt(s, i) < 65536) {
                            Errors.failAtIndex(i, "Unpaired surrogate at index ");
                            return 0;
                        }
                        ++i;
                    }
                }
            }
            utf8Length += extra;
            break;
        }
        // A sum smaller than the char count can only come from int overflow; the message adds 2^32
        // to show the length before it wrapped.
        if (utf8Length < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
        }
        return utf8Length;
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest digest) {
        Long longValue = (Long) value;
        digest.update(keyBytes);
        synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            digest.update(this.buffer.putLong(longValue.longValue()).array());
        }
    }

    /**
     * The tag uses wire type 0 (varint). A negative value goes through writeUInt64NoTag and is
     * sign-extended to ten bytes, as computeInt32Size counts.
     */
    public void writeInt32(final int fieldNumber, final int value) throws CodedException {
        this.writeUInt32NoTag(fieldNumber << 3);
        if (value >= 0) {
            this.writeUInt32NoTag(value);
        } else {
            this.writeUInt64NoTag(value);
        }
    }

    /**
     * Wire type 2 marks a length-delimited field. cachedSize becomes the length prefix, so it must
     * match the bytes writeTo writes; it is computed here only when negative.
     */
    public void writeMessage(final int fieldNumber, final ProtoMessageBase protoMessageBase) throws CodedException {
        this.writeUInt32NoTag(fieldNumber << 3 | 0x2);
        if (protoMessageBase.cachedSize < 0) {
            protoMessageBase.cachedSize = protoMessageBase.computeSerializedSize();
        }
        final int size = protoMessageBase.cachedSize;
        this.writeUInt32NoTag(size);
        protoMessageBase.writeTo(this);
    }

    public void writeByte(int value) throws CodedException {
        final byte b = (byte) value;
        final ByteBuffer buffer = this.buffer;
        if (buffer.hasRemaining()) {
            buffer.put(b);
            return;
        }
        // The CodedException carries the buffer's position and limit.
        throw new CodedException(buffer.position(), buffer.limit());
    }

    /**
     * Little-endian base-128: each byte carries 7 bits, with the 0x80 continuation bit set on all
     * but the last, so 300 is written as AC 02. The unsigned shift makes a negative int finish
     * after five bytes.
     */
    public void writeUInt32NoTag(int value) throws CodedException {
        while ((value & ~0x7F) != 0) {
            this.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }

        this.writeByte(value);
    }

    /**
     * Same scheme over 64 bits; a negative long takes ten bytes.
     */
    public void writeUInt64NoTag(long value) throws CodedException {
        while ((value & 0xFFFFFFFFFFFFFF80L) != 0) {
            this.writeByte((((int) value) & 0x7F) | 0x80);
            value >>>= 7;
        }

        this.writeByte((int) value);
    }

    /**
     * The tag marks a length-delimited field. When the varint size of s.length() equals that of
     * s.length() * 3, the byte length lies between those bounds and so has the same prefix size.
     * In that case that many bytes are skipped, the string is encoded, and the real length is
     * written back into the gap; e.g. 40 chars gives sizes 1 and 1. At 50 chars the sizes are 1
     * and 2, so the exact length is computed first. Buffer overflow is turned into CodedException,
     * and rethrowUnchecked lets any throwable leave this method, which declares no exceptions.
     */
    public void writeString(final int fieldNumber, final String s) {
        try {
            this.writeUInt32NoTag(fieldNumber << 3 | 0x2);
            final ByteBuffer buffer = this.buffer;
            try {
                final int lengthSize = computeVarintSize(s.length());
                if (lengthSize == computeVarintSize(s.length() * 3)) {
                    final int position = buffer.position();
                    // Checks there is room for the prefix before jumping over it, and reports the
                    // position where the prefix would end.
                    if (buffer.remaining() < lengthSize) {
                        throw new CodedException(position + lengthSize, buffer.limit());
                    }
                    ((Buffer) buffer).position(position + lengthSize);
                    encodeUtf8Buffer(s, buffer);
                    final int end = buffer.position();
                    ((Buffer) buffer).position(position);
                    this.writeUInt32NoTag(end - position - lengthSize);
                    ((Buffer) buffer).position(end);
                } else {
                    this.writeUInt32NoTag(encodedUtf8Length(s));
                    encodeUtf8Buffer(s, buffer);
                }
            } catch (BufferOverflowException ex) {
                final CodedException coded = new CodedException(buffer.position(), buffer.limit());
                coded.initCause(ex);
                throw coded;
            }
        } catch (Throwable thrown) {
            throw ProtoWriter.<RuntimeException>rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions pass through a method that declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}

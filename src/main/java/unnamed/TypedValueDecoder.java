/*
 * Decodes a tagged binary value format from a BitReader. Each value follows a one-byte type code
 * and is read recursively, so maps and lists can nest. readValue dispatches on the code,
 * readString reads length-prefixed text and readMap reads a count-prefixed map. All three advance
 * the same reader, so calls must follow the byte order exactly.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class TypedValueDecoder extends DrawableController {
    public long counter;
    public long[] longValues;
    public long[] maskValues;

    /**
     * Codes: 0 is a double from 64 raw bits, 1 a boolean (byte 1 means true), 2 a string, 3 a map
     * ended by type byte 9, 8 a counted map, 10 a counted list and 11 a date from double
     * milliseconds followed by two skipped bytes; any other code yields null without consuming
     * bytes.
     */
    public static Serializable readValue(int objectType, BitReader bitReader) {
        switch (objectType) {
            case 0:
                return Double.longBitsToDouble(bitReader.readLong());
            case 1:
                return Boolean.valueOf(bitReader.readUnsignedByte() == 1);
            case 2:
                return readString(bitReader);
            case 3:
                HashMap hashMap = new HashMap();
                while (true) {
                    String readString = readString(bitReader);
                    int objectType2 = bitReader.readUnsignedByte();
                    if (objectType2 == 9) {
                        return hashMap;
                    }
                    Serializable readValue = readValue(objectType2, bitReader);
                    // Entries whose value decodes to null are dropped, so a map or list can end up
                    // with fewer entries than the stream declared.
                    if (readValue != null) {
                        hashMap.put(readString, readValue);
                    }
                }
            case 8:
                return readMap(bitReader);
            case 10:
                int count = bitReader.readInt();
                ArrayList arrayList = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    Serializable readValue2 = readValue(bitReader.readUnsignedByte(), bitReader);
                    if (readValue2 != null) {
                        arrayList.add(readValue2);
                    }
                }
                return arrayList;
            case 11:
                Date date = new Date((long) Double.longBitsToDouble(bitReader.readLong()));
                bitReader.skipBytes(2);
                return date;
            default:
                return null;
        }
    }

    public static String readString(BitReader bitReader) {
        // The length is an unsigned 16-bit byte count; the bytes are decoded with the platform
        // default charset, starting at the reader's current position.
        int length = bitReader.readUnsignedShort();
        int i = bitReader.position;
        bitReader.skipBytes(length);
        return new String(bitReader.data, i, length);
    }

    public static HashMap readMap(BitReader bitReader) {
        int count = bitReader.readInt();
        HashMap hashMap = new HashMap(count);
        for (int i = 0; i < count; i++) {
            String readString = readString(bitReader);
            Serializable readValue = readValue(bitReader.readUnsignedByte(), bitReader);
            if (readValue != null) {
                hashMap.put(readString, readValue);
            }
        }
        return hashMap;
    }

    public TypedValueDecoder(Object object) {
        super(object);
    }
}

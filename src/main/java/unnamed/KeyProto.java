package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * One key of a keyset in its protobuf form (the KeyData message of the crypto library): the key
 * type's URL (field 1), the serialized key (field 2) and the key material type (field 3).
 */
public final class KeyProto {
    /**
     * Empty defaults stand for fields missing from the input, as protobuf reads absent fields.
     */
    public String typeUrl = "";
    public ByteString value = ByteString.EMPTY;
    public int keyMaterialType;

    public String getTypeUrl() {
        return typeUrl;
    }

    /** Reads a key from its protobuf wire form; unknown fields are skipped. */
    public static KeyProto parseFrom(byte[] data, SingletonHolder registry) throws IOException {
        KeyProto proto = new KeyProto();
        // A one-element array lets the helper methods advance the shared read position.
        int[] pos = {0};
        while (pos[0] < data.length) {
            int tag = (int) readVarint(data, pos);
            // A tag is fieldNumber << 3 | wireType. For example, tag 0x12 is field 2 with wire
            // type 2.
            int number = tag >>> 3;
            int wireType = tag & 7;
            switch (wireType) {
                case 0: {
                    long raw = readVarint(data, pos);
                    // Among varint fields only field 3 is kept. The others are read and dropped.
                    if (number == 3) {
                        proto.keyMaterialType = (int) raw;
                    }
                    break;
                }
                case 1:
                    skip(data, pos, 8);
                    break;
                case 5:
                    skip(data, pos, 4);
                    break;
                case 2: {
                    int length = (int) readVarint(data, pos);
                    // The length is checked before reading, so a field running past the end throws
                    // instead of reading out of bounds.
                    if (length < 0 || pos[0] + length > data.length) {
                        throw new IOException("While parsing a protocol message, the input ended unexpectedly.");
                    }
                    if (number == 1) {
                        // A repeated occurrence replaces the earlier one, as protobuf does for
                        // singular fields.
                        proto.typeUrl = new String(data, pos[0], length, StandardCharsets.UTF_8);
                    } else if (number == 2) {
                        proto.value = ByteString.copyFrom(data, pos[0], length);
                    }
                    pos[0] += length;
                    break;
                }
                default:
                    // Wire types 3 and 4 (groups), 6 and 7 are rejected.
                    throw new IOException("Protocol message tag had invalid wire type.");
            }
        }
        return proto;
    }

    private static long readVarint(byte[] data, int[] pos) throws IOException {
        long result = 0;
        // Reads at most ten bytes (shifts 0 to 63), so an eleventh continuation byte is malformed.
        // For example, bytes 0x96 0x01 give 150.
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) {
                throw new IOException("While parsing a protocol message, the input ended unexpectedly.");
            }
            byte b = data[pos[0]++];
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IOException("Protocol message contained a malformed varint.");
    }

    private static void skip(byte[] data, int[] pos, int count) throws IOException {
        // Fixed-width fields are skipped by length alone, since none of their values are needed.
        if (pos[0] + count > data.length) {
            throw new IOException("While parsing a protocol message, the input ended unexpectedly.");
        }
        pos[0] += count;
    }
}

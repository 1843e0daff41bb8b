package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An immutable byte string made from printable ASCII text (a key's type URL).
 */
public final class PrintableBytes {
    private final byte[] data;

    private PrintableBytes(byte[] data) {
        this.data = data;
    }

    /** The bytes of text; throws when text holds a character outside printable ASCII. */
    public static PrintableBytes fromAscii(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // '!' to '~' is 0x21 to 0x7E, so a space is refused too: "a b" throws.
            if (c < '!' || c > '~') {
                throw new IllegalArgumentException("Not a printable ASCII character: " + c);
            }
        }
        // Every char was checked to be ASCII, so each one becomes exactly one byte.
        return new PrintableBytes(text.getBytes(StandardCharsets.US_ASCII));
    }

    public byte[] toByteArray() {
        // A copy, so callers cannot change the stored bytes.
        return Arrays.copyOf(this.data, this.data.length);
    }

    @Override
    public boolean equals(Object o) {
        // Compared by content, not by array identity.
        return o instanceof PrintableBytes && Arrays.equals(((PrintableBytes) o).data, this.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.data);
    }
}

package unnamed;

/**
 * Text to bytes for key type URLs, which are printable ASCII only.
 */
public final class AsciiUtil {
    private AsciiUtil() {
    }

    /** The bytes of a printable ASCII text (characters 33 to 126); any other character fails. */
    public static ByteString toBytes(String text) {
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Rejects space, control characters and anything above 126, so each character fits in
            // one byte.
            if (c < '!' || c > '~') {
                throw new IllegalArgumentException("Not a printable ASCII character: " + c);
            }
            bytes[i] = (byte) c;
        }
        return ByteString.copyFrom(bytes);
    }
}

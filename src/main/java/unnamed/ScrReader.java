package unnamed;

/**
 * Reads the system clock reference (SCR) of an MPEG program stream pack header.
 */
public final class ScrReader {
    private ScrReader() {
    }

    /**
     * The 33-bit SCR of the pack header at the reader's position, in 90 kHz units, or
     * -9223372036854775807 when fewer than 9 bytes are left or the marker bits are wrong. The
     * position is left unchanged.
     */
    public static long readScr(BitReader reader) {
        int originalPosition = reader.position;
        if (reader.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] scrBytes = new byte[9];
        reader.readBytes(scrBytes, 0, scrBytes.length);
        // The position is restored so the caller can read the pack header itself.
        reader.setPosition(originalPosition);
        // Checks the 01 prefix and the five marker bits that split the SCR fields.
        if ((scrBytes[0] & 0xC4) != 0x44 || (scrBytes[2] & 0x04) != 0x04 || (scrBytes[4] & 0x04) != 0x04
                || (scrBytes[5] & 0x01) != 0x01 || (scrBytes[8] & 0x03) != 0x03) {
            return -9223372036854775807L;
        }
        // Joins the 33 bits, split by the markers into pieces of 3, 15 and 15 bits.
        return (((scrBytes[0] & 0x38L) >> 3) << 30)
                | ((scrBytes[0] & 0x03L) << 28)
                | ((scrBytes[1] & 0xFFL) << 20)
                | (((scrBytes[2] & 0xF8L) >> 3) << 15)
                | ((scrBytes[2] & 0x03L) << 13)
                | ((scrBytes[3] & 0xFFL) << 5)
                | ((scrBytes[4] & 0xF8L) >> 3);
    }
}

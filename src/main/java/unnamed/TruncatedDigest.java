/*
 * Hashes a UTF-8 string and keeps only the first bitLength bits of the digest as a byte array. The
 * digest comes from the inherited getDigest and is used under a lock on the inherited state field,
 * so calls that share that state run one at a time.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class TruncatedDigest extends DrawableController {

    public MessageDigest digest;
    public final int bitLength;
    public final int byteLength;

    public TruncatedDigest(int bitLength) {
        super(10);
        int byteLength = bitLength >> 3;
        int extraBits = bitLength & 7;
        // Rounds up to whole bytes: 20 bits is 2 full bytes plus 4 extra bits, so byteLength is 3.
        this.byteLength = (extraBits) > 0 ? byteLength + 1 : byteLength;
        this.bitLength = bitLength;
    }

    public final byte[] hashToBytes(String s) {
        int i;
        byte[] result;
        // Reset, update and digest must run without interleaving, since the digest object is
        // reused.
        synchronized (state) {
            this.digest = this.getDigest();
            if (this.digest == null) {
                // Without a digest the result is an empty array.
                result = new byte[0];
            } else {
                this.digest.reset();
                this.digest.update(s.getBytes(Charset.forName("UTF-8")));
                byte[] digest = this.digest.digest();
                int length = digest.length;
                // A digest longer than needed is cut to byteLength bytes.
                if (length > this.byteLength) {
                    length = this.byteLength;
                }
                result = new byte[length];
                System.arraycopy(digest, 0, result, 0, length);
                int extraBits = this.bitLength & 7;
                if (extraBits > 0) {
                    // Pack the bytes, drop the bits beyond bitLength and write them back right-aligned.
                    long pack = 0L;
                    for (i = 0; i < length; i++) {
                        if (i > 0) {
                            pack <<= 8;
                        }
                        pack += (long) (result[i] & 0xff);
                    }
                    // The shift drops the bits past bitLength. With 20 bits, 3 bytes hold 24 bits,
                    // 4 are dropped, and the 20 kept bits are written back right-aligned, so the
                    // top 4 bits of the first byte become zero.
                    pack >>>= 8 - extraBits;
                    for (i = byteLength - 1; i >= 0; i--) {
                        result[i] = (byte) (pack & 0xffL);
                        pack >>>= 8;
                    }
                }
            }
        }
        return result;
    }
}

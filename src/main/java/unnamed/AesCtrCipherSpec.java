/*
 * Holds an AES key, the cipher's block size and an IV size for AES-CTR use. The constructor first
 * checks a FIPS compatibility gate, then validates the key length, then reads the block size from
 * a pooled Cipher, and rejects any IV longer than one block.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrCipherSpec {
    public static final ResourcePool cipherPool = new ResourcePool(23);
    public final SecretKeySpec keySpec;
    public final int blockSize;
    public final int ivSize;

    public AesCtrCipherSpec(int ivSize, byte[] key) {
        if (!Fragment2.isFipsCompatible(2)) {
            Platform.throwGeneralSecurityException("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
            throw null;
        }
        AdUtils.validateAesKeySize(key.length);
        this.keySpec = new SecretKeySpec(key, "AES");
        this.blockSize = ((Cipher) cipherPool.get()).getBlockSize();
        // An IV equal to the block size is accepted; only a larger one fails.
        if (ivSize > this.blockSize) {
            Platform.throwGeneralSecurityException("invalid IV size");
            throw null;
        }
        this.ivSize = ivSize;
    }
}

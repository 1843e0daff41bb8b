/*
 * Wraps a MediaCodec.CryptoInfo together with one reusable Pattern object. Setting an encrypt/skip
 * block pattern updates that same Pattern instead of allocating a new one.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoInfoHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
        this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static void setPattern(CryptoInfoHolder cryptoInfoHolder, int encryptBlocks, int skipBlocks) {
        // The counts are written into the Pattern before it is handed to the CryptoInfo, so the
        // CryptoInfo receives the new values.
        cryptoInfoHolder.pattern.set(encryptBlocks, skipBlocks);
        cryptoInfoHolder.cryptoInfo.setPattern(cryptoInfoHolder.pattern);
    }
}

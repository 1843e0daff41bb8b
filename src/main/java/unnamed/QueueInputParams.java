package unnamed;

import android.media.MediaCodec;

/**
 * The arguments of one input buffer queued to a codec: buffer index, size, presentation time,
 * flags, and the crypto info of a secure buffer.
 */
public final class QueueInputParams {
    public int index;
    public int size;
    public long presentationTimeUs;
    public int flags;
    /**
     * The field is final, so every buffer queued through this holder shares this one CryptoInfo
     * object.
     */
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}

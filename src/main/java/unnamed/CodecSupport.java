/*
 * Queries media codec capabilities: whether a codec or profile is supported, indexed access to
 * codec info, and whether decoding is hardware accelerated.
 */
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecSupport {
    boolean supportsCodec(String mode, String value, MediaCodecInfo.CodecCapabilities supported);

    boolean supportsProfile(String CryptoInfo, MediaCodecInfo.CodecCapabilities supported);

    public int getCodecCount();

    public MediaCodecInfo getCodecInfo(int index);

    boolean isHardwareAccelerated();
}

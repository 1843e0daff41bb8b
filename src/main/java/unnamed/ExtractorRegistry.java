package unnamed;

import androidx.media3.common.FileTypes;

/**
 * The order in which the default extractors try a stream, by file type.
 */
public final class ExtractorRegistry {
    /**
     * Earlier types are tried first on a stream.
     */
    public static final int[] defaultOrder = {
            FileTypes.FLV, FileTypes.FLAC, FileTypes.WAV, FileTypes.MP4, FileTypes.AMR, FileTypes.PS,
            FileTypes.OGG, FileTypes.TS, FileTypes.MP3, FileTypes.AC4, FileTypes.AC3, FileTypes.ADTS,
            FileTypes.JPEG};

    private ExtractorRegistry() {
    }
}

package unnamed;

/**
 * Constants of MPEG audio frame headers, read by the MPEG header role of FolderWindowConfig
 * (kind 2), and a number comparison.
 */
public final class jx3 {
    /**
     * MIME types by layer: layer I, layer II, layer III.
     */
    public static final String[] d = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};

    /**
     * Sampling rates of MPEG version 1, by sampling rate index.
     */
    public static final int[] e = {44100, 48000, 32000};

    /**
     * Bitrates by bitrate index minus one: MPEG 1 layer I.
     */
    public static final int[] f = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000,
            288000, 320000, 352000, 384000, 416000, 448000};

    /**
     * MPEG 2 and 2.5 layer I.
     */
    public static final int[] g = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000,
            144000, 160000, 176000, 192000, 224000, 256000};

    /**
     * MPEG 1 layer II.
     */
    public static final int[] h = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000,
            160000, 192000, 224000, 256000, 320000, 384000};

    /**
     * MPEG 1 layer III.
     */
    public static final int[] i = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000,
            128000, 160000, 192000, 224000, 256000, 320000};

    /**
     * MPEG 2 and 2.5 layers II and III.
     */
    public static final int[] j = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000,
            96000, 112000, 128000, 144000, 160000};

    /**
     * Compares two numbers: negative, zero or positive as a is less than, equal to or greater
     * than b.
     */
    public static int c(long a, long b) {
        // Uses Long.compare rather than a - b, which could overflow or lose bits when cast to int.
        return Long.compare(a, b);
    }
}

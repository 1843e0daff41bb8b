package unnamed;

import java.util.HashMap;

/**
 * Decoder lookups of the player: the decoders found for each query (CACHE) and the other MIME type
 * a format's decoder may be listed under (nameFor).
 */
public final class Names {
    /**
     * One map for the whole process; this class adds no locking around it.
     */
    public static final HashMap CACHE = new HashMap();

    private Names() {
    }

    /**
     * E-AC3 JOC audio is decoded by an E-AC3 decoder; any other format has no other MIME type
     * (null).
     */
    public static String nameFor(Format2 format) {
        // Calling equals on the literal also covers a null sampleMimeType.
        if ("audio/eac3-joc".equals(format.sampleMimeType)) {
            return "audio/eac3";
        }
        return null;
    }
}

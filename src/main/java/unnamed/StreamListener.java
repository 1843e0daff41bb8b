package unnamed;

import java.io.IOException;

/**
 * Lets a decoder read a stream again from its start: rewindStream returns the rewound data,
 * resetStream gives back the buffer once decoding is over.
 */
public interface StreamListener {
    /**
     * The result is untyped. Each implementation decides what rewound data is.
     */
    Object rewindStream() throws IOException;

    void resetStream();
}

/*
 * Declares two value notifications and readFrom, which reads an x63 input and may throw checked
 * exceptions.
 */
package unnamed;

import java.io.EOFException;

public interface StreamEventListener {
    void onTrackEvent(int i, long j);

    void onTimeUpdate(long j);

    boolean readFrom(x63 input, long j) throws EOFException, d95, jm5, lj5, s55, th5;
}

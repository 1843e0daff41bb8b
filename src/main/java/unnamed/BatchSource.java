/*
 * Interface for counting items, reading each item's time, and draining batches.
 */
package unnamed;

import java.util.ArrayList;

public interface BatchSource {
    ArrayList drain(long maxDurationMs);

    int count();

    long timeAt(int index);
}

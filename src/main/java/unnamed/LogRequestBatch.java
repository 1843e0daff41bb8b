package unnamed;

import java.util.List;

/**
 * The log requests of one upload, sent together.
 */
public final class LogRequestBatch {
    /**
     * The caller's list is kept as given, so later changes to it show in the batch.
     */
    public final List logRequests;

    public LogRequestBatch(List logRequests) {
        this.logRequests = logRequests;
    }
}

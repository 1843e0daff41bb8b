package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Gathers the results of several input futures (an aggregate future): told each time the input
 * at index is done.
 */
public interface FutureCollector {
    /**
     * index is the input's position among the inputs, and future is already done.
     */
    void deliver(int index, ListenableFuture future);
}

/*
 * Immutable bundle of an Executor, remote client, primary store and local cache shared by task
 * code.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskComponents {
    public final Executor executor;
    public final TaskRemoteClient remoteClient;
    public final TaskStore primaryStore;
    public final TaskCache localCache;

    /**
     * Parameter order differs from field order: the store comes before the remote client.
     */
    public TaskComponents(Executor executor, TaskStore primaryStore, TaskRemoteClient remoteClient, TaskCache localCache) {
        this.executor = executor;
        this.remoteClient = remoteClient;
        this.primaryStore = primaryStore;
        this.localCache = localCache;
    }
}

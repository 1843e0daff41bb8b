/*
 * Mutable holder that groups shared components, including three WorkerPool slots, as public fields
 * that callers fill in after construction. The constructor sets only lock and cache, so every
 * other field starts null. lock is final and cannot be replaced.
 */
package unnamed;

import java.util.List;

public final class PipelineSettings {
    public ThemeController themeController;
    public SharedState sharedState;
    public WorkBuffer workBuffer;
    public ResourceSizer resourceSizer;
    public WorkerPool firstWorkerPool;
    public WorkerPool secondWorkerPool;
    public LifecycleRecord lifecycleRecord;
    public StorageFactory storageFactory;
    public WeatherWidgetDelegate weatherWidgetDelegate;
    public StatusMonitor statusMonitor;
    public WorkerPool thirdWorkerPool;
    public List entries;
    public final LockToken lock;
    public CacheProvider cache;

    public PipelineSettings() {
        this.lock = new LockToken(0);
        this.cache = new Lock(8);
    }
}

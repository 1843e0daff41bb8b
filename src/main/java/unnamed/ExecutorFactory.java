/*
 * Builds a new ScheduledWorker on each create call from a scheduled executor, the two configs held
 * in Schedulers, a context-bound ContextWorker and a lazy wrapper around the worker provider; the
 * three providers are fixed at construction and read only inside create.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;
import java.util.Objects;

public final class ExecutorFactory implements LazyHolder {

    public final ServiceAccessor executorProvider;

    public final ProviderFactoryH contextProvider;

    public final ProviderFactoryF workerProvider;

    public ExecutorFactory(LazyProvider lazyProvider, ProviderFactoryH providerFactoryH, ProviderFactoryF providerFactoryF) {
        this.executorProvider = lazyProvider;
        this.contextProvider = providerFactoryH;
        this.workerProvider = providerFactoryF;
    }

    @Override
    public final ScheduledWorker create() {
        ScheduledExecutorService service = (ScheduledExecutorService) this.executorProvider.get();
        Config config = Schedulers.primary;
        // Throws NullPointerException before any worker is built if either shared config is unset.
        Objects.requireNonNull(config);
        Config config2 = Schedulers.secondary;
        Objects.requireNonNull(config2);
        Context context = ((ConfigProvider) this.contextProvider.source).getContext();
        Objects.requireNonNull(config);
        return new ScheduledWorker(service, config, config2, new ContextWorker(context, config, 1), LazyProvider.lazyOf(this.workerProvider));
    }
}

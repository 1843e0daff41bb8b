/*
 * Builds a fresh object on every get() call. It reads the input provider anew, casts the result to
 * what the kind-selected branch expects, and wraps it with one of the shared Schedulers executors
 * or a dedicated scheduled pool. Nothing is cached, so two calls yield two distinct objects, and a
 * kind outside 0 to 8 falls through to the store provider branch.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.Objects;

/**
 * A dependency-injection provider of the ads SDK; kind picks what it makes from its input
 * provider: executor holders, the config loader, the request wrapper, a scheduled executor or the
 * store provider.
 */
public final class ExecutorProviderFactory implements LazyHolder {
    public final int kind;
    public final LazyProvider input;

    public ExecutorProviderFactory(LazyProvider provider, int i) {
        this.kind = i;
        this.input = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The cast must match what the input provider yields for this kind, or get()
                // throws ClassCastException.
                ExecutorSource cachefactory = (ExecutorSource) this.input.get();
                return new ExecutorHolder(cachefactory, Schedulers.EXECUTOR);
            case 1:
                ExecutorSource cachefactory2 = (ExecutorSource) this.input.get();
                return new ExecutorHolder(cachefactory2, Schedulers.EXECUTOR);
            case 2:
                ExecutorSource executorSource = (ExecutorSource) this.input.get();
                return new ExecutorHolder(executorSource, Schedulers.EXECUTOR);
            case 3:
                Context context = (Context) this.input.get();
                AppExecutor background = Schedulers.CONFIG;
                // Checked at get() time, so a missing CONFIG executor fails here with
                // NullPointerException instead of reaching ConfigLoader.
                Objects.requireNonNull(background);
                return new ConfigLoader(context, background, 0);
            case 4:
                ConfigSource asyncprovider = (ConfigSource) this.input.get();
                AppExecutor executor4 = Schedulers.CONFIG;
                Objects.requireNonNull(executor4);
                return new ExecutorHolder(asyncprovider, executor4);
            case 5:
                ConfigSource cachefactory3 = (ConfigSource) this.input.get();
                AppExecutor executor5 = Schedulers.CONFIG;
                Objects.requireNonNull(executor5);
                return new ExecutorHolder(cachefactory3, executor5);
            case 6:
                return new RequestWrapper((RequestSource) this.input.get());
            case 7:
                ProviderSource providerSource = (ProviderSource) this.input.get();
                return new ExecutorHolder(providerSource, Schedulers.EXECUTOR);
            case 8:
                // One core thread built by the injected ThreadFactory; the unconfigurable wrapper
                // stops callers from casting back to the pool and changing its size.
                ScheduledExecutorService service = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, (ThreadFactory) this.input.get()));
                Objects.requireNonNull(service);
                return service;
            default:
                return new StoreProvider((AdDataStore) this.input.get());
        }
    }
}

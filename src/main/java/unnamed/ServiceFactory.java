/*
 * Serves as a lazy holder whose get() builds a new object on every call and caches nothing. type
 * picks the class and the argument order. Each branch combines the provider's output with the
 * value in dependency, and each cast must match the types wired for that type.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements LazyHolder {
    public final int type;
    public final LazyProvider provider;
    public final Dependency dependency;

    public ServiceFactory(LazyProvider provider, Dependency dependency, int type) {
        this.type = type;
        this.provider = provider;
        this.dependency = dependency;
    }

    /**
     * Always sets type 0.
     */
    public ServiceFactory(Dependency dependency, LazyProvider provider) {
        this.type = 0;
        this.dependency = dependency;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object instance;
        int kind = this.type;
        Dependency dependency = this.dependency;
        LazyProvider lazyProvider = this.provider;
        switch (kind) {
            case 0:
                // The arguments 20 and false are the same for every type-0 instance.
                instance = new KindHolder((KindSource) dependency.value, (KindConfig) lazyProvider.get(), 20, false);
                break;
            case 1:
                instance = new ComponentTask((ComponentSource) lazyProvider.get(), (ComponentOptions) dependency.value);
                break;
            case 2: {
                Context context = (Context) lazyProvider.get();
                ContextOptions options = (ContextOptions) dependency.value;
                // Type 2 also passes a shared SchedulerConfig, which goes through
                // NullChecks.checkNotNull before the task is built.
                SchedulerConfig config = k24.a;
                NullChecks.checkNotNull(config);
                instance = new ContextTask(context, options, config, 0);
                break;
            }
            case 3:
                // Types 3, 5 and the default all build a ContextLoader. They differ in the option
                // type taken from dependency and in the trailing argument: 0, 1 or 2.
                instance = new ContextLoader((Context) lazyProvider.get(), (ContextOptions) dependency.value, 0);
                break;
            case 4:
                instance = new ContextSignal((Context) lazyProvider.get(), (SignalOptions) dependency.value);
                break;
            case 5:
                instance = new ContextLoader((Context) lazyProvider.get(), (LoaderOptions) dependency.value, 1);
                break;
            // Any type outside 0 to 5 takes this branch.
            default:
                instance = new ContextLoader((Context) lazyProvider.get(), (LoaderSettings) dependency.value, 2);
                break;
        }
        return instance;
    }
}

/*
 * Gathers one client's configuration into a single object built from a Context and a
 * SettingsSource. The constructor builds the request factory, cache store, both cache providers
 * and the dispatcher from those two inputs. It then fills every other field with a fixed default,
 * so callers cannot tune them through this constructor. The two cache providers are the only
 * reassignable references, and released starts out false.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import java.util.Objects;

public final class ClientSettings {
    public final Context context;
    public final EventHandler requestFactory;
    public final CacheStore cacheStore;
    public ObjectProvider primaryCache;
    public ObjectProvider secondaryCache;
    public final Looper looper;
    public final ComponentBuilder dispatcher;
    public final PolicyConfig policy;
    public final int maxThreads;
    public final boolean strict;
    public final RetryPolicy retryPolicy;
    public final TimeoutPolicy timeoutPolicy;
    public final BackoffRange backoff;
    public final Scheduler scheduler;
    public final long minDelayMillis;
    public final long maxDelayMillis;
    public final boolean enabled;
    public final String tag;
    public final int priority;
    public boolean released;

    public ClientSettings(Context context, SettingsSource pack) {
        EventHandler requestFactory = new EventHandler(14, pack);

        CacheStore cacheStore = new CacheStore(context, (char) 0);
        ContextAwareCallback primaryCache = new ContextAwareCallback(context);
        Message2 secondaryCache = new Message2(10);
        ComponentBuilder dispatcher = new ComponentBuilder(context);
        // Throws NullPointerException for a null context before the context is stored in the
        // field.
        Objects.requireNonNull(context);
        this.context = context;

        this.requestFactory = requestFactory;
        this.cacheStore = cacheStore;
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
        this.dispatcher = dispatcher;

        String defaultName = Constants.DEFAULT_NAME;
        Looper looper = Looper.myLooper();
        // Takes the calling thread's looper and falls back to the main looper on threads that have
        // none.
        this.looper = looper == null ? Looper.getMainLooper() : looper;
        this.policy = PolicyConfig.DEFAULT;
        this.maxThreads = 1;
        this.strict = true;
        this.retryPolicy = RetryPolicy.DEFAULT;
        this.timeoutPolicy = TimeoutPolicy.DEFAULT;
        // Both backoff bounds pass through Constants.convertDuration, while the min and max delay
        // fields below hold their numbers as written.
        this.backoff = new BackoffRange(Constants.convertDuration(20L), Constants.convertDuration(500L));
        this.scheduler = Scheduler.DEFAULT;
        this.minDelayMillis = 500L;
        this.maxDelayMillis = 2000L;
        this.enabled = true;
        this.tag = "";
        this.priority = -1000;
        if (Build.VERSION.SDK_INT >= 35) {
            int routeDefault = MediaRouteConfig.NONE;
        }

    }
}

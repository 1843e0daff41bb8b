/*
 * Lazily builds one of three objects from three injected dependencies, picking by the kind fixed
 * in the constructor: kind 0 an AdInfoLoader from a context, version info and config, kind 1 a
 * Settings2, kind 2 a ConfigLoader through createInstance(). The three constructors take their
 * dependencies in different argument orders, and that order alone decides the kind. Each get()
 * call constructs a new object.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import java.util.Objects;

public final class ComponentFactory2 implements LazyHolder {
    public final int kind;
    public final ContextProvider third;
    public final ProviderAccess second;
    public final LazyProvider first;

    public ComponentFactory2(LazyProvider lazyProvider, ProviderAccess providerAccess, ContextProvider contextProvider) {
        this.kind = 0;
        this.first = lazyProvider;
        this.second = providerAccess;
        this.third = contextProvider;
    }

    public ComponentFactory2(LazyProvider providerAccess, ContextProvider contextProvider, LazyProvider lazyProvider) {
        this.kind = 1;
        this.second = providerAccess;
        this.third = contextProvider;
        this.first = lazyProvider;
    }

    public ComponentFactory2(ContextProvider contextProvider, LazyProvider providerAccess, LazyProvider lazyProvider) {
        this.kind = 2;
        this.third = contextProvider;
        this.second = providerAccess;
        this.first = lazyProvider;
    }

    public ConfigLoader createInstance() {
        Config config = ConfigDefaults.DEFAULT;
        // Throws NullPointerException if the shared default config is null, before any provider is
        // read.
        Objects.requireNonNull(config);
        AdConfig adConfig = this.third.getConfig();
        AdOptions adOptions = (AdOptions) this.second.get();
        // The first provider must yield an Integer here, because its value is unboxed into the
        // loader's int argument.
        return new ConfigLoader(config, adConfig, ((Integer) this.first.get()).intValue());
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.first.get();
                // Kind 0 casts the second dependency to ActivityHolder, so it must be built with
                // one.
                VersionInfoParcel versionInfo = ((ActivityHolder) this.second).getVersionInfo();
                return new AdInfoLoader(context, versionInfo, this.third.getConfig(), 0);
            case 1:
                return new Settings2((AdSettingsSource) this.second.get(), this.third.getConfig(), (String) this.first.get());
            default:
                return createInstance();
        }
    }
}

// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.content.Context;

/**
 * Provides the context that the ads SDK was started with, kept beside its version info.
 */
public final class ConfigProvider implements LazyHolder {
    public final CachedVersionInfo holder;

    public ConfigProvider(CachedVersionInfo holder) {
        this.holder = holder;
    }

    public final Context getContext() {
        Context context = holder.context;
        ProviderChecks.checkNotNull(context);
        return context;
    }

    @Override
    public final Object get() {
        return getContext();
    }
}

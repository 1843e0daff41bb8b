// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.content.Context;

/**
 * Provides the media loader of an ad loader of the ads SDK, built from the loader's context, the
 * app-wide core, the given instance, the loader's sources, its secondary media loader and its event
 * listener.
 */
public final class ProviderFactoryJ implements LazyHolder {
    public final InstanceProvider contextProvider;
    public final LazyProvider coreProvider;
    public final InstanceProvider instanceProvider;
    public final CombinedProvider sourceProvider;
    public final LazyProvider loaderProvider;
    public final LazyProvider listenerProvider;

    public ProviderFactoryJ(InstanceProvider contextProvider, LazyProvider coreProvider, InstanceProvider instanceProvider, CombinedProvider sourceProvider, LazyProvider loaderProvider, LazyProvider listenerProvider) {
        this.contextProvider = contextProvider;
        this.coreProvider = coreProvider;
        this.instanceProvider = instanceProvider;
        this.sourceProvider = sourceProvider;
        this.loaderProvider = loaderProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        return new AdMediaLoader((Context) contextProvider.get(), coreProvider.get(), instanceProvider.get(), (AdSourceSet) sourceProvider.get(), (AdMediaLoader2) loaderProvider.get(), (AdEventListener3) listenerProvider.get());
    }
}

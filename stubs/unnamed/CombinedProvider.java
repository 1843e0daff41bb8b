// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.content.Context;

/**
 * Provides the sources an ad loader of the ads SDK reads from: its context and two app-wide
 * sources; kind picks the role (kind 1 is the ad loader's).
 */
public final class CombinedProvider implements LazyHolder {
    public final InstanceProvider contextProvider;
    public final LazyProvider sourceProvider;
    public final LazyProvider auxiliaryProvider;
    public final int kind;

    public CombinedProvider(InstanceProvider contextProvider, LazyProvider sourceProvider, LazyProvider auxiliaryProvider, int kind) {
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
        this.auxiliaryProvider = auxiliaryProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new AdSourceSet((Context) contextProvider.get(), sourceProvider.get(), auxiliaryProvider.get());
    }
}

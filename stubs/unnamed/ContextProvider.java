// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Provides one object that an ad's graph was built over: the context it runs in, or the request
 * settings (AdConfig) of the ad.
 */
public final class ContextProvider implements LazyHolder {
    public final Object context;

    public ContextProvider(Object context) {
        this.context = context;
    }

    /** The request settings this provider was built over; may not be null. */
    public final AdConfig getAdConfig() {
        ProviderChecks.checkNotNull(context);
        return (AdConfig) context;
    }

    @Override
    public final Object get() {
        ProviderChecks.checkNotNull(context);
        return context;
    }
}

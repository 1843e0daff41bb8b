// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A provider of the ads SDK's object graph over three other providers; kind picks the role. Kind 29
 * builds the session of an ad loader from its media loaders and its event listener.
 */
public final class ProviderFactoryC implements LazyHolder {
    public final ProviderAccess configWrapper;
    public final ProviderAccess adConfigProvider;
    public final ProviderAccess requestContextProvider;
    public final int kind;

    public ProviderFactoryC(ProviderAccess configWrapper, ProviderAccess adConfigProvider, ProviderAccess requestContextProvider, int kind) {
        this.configWrapper = configWrapper;
        this.adConfigProvider = adConfigProvider;
        this.requestContextProvider = requestContextProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new AdLoaderSession((AdMediaLoader) configWrapper.get(), (AdMediaLoader2) adConfigProvider.get(), (AdEventListener3) requestContextProvider.get());
    }
}

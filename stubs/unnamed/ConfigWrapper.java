// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Provides the response of an ad request, kept in the request's module (component).
 */
public final class ConfigWrapper implements LazyHolder {
    public final RequestModule component;

    public ConfigWrapper(RequestModule component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        AdResponse adResponse = component.adResponse;
        ProviderChecks.checkNotNull(adResponse);
        return adResponse;
    }
}

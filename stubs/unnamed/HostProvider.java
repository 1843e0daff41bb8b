// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Provides what the ads SDK keeps for one ad request: its context (the response config), its state
 * and the clock that stamps its timings.
 */
public final class HostProvider implements LazyHolder {
    public final RequestModule module;
    public final RequestClock clockHolder;

    public HostProvider(RequestModule module, RequestClock clockHolder) {
        this.module = module;
        this.clockHolder = clockHolder;
    }

    public final RequestContext getRequestContext() {
        RequestContext requestContext = module.requestContext;
        ProviderChecks.checkNotNull(requestContext);
        return requestContext;
    }

    @Override
    public final Object get() {
        return getRequestContext();
    }
}

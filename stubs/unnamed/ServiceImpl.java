// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of MultiTypeHolder, the app-reached file that uses
// it (the SDK builds it from fifteen injected providers in ProviderFactoryK, which stays out of the
// build). Ads never load in this build, so nothing builds one.
package unnamed;

/**
 * An ad's event reporter in the ads SDK: for an event and its value it builds the ping from the
 * request's context and info, the current settings and the extras, and hands it to the dispatcher
 * together with the listener that hears the result.
 */
public final class ServiceImpl {
    public final Dispatcher dispatcher;
    public final PayloadBuilder payloadBuilder;
    public final RequestContext requestContext;
    public final AdRequestInfo requestInfo;
    public final Object extras;
    public final Object listener;
    private final Object settings;

    public ServiceImpl(Dispatcher dispatcher, PayloadBuilder payloadBuilder, RequestContext requestContext,
            AdRequestInfo requestInfo, Object settings, Object extras, Object listener) {
        this.dispatcher = dispatcher;
        this.payloadBuilder = payloadBuilder;
        this.requestContext = requestContext;
        this.requestInfo = requestInfo;
        this.settings = settings;
        this.extras = extras;
        this.listener = listener;
    }

    /** The settings a ping is built with now. */
    public Object currentSettings() {
        return this.settings;
    }

    /** Builds the ping of one event. */
    public interface PayloadBuilder {
        Object build(RequestContext requestContext, AdRequestInfo requestInfo, boolean click, String event,
                String value, Object settings, Object extras);
    }

    /** Sends a built ping; the listener (may be null) hears the result. */
    public interface Dispatcher {
        void dispatch(Object payload, Object listener);
    }
}

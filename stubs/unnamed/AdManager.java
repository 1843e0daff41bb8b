// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * The event side of one ad of the ads SDK: the listener sets its events go to, the config of its
 * response, the timing of its request and its log. Ads never load in this build, so no event comes.
 */
public final class AdManager {
    public final AdRequestFactory clickListeners;
    public final AdSignalSource adListeners;
    public final AdSlotProvider slotListeners;
    public final OverlayEventDispatcher overlayListeners;
    public final AdEventSink appEventListeners;
    public final RequestContext requestContext;
    public final Clock2 timing;
    public final AdLogger logger;

    public AdManager(AdRequestFactory clickListeners, AdSignalSource adListeners, AdSlotProvider slotListeners, OverlayEventDispatcher overlayListeners, AdEventSink appEventListeners, RequestContext requestContext, Clock2 timing, AdLogger logger) {
        this.clickListeners = clickListeners;
        this.adListeners = adListeners;
        this.slotListeners = slotListeners;
        this.overlayListeners = overlayListeners;
        this.appEventListeners = appEventListeners;
        this.requestContext = requestContext;
        this.timing = timing;
        this.logger = logger;
    }
}

/*
 * Holds ten ad collaborators and hands them to the session carried by a load request. attach gives
 * that session the request factory, slot provider, renderer, event sink, a signal adapter around
 * the signal source, and the media source, all under the session's own lock. When the
 * response-tracking flag is on and the response exposes a tracker, that tracker also gets the
 * logger, data store, session tracker and config source.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbd;

import j$.util.Objects;

public final class AdComponents {
    public final AdRequestFactory adRequestFactory;
    public final AdSignalSource adSignalSource;
    public final AdSlotProvider adSlotProvider;
    public final OverlayEventDispatcher adRenderer;
    public final AdEventSink adEventSink;
    public final AdMediaSource adMediaSource;
    public final AdConfigSource adConfigSource;
    public final AdSessionTracker adSessionTracker;
    public final AdDataStore adDataStore;
    public final AdLogger adLogger;

    public AdComponents(AdRequestFactory adRequestFactory, AdSignalSource adSignalSource, AdSlotProvider adSlotProvider, OverlayEventDispatcher adRenderer, AdEventSink adEventSink, AdMediaSource mediaSource, AdConfigSource adConfigSource, AdSessionTracker tracker, AdDataStore dataStore, AdLogger adLogger) {
        this.adRequestFactory = adRequestFactory;
        this.adSignalSource = adSignalSource;
        this.adSlotProvider = adSlotProvider;
        this.adRenderer = adRenderer;
        this.adEventSink = adEventSink;
        this.adMediaSource = mediaSource;
        this.adConfigSource = adConfigSource;
        this.adSessionTracker = tracker;
        this.adDataStore = dataStore;
        this.adLogger = adLogger;
    }

    /**
     * The response may be null; then only the session wiring happens and the tracking step is
     * skipped.
     */
    public final void attach(AdLoadRequest request, AdResponse response) {
        AdSession result = request.session;
        AdSignalSource signalSource = this.adSignalSource;
        // A missing signal source throws here, before the session is changed in any way.
        Objects.requireNonNull(signalSource);
        AdSignalAdapter adapter = new AdSignalAdapter(1, signalSource);
        AdRequestFactory adRequestFactory = this.adRequestFactory;
        AdSlotProvider adSlotProvider = this.adSlotProvider;
        OverlayEventDispatcher adRenderer = this.adRenderer;
        AdEventSink adEventSink = this.adEventSink;
        AdMediaSource adMediaSource = this.adMediaSource;
        // Holding the session's lock makes the component set and the media source change together
        // for any other code that synchronizes on the same session.
        synchronized (result) {
            result.setComponents(adRequestFactory, adSlotProvider, adRenderer, adEventSink, adapter);
            result.mediaSource = adMediaSource;
        }
        // All three conditions must hold; with the flag off, or with no response or tracker, the
        // logger, data store, session tracker and config source are never passed on.
        if (((Boolean) zzbd.zzc().a(AdsFlags.RESPONSE_TRACKING)).booleanValue() && response != null && response.zzN() != null) {
            AdResponseTracker responseTracker = response.zzN();
            responseTracker.trackSession(this.adLogger, this.adDataStore, this.adSessionTracker);
            responseTracker.trackConfig(this.adLogger, this.adDataStore, this.adConfigSource);
        }
    }
}

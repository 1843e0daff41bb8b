// Stand-in for com.google.android.gms.ads.internal.overlay.zzz of the Google Mobile Ads SDK
// (play-services-ads, obfuscated name as the app calls it), which no registry here serves: the state
// of an ad's overlay shown by another app. Ads never load in this build.
package com.google.android.gms.ads.internal.overlay;

import java.util.Map;

/**
 * The state of an ad's overlay shown by another app: the package that shows it (a), the session it
 * belongs to (b) and whether it is open (e). a(Map, String) sends an event to the ad's page.
 */
public final class zzz {
    public String a;
    public String b;
    public boolean e;
    public final OverlayEventSink sink;

    public zzz(OverlayEventSink sink) {
        this.sink = sink;
    }

    /** Sends the named event with its parameters to the ad's page. */
    public final void a(Map params, String name) {
        sink.sendEvent(name, params);
    }

    /**
     * Where the overlay's events go: the ad's page.
     */
    public interface OverlayEventSink {
        void sendEvent(String name, Map params);
    }
}

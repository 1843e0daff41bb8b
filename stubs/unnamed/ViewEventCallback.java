// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzr;

/**
 * An event for the listeners of an ad's full-screen overlay; kind picks it: 21 calls zzdk, 22 calls
 * zzdv.
 */
public final class ViewEventCallback implements ListenerEvent {
    public final int kind;

    public ViewEventCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void apply(Object listener) {
        if (kind == 21) {
            ((zzr) listener).zzdk();
        } else {
            ((zzr) listener).zzdv();
        }
    }
}

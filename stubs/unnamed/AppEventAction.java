// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.android.gms.ads.admanager.AppEventListener;

/**
 * An app event of an ad (its name and data) for the app's listeners of app events; kind picks the
 * role (2 is this one).
 */
public final class AppEventAction implements ListenerEvent {
    public final String name;
    public final String info;
    public final int kind;

    public AppEventAction(String name, String info, int kind) {
        this.name = name;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public final void apply(Object listener) {
        ((AppEventListener) listener).onAppEvent(name, info);
    }
}

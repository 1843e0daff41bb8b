/*
 * Forwards ad lifecycle events to an AdSignalSource, which dispatches each one to all its
 * receivers. Dismissal and display each send a newly built task object, both created with the code
 * 19. An error becomes an ErrorDetails wrapped in a HostContext, together with the ad unit and
 * request ids copied from the RequestContext at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbwo;

public final class AdEventForwarder implements AdEventListener {
    public final AdSignalSource listener;
    public final zzbwo error;
    public final String adUnitId;
    public final String requestId;

    public AdEventForwarder(final AdSignalSource listener, final RequestContext asyncInfo) {
        this.listener = listener;
        // This error is captured once here and then overrides any error later passed to
        // handleError.
        this.error = asyncInfo.error;
        this.adUnitId = asyncInfo.adUnitId;
        this.requestId = asyncInfo.requestId;
    }

    @Override
    public final void onAdDismissed() {
        this.listener.dispatchToAll(new AdCallbackTask(19));
    }

    @Override
    public final void onAdShown() {
        this.listener.dispatchToAll(new ViewUtilsBase(19));
    }

    @Override
    public final void handleError(zzbwo error) {
        // A stored error takes precedence over the one passed in.
        if (this.error != null) {
            error = this.error;
        }
        // With no error from either source, the message stays empty and the code falls back to 1.
        String message = "";
        int code = 1;
        if (error != null) {
            message = error.k;
            code = error.l;
        }

        final ErrorDetails details = new ErrorDetails(message, code);
        this.listener.dispatchToAll(new HostContext(details, this.adUnitId, this.requestId, 6, false));
    }
}

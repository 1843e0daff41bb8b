/*
 * Reacts to an ad response by pinging the URL taken from the response's config, through the
 * AdInternalService passed in at construction. The parcel callback does nothing. Before the ping
 * it reads a Boolean flag through zzbd.zzc() and, when that flag is on, checks whether the service
 * is configured and supported.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.internal.ads.zzbvq;

public final class AdLoadListener implements AdResponseListener {
    public final Context context;
    public final AdInternalService loader;

    public AdLoadListener(Context context, AdInternalService setupAdThumbnail) {
        this.context = context;
        this.loader = setupAdThumbnail;
    }

    @Override
    public final void onRequestParcel(zzbvq ad) {
    }

    @Override
    public final void onResponse(RequestState requestState) {
        String successUrl = ((AdResponseConfig) requestState.response.config).url;
        // A config url that is null or empty sends no ping at all.
        if (!TextUtils.isEmpty(successUrl)) {
            AdInternalService setupAdThumbnail = this.loader;
            Context context = this.context;
            String str = "";
            setupAdThumbnail.getClass();
            AdFlag pingFlag = AdsFlags.pingUrlFlag;
            // The looked-up value is cast to Boolean and unboxed. Whichever way the flag and the
            // checks below turn out, the ping after this block still runs.
            boolean booleanValue = ((Boolean) zzbd.zzc().a(pingFlag)).booleanValue();
            if (booleanValue) {
                boolean configured = setupAdThumbnail.isConfigured(context);
                if (configured && AdInternalService.isSupported(context)) {
                    synchronized (setupAdThumbnail.lock) {
                    }
                }
            }
            // The ping uses the activity-independent context from construction, an empty second
            // argument and a null last argument.
            setupAdThumbnail.pingUrl(context, str, successUrl, (String) null);
        }
    }
}

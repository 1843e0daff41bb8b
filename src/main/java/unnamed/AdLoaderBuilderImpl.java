/*
 * Collects ad-loading listeners and request options through its overridden setters, keeping
 * listeners in a PagerTabHolder and request settings in an AdRequestBuilder. zze wraps the
 * listener holder in a ConfigHolder22 and derives the list of format ids that have a listener,
 * plus the custom format ids. It fills in a default ad size when none was set and hands everything
 * to a new AdLoaderImpl. zze reads whatever the setters have stored up to the moment it is called.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzbk;
import com.google.android.gms.ads.internal.client.zzbq;
import com.google.android.gms.ads.internal.client.zzbs;
import com.google.android.gms.ads.internal.client.zzcs;
import com.google.android.gms.ads.internal.client.zzgc;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbge;
import com.google.android.gms.internal.ads.zzbmp;

import java.util.ArrayList;

public final class AdLoaderBuilderImpl extends zzbs {
    public final AppComponent adLoaderBuilder;
    public final Context context;
    public final AdRequestBuilder requestBuilder = new AdRequestBuilder();
    public zzbk adListener;
    public final PagerTabHolder requestTargeting = new PagerTabHolder();

    public AdLoaderBuilderImpl(AppComponent component, Context context, String adUnitId) {
        this.adLoaderBuilder = component;
        // The ad unit id goes straight into the request builder, which zze later passes on to the
        // loader.
        this.requestBuilder.adUnitId = adUnitId;
        this.context = context;
    }

    @Override
    public final zzbq zze() {
        PagerTabHolder targeting = this.requestTargeting;
        ConfigHolder22 config = new ConfigHolder22(targeting);
        // Ids are added as decimal strings in the fixed order 6, 1, 2, 3, 7, one per configured
        // slot; for example, with only format1Listener set and one custom listener, the list is
        // ["1", "3"].
        ArrayList formatIds = new ArrayList();
        if (config.format6Listener != null) {
            formatIds.add(Integer.toString(6));
        }

        if (config.format1Listener != null) {
            formatIds.add(Integer.toString(1));
        }

        if (config.format2Listener != null) {
            formatIds.add(Integer.toString(2));
        }

        IdMap customListeners = config.customListeners;
        // A single id 3 stands for all custom listeners, however many there are; their individual
        // keys are copied into customFormatIds below in the map's index order.
        if (!customListeners.isEmpty()) {
            formatIds.add(Integer.toString(3));
        }

        if (config.format7Listener != null) {
            formatIds.add(Integer.toString(7));
        }

        AdRequestBuilder builder = this.requestBuilder;
        builder.formatIds = formatIds;
        ArrayList customFormatIds = new ArrayList(customListeners.count);

        for (int i = 0; i < customListeners.count; ++i) {
            customFormatIds.add((String) customListeners.keyAt(i));
        }

        builder.customFormatIds = customFormatIds;
        // An explicit size comes only from zzj; otherwise zzr.zzc() supplies it.
        if (builder.adSize == null) {
            builder.adSize = zzr.zzc();
        }

        Context context = this.context;
        return new AdLoaderImpl(context, this.adLoaderBuilder, builder, config, this.adListener);
    }

    @Override
    public final void zzf(AdFormatListener listener) {
        this.requestTargeting.adFormatListener = listener;
    }

    @Override
    public final void zzg(AdLoadListener listener) {
        this.requestTargeting.adLoadListener = listener;
    }

    @Override
    public final void zzh(String formatId, CustomFormatListener listener, ResultCallback7 callback) {
        PagerTabHolder targeting = this.requestTargeting;
        ((IdMap) targeting.customFormatListeners).put(formatId, listener);
        if (callback != null) {
            ((IdMap) targeting.resultCallbacks).put(formatId, callback);
        }

    }

    @Override
    public final void zzi(UnifiedAdListener listener) {
        this.requestTargeting.unifiedListener = listener;
    }

    @Override
    public final void zzj(AdRequestInterface requestInterface, zzr adSize) {
        this.requestTargeting.requestInterface = requestInterface;
        // zzj sets the request interface and the ad size in one call; calling it keeps zze from
        // substituting its default size.
        this.requestBuilder.adSize = adSize;
    }

    @Override
    public final void zzk(ListenerInterface listener) {
        this.requestTargeting.listenerInterface = listener;
    }

    @Override
    public final void zzl(zzbk listener) {
        this.adListener = listener;
    }

    @Override
    public final void zzm(AdManagerAdViewOptions options) {
        AdRequestBuilder builder = this.requestBuilder;
        builder.adManagerViewOptions = options;
        // Null options clear the stored options but leave manualImpressionsEnabled as it was. zzp
        // writes the same flag, so whichever of the two runs last with non-null options decides
        // it.
        if (options != null) {
            builder.manualImpressionsEnabled = options.getManualImpressionsEnabled();
        }

    }

    @Override
    public final void zzn(zzbmp options) {
        AdRequestBuilder builder = this.requestBuilder;
        builder.nativeOptions = options;
        // Every call replaces videoOptions with a fresh zzgc, whatever native options are passed
        // in.
        builder.videoOptions = new zzgc(false, true, false);
    }

    @Override
    public final void zzo(zzbge options) {
        this.requestBuilder.adOptions = options;
    }

    @Override
    public final void zzp(PublisherAdViewOptions options) {
        AdRequestBuilder builder = this.requestBuilder;
        builder.publisherViewOptions = options;
        // As in zzm, null options leave manualImpressionsEnabled and publisherSettings untouched.
        if (options != null) {
            builder.manualImpressionsEnabled = options.zzb();
            builder.publisherSettings = options.zza();
        }

    }

    @Override
    public final void zzq(zzcs options) {
        this.requestBuilder.clientOptions = options;
    }

}

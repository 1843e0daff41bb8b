/*
 * Builds a native ad view holder from ten futures and a JSON config, filling it on whichever
 * thread runs call(). The view holder future is resolved first, and each later result is stored on
 * that holder in a fixed order: assets, two images, video controller, mute reasons, ad responses,
 * extras, template and named entries. Mute reasons come from the config's "mute" object and not
 * from any future. Whether the template future is awaited depends on a flag and the config's
 * "template_id". Any future that failed makes call() throw ExecutionException at its get().
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zzfa;
import com.google.android.gms.ads.internal.zzv;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JavascriptAssetsLoader implements Callable {

    public final BufferHolder context;

    public final z51 viewFuture;

    public final z51 assetsFuture;

    public final z51 frequencyFuture;

    public final z51 mediaFuture;

    public final z51 muteFuture;

    public final JSONObject configJson;

    public final z51 adFuture;

    public final z51 extrasFuture;

    public final z51 mainFuture;

    public final z51 templateFuture;

    public final z51 nodesFuture;

    public JavascriptAssetsLoader(
            BufferHolder context,
            z51 viewFuture,
            z51 assetsFuture,
            z51 frequencyFuture,
            z51 mediaFuture,
            z51 muteFuture,
            JSONObject configJson,
            z51 adFuture,
            z51 extrasFuture,
            z51 mainFuture,
            z51 templateFuture,
            z51 nodesFuture) {
        this.context = context;
        this.viewFuture = viewFuture;
        this.assetsFuture = assetsFuture;
        this.frequencyFuture = frequencyFuture;
        this.mediaFuture = mediaFuture;
        this.muteFuture = muteFuture;
        this.configJson = configJson;
        this.adFuture = adFuture;
        this.extrasFuture = extrasFuture;
        this.mainFuture = mainFuture;
        this.templateFuture = templateFuture;
        this.nodesFuture = nodesFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {

        BufferHolder context = this.context;
        z51 viewFuture = this.viewFuture;
        z51 assetsFuture = this.assetsFuture;
        z51 frequencyFuture = this.frequencyFuture;
        z51 mediaFuture = this.mediaFuture;
        z51 muteFuture = this.muteFuture;
        JSONObject configJson = this.configJson;
        z51 adFuture = this.adFuture;
        z51 extrasFuture = this.extrasFuture;
        z51 mainFuture = this.mainFuture;
        z51 templateFuture = this.templateFuture;
        z51 nodesFuture = this.nodesFuture;

        // When the native-assets flag is on, a loading-end event is reported with the request's
        // bundle before any future is awaited.
        if ((Boolean) zzbd.zzc().a(AdsFlags.nativeAssetsFlag)) {
            BinderUtil.reportEvent((ConfigHolder) zzv.zzD(), ((AdBundleHolder) context.payload).bundle, "rendering-native-assets-loading-end");
        }
        // Each get() blocks until its future completes. The holder comes first because every later
        // value is set on it.
        AdViewHolder adViewHolder = (AdViewHolder) viewFuture.get();
        List list = (List) assetsFuture.get();

        // The asset list is written straight to the field while holding the holder's monitor.
        synchronized (adViewHolder) {
            adViewHolder.assets = list;
        }

        // The first image future supplies the primary image and the second supplies the secondary
        // one.
        NativeImage nativeImage = (NativeImage) frequencyFuture.get();
        adViewHolder.setPrimaryImage(nativeImage);
        NativeImage nativeImage2 = (NativeImage) mediaFuture.get();
        adViewHolder.setSecondaryImage(nativeImage2);

        mq3 controller = (mq3) muteFuture.get();
        adViewHolder.setVideoController(controller);

        JSONObject muteJson = configJson.optJSONObject("mute");

        Source muteSource;

        // A missing "mute" object, or a missing or empty "reasons" array, gives SourceList.EMPTY.
        // Otherwise entries that MuteReasonParser returns null for are dropped, so three entries
        // with one unparsable give a source of two.
        if (muteJson == null) {

            muteSource = SourceList.EMPTY;

        }
        else
        {

            JSONArray reasonsArray = muteJson.optJSONArray("reasons");
            if (reasonsArray != null && reasonsArray.length() > 0) {

                ArrayList reasons = new ArrayList();

                for (int i = 0; i < reasonsArray.length(); i++) {

                    zzfa reason = MuteReasonParser.parseReason(reasonsArray.optJSONObject(i));
                    if ((reason != null))
                    {
                        reasons.add(reason);
                    }
                }
                muteSource = Source.of(reasons);
            } 
            else
            {
                muteSource = SourceList.EMPTY;
            }
        }
        adViewHolder.setMuteSource(muteSource);

        // "mute" is read again for its "default_reason". When either is absent, the default reason
        // is set to null explicitly.
        JSONObject defaultMuteJson = configJson.optJSONObject("mute");

        if (defaultMuteJson != null && (muteJson = defaultMuteJson.optJSONObject("default_reason")) != null) {
            zzfa defaultReason = MuteReasonParser.parseReason(muteJson);
            adViewHolder.setDefaultMuteReason(defaultReason);
        }
        else
        {
            adViewHolder.setDefaultMuteReason(null);
        }

        // A null response leaves the title and body unset.
        AdResponse adResponse = (AdResponse) adFuture.get();
        if (adResponse != null) {
            adViewHolder.setAdResponse(adResponse);
            adViewHolder.setTitle(adResponse.getTitle());
            adViewHolder.setBody(adResponse.zzq());
        }

        // putAll merges into the holder's existing extras, so a key present in both takes the
        // incoming value.
        Bundle bundle = (Bundle) extrasFuture.get();
        AdViewHolder adViewHolder2 = adViewHolder;
        adViewHolder2.getExtras().putAll(bundle);

        // The main response's title becomes the holder's subtitle.
        AdResponse adResponse2 = (AdResponse) mainFuture.get();
        if (adResponse2 != null) {
            adViewHolder2.setMainAd(adResponse2);
            adViewHolder2.setSubtitle(adResponse2.getTitle());
        }

        // With the template flag on and template_id not 3, the template future is stored
        // unresolved along with a TemplateMarker node; a missing id reads as 0 and so takes this
        // path. Otherwise the call waits for the future and stores a non-null result.
        if ((Boolean) zzbd.zzc().a(AdsFlags.templateIdFlag) && configJson.optInt("template_id") != 3)   {

            adViewHolder2.setTemplateAd(templateFuture);
            adViewHolder2.setTemplateNode(new TemplateMarker());

        }
        else
        {
            AdResponse adResponse3 = (AdResponse) templateFuture.get();
            if (adResponse3 != null) {
                adViewHolder2.setTemplateAdResponse(adResponse3);
            }
        }

        // Entries are added in list order under their key. Kind 1 entries become value entries and
        // all other kinds become source entries.
        for (ResultHolder node : (List<ResultHolder>) nodesFuture.get()) {
            int kind = node.kind;
            String name = node.key;
            if (kind != 1) {
                adViewHolder2.addSourceEntry(name, node.source);
            }
            else
            {
                adViewHolder2.addValueEntry(name, node.value);
            }
        }
        return adViewHolder2;
    }
}

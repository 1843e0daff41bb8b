/*
 * One object implements many single-method callback interfaces, so a single class can be handed to
 * unrelated media, ads, binder and launcher APIs. The constructor's kind is read only by
 * zza(Object), which casts its argument to a handler type chosen by kind and calls it. All other
 * methods ignore kind and behave the same for every instance. Some are fixed answers: the current
 * time, an identity JSON conversion, and a subtitle factory that supports no format. Others do
 * small reflective lookups, binder-to-interface conversion, or data-source setup. The remaining
 * methods are no-ops that accept and discard their input.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzv;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashSet;

import launcher.novel.launcher.app.folder.FolderIcon;

import org.json.JSONObject;

public final class MultiCallback implements RetrieverInitializer, TimeSource, JsonResponseParser, AdListenerAction, TrackOutputSink, SubtitleParserFactory, ExtractorLoader, BuilderClassLoader, zzq, BinderConverter, SessionAction, SessionCallback, JsonResponseConverter, AdComponentAction, ItemOperator {
    /**
     * Selects which handler zza(Object) casts to and calls; no other method reads it.
     */
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public void zza(Object obj) {
        // Kinds 11 and 17 to 28 each expect a different argument type; any other kind falls to
        // default. A mismatched argument fails with ClassCastException before anything runs.
        switch (kind) {
            case 11:
                ItemCallbacks callbacks = (ItemCallbacks) obj;
                zze.zza("Ending javascript session.");
                // The argument must be a JavascriptSession; its handler set holds entries pairing
                // a string key with a ScriptMessageHandler.
                JavascriptSession session = (JavascriptSession) callbacks;
                HashSet handlers = session.eventHandlers;
                for (AbstractMap.SimpleEntry entry : (HashSet<AbstractMap.SimpleEntry>) handlers) {
                    zze.zza("Unregistering eventhandler: "
                            .concat(String.valueOf(((ScriptMessageHandler) entry.getValue()).toString())));
                    // Each handler is removed from the engine under the same key it is stored with
                    // in the entry.
                    session.engine.removeHandler((String) entry.getKey(), (ScriptMessageHandler) entry.getValue());
                }
                // Cleared after the loop rather than during it, so the set is not changed while it
                // is being iterated.
                handlers.clear();
                return;
            case 17:
                ((zza) obj).onAdClicked();
                return;
            case 18:
                ((AdTrackingHandler) obj).zzt();
                return;
            case 19:
                ((AdCallbackHandler) obj).zzc();
                return;
            case 20:
                ((AdStateHandler) obj).zzu();
                return;
            case 21:
                ((zzr) obj).zzdt();
                return;

            case 22:
                ((zzr) obj).zzd();
                return;
            case 23:
                BannerAdManager manager = (BannerAdManager) obj;
                // Holding the manager's lock keeps this refresh from running alongside other code
                // synchronized on the same manager.
                synchronized (manager) {
                    ViewParent parent = manager.container.frame.getParent();
                    // Refresh happens only when the frame's parent is a View and the check on it
                    // passes; a null or non-View parent skips the reload.
                    boolean canRefresh = false;
                    if (parent instanceof View) {
                        zzv.zzr();
                        canRefresh = zzs.zzX((View) parent, ((View) parent).getContext());
                    }
                    if (canRefresh) {
                        AdRequestState state = manager.requestState;
                        com.google.android.gms.ads.internal.client.zzr adSize = state.adSize;
                        AdapterInfo adapterInfo = manager.adapterInfo;
                        // The adapter's size replaces the request's size only when adapter info
                        // exists and useAdapterSize is set.
                        if (adapterInfo != null && state.useAdapterSize) {
                            adSize = StringUtil.toAdSize(manager.context, Collections.singletonList(adapterInfo.size));
                        }
                        manager.setAdSize(adSize);
                        // The refreshing flag is true for the duration of loadAd and is cleared
                        // afterwards, including when a RemoteException is caught.
                        state.refreshing = true;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            manager.loadAd(state.request);
                        } catch (RemoteException e) {
                            zzo.zzj("Failed to refresh the banner ad.");
                        }
                        manager.requestState.refreshing = false;
                    } else {
                        BannerContainer container = manager.container;
                        // When no refresh happens, the listener is told, with the container's
                        // current view state.
                        container.listener.onRefreshSkipped(container.viewState.get());
                    }
                    // The synchronized block returns in both branches, so case 23 never falls
                    // through into case 24.
                    return;
                }
            case 24:
                ((ResettableAdComponent) obj).reset();
                return;
            case 25:
                ((AdTaskHandler) obj).handle();
                return;
            case 26:
                ((AdLifecycleHandler) obj).zze();
                return;
            case 27:
                ((AdActionHandler) obj).perform();
                return;
            case 28:
                ((AdViewHandler) obj).update();
                return;
            default:
                ((AdNotifyHandler) obj).zzc();
                return;
        }
    }

    /**
     * Always returns false; for a FolderIcon it also unregisters both the icon and its folder as
     * drop targets of the icon's drag controller.
     */
    @Override
    public boolean evaluate(ItemInfo itemInfo, View view) {
        if (!(view instanceof FolderIcon)) {
            return false;
        }
        FolderIcon folderIcon = (FolderIcon) view;
        folderIcon.dragController.removeDropTarget(folderIcon);
        folderIcon.dragController.removeDropTarget(folderIcon.folder);
        return false;
    }

    @Override
    public void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        // Passing the start offset and length limits reading to the asset's slice of the file
        // descriptor, which can be shared with other assets.
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void zza() {
    }

    /**
     * Returns the builder Class object itself, not an instance; any failure, such as the class
     * being absent, is rethrown as IllegalStateException.
     */
    @Override
    public Object zza_6() {
        int sdkInt = MediaUtil.sdkInt;
        try {
            return Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object zza_2(Object obj) {
        IBinder binder = (IBinder) obj;
        int version = ClearcutStub.version;
        if (binder == null) {
            return null;
        }
        // A binder in the same process returns its local object, which is used directly; otherwise
        // calls go through a proxy built on the raw binder.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
        if (localInterface instanceof ClearcutInterface) {
            return (ClearcutInterface) localInterface;
        }
        return new ClearcutProxy(binder, "com.google.android.gms.ads.clearcut.IClearcut");
    }

    @Override
    public Object zza(JSONObject jsonObject) {
        return jsonObject;
    }

    @Override
    public Constructor zza_4() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // isAvailable is called statically with no arguments, and only a Boolean.TRUE result
        // yields the extractor's one-int constructor. False or null yields null, and reflection
        // failures propagate to the caller.
        int[] order = ExtractorRegistry.defaultOrder;
        // The FLAC extractor is only offered when its native library is available
        return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0])) ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(ContainerExtractor.class).getConstructor(Integer.TYPE) : null;
    }

    @Override
    public SampleSource track(int id, int type) {
        // Every track id and type gets a new empty sample source.
        return new EmptySampleSource();
    }

    @Override
    public JSONObject toJson(Object obj) {
        return (JSONObject) obj;
    }

    @Override
    public int getReplacementBehavior(Format2 format) {
        // Returns 1 for every format without inspecting it.
        return 1;
    }

    @Override
    public boolean supportsFormat(Format2 format) {
        // Rejects every format, so create should never be reached; if it is, it throws.
        return false;
    }

    @Override
    public Callback2 create(Format2 format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public void endTracks() {
    }

    @Override
    public void seekMap(SeekInfo seekInfo) {
    }
}

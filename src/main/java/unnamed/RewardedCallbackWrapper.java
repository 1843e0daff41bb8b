/*
 * One wrapper object serves many callback interfaces; kind, set by the constructor, and the type
 * of delegate decide which methods make sense for a given instance. Mediation callbacks insist on
 * the main thread, log the call and forward it to a MediationAdapterListener, logging any
 * RemoteException instead of throwing. onSuccess, onFailure, reset and present branch on kind,
 * while the other methods just cast delegate, so calling one that does not fit the delegate ends
 * in ClassCastException. The size-only constructor, putProvider and createProviderSet together
 * build an ordered provider map.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zzt;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.zzbvq;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public final class RewardedCallbackWrapper implements ConnectionCallbacks, ServiceCallbacks, MediationRewardedAdCallback, DatabaseCallback, ReportListener, ResultListener, ContentListener, zzg, ValueListener, BannerListener, ProcessingCallback {
    /**
     * Chooses the branch in onSuccess, onFailure, reset and present; other methods ignore it.
     */
    public final int kind;
    /**
     * Its runtime type must match whatever the called method casts it to; only constructors assign
     * it here.
     */
    public Object delegate;

    @Override
    public void onAdClosed() {
        // checkMainThread throws when called off the main thread, before anything is logged or
        // forwarded.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        zzo.zze("Adapter called onAdClosed.");

        try {
            ((MediationAdapterListener) delegate).onAdClosed();
        } catch (RemoteException e) {
            // A binder failure is only logged, so the adapter's call still returns normally.
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        zzo.zze("Adapter called onAdFailedToShow.");

        zzo.zzj("Mediation ad failed to show: Error Code = " + adError.getCode() + ". Error Message = " + adError.getMessage() + " Error Domain = " + adError.getDomain());

        try {
            ((MediationAdapterListener) delegate).onAdFailedToShowError(adError.zza());
        } catch (RemoteException e) {
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void onAdFailedToShow(String s) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        zzo.zze("Adapter called onAdFailedToShow.");

        zzo.zzj("Mediation ad failed to show: " + s);

        try {
            ((MediationAdapterListener) delegate).onAdFailedToShowMessage(s);
        } catch (RemoteException e) {
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void onAdOpened() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        zzo.zze("Adapter called onAdOpened.");

        try {
            ((MediationAdapterListener) delegate).onAdOpened();
        } catch (RemoteException e) {
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void onUserEarnedReward() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        zzo.zze("Adapter called onUserEarnedReward.");

        try {
            ((MediationAdapterListener) delegate).onUserEarnedReward();
        } catch (RemoteException e) {
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        zzo.zze("Adapter called onUserEarnedReward.");

        try {
            ((MediationAdapterListener) delegate).onUserEarnedRewardItem(new RewardItemWrapper(rewardItem));
        } catch (RemoteException e) {
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void onVideoComplete() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        zzo.zze("Adapter called onVideoComplete.");

        try {
            ((MediationAdapterListener) delegate).onVideoComplete();
        } catch (RemoteException e) {
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void onVideoStart() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        zzo.zze("Adapter called onVideoStart.");

        try {
            ((MediationAdapterListener) delegate).onVideoStart();
        } catch (RemoteException e) {
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void reportAdClicked() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        zzo.zze("Adapter called reportAdClicked.");

        try {
            ((MediationAdapterListener) delegate).reportAdClicked();
        } catch (RemoteException e) {
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void reportAdImpression() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        zzo.zze("Adapter called reportAdImpression.");

        try {
            ((MediationAdapterListener) delegate).reportAdImpression();
        } catch (RemoteException e) {
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        CacheHolder holder = (CacheHolder) this.delegate;
        // All cache service fields change under holder.lock, and notifyAll wakes threads waiting
        // there whether or not a service was obtained, so waiters can re-check the service field.
        synchronized (holder.lock) {
            try {
                BaseGmsClient connection = holder.connection;
                if (connection != null) {
                    holder.service = (ServiceProxy) connection.getService();
                }
            } catch (DeadObjectException deadObjectException) {
                // A dead remote process leaves no usable service, so the holder is reset rather
                // than keeping a stale reference.
                zzo.zzh("Unable to obtain a cache service instance.", deadObjectException);
                CacheHolder.reset((CacheHolder) this.delegate);
            }
            ((CacheHolder) this.delegate).lock.notifyAll();
        }
    }

    @Override
    public int matches(Object value) {
        FilterRule filter = (FilterRule) value;

        HashMap cache = Names.CACHE;

        Format2 cacheentry = (Format2) this.delegate;

        // The name may match either the MIME type or the name Names.nameFor derives; failing both
        // returns 0 before the state and permission checks run.
        if (!filter.name.equals(cacheentry.sampleMimeType) &&
                !filter.name.equals(Names.nameFor(cacheentry))) {
            return 0;
        }

        if (filter.matchesState(cacheentry, false) && filter.isAllowed(cacheentry)) {
            return 1;
        }

        return 0;
    }

    @Override
    public Object process(Object result) {
        PostProcessor processor = (PostProcessor) this.delegate;
        RequestState item = (RequestState) result;
        MultiTaskHandler callback = processor.handler;
        Iterator iterator = ((ArrayList<Entry>) item.info.items).iterator();
        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            Map byType = (Map) callback.first;
            String s = entry.key;
            JSONObject json = entry.params;
            if (byType.containsKey(s) && json != null) {
                ((JsonCallback) byType.get(s)).onResult(json);
            } else {
                // Only reached when the first map has no callback for the key or params are null;
                // the second map is tried under the same null check.
                byType = (Map) callback.second;
                if (byType.containsKey(s) && json != null) {
                    MapCallback map = (MapCallback) byType.get(s);
                    HashMap strings = new HashMap();
                    Iterator it = json.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();

                        // Each top-level value becomes its string form, e.g. {"a":1,"b":{"c":2}}
                        // gives a="1" and b="{"c":2}".
                        String val = json.optString(key);
                        if (val != null) {
                            strings.put(key, val);
                        }
                    }
                    map.apply(strings);
                }
            }
        }
        return item;
    }

    public RewardedCallbackWrapper(JsEngineFactory factory, JsEngineCallback callback) {
        // Kind 1 routes reset to the JS engine branch; the factory is only checked for null, not
        // stored.
        this.kind = 1;
        this.delegate = callback;

        Objects.requireNonNull(factory);
    }

    public RewardedCallbackWrapper(AdDataStore clearIcon, DatabaseCallback callback) {
        // Kind 9 makes onSuccess and onFailure take the offline ping database path.
        this.kind = 9;
        this.delegate = callback;
    }

    public RewardedCallbackWrapper(int kind, byte b) {
        this.kind = kind;
        // Only kind 16 gets a delegate here, a fixed immutable set; any other kind leaves delegate
        // null.
        switch (kind) {
            case 16:
                this.delegate = ImmutableSet.of(2, 1, 5);
                return;
            default:
                return;
        }
    }

    public RewardedCallbackWrapper(int kind, Object value) {
        this.kind = kind;
        this.delegate = value;
    }

    public RewardedCallbackWrapper(int kind) {
        // The argument is an expected size, not a kind: kind is always 15, and delegate is an
        // empty LinkedHashMap presized by Guava for that many entries.
        this.kind = 15;
        this.delegate = Maps.newLinkedHashMapWithExpectedSize(kind);
    }

    public RewardedCallbackWrapper(AdapterInitTracker initializer) {
        this.kind = 7;
        // Kind 7 drives the adapter initialization branches; a null initializer fails at
        // construction rather than in a later callback.
        Objects.requireNonNull(initializer);
        this.delegate = initializer;
    }

    private final void ignoreError(Throwable error) {
    }

    @Override
    public void onSuccess(Object value) {
        switch (kind) {
            case 9:
                SQLiteDatabase readableDatabase = (SQLiteDatabase) value;
                try {
                    ((DatabaseCallback) delegate).process(readableDatabase);
                } catch (Exception e) {
                    zzo.zzg("Error executing function on offline buffered ping database: ".concat(String.valueOf(e.getMessage())));
                }
                return;
            case 7:
                String str = (String) value;
                // Locking this orders the initialized flag and status record against onFailure's
                // kind 7 branch and the synchronized zza, zzb and zzc forwarders.
                synchronized (this) {
                    AdapterInitTracker initializer = (AdapterInitTracker) delegate;
                    initializer.initialized = true;
                    ((DefaultClock) zzv.zzD()).getClass();
                    // Latency is the elapsed-realtime difference cast to int; e.g. startTime 1000
                    // and now 1350 records 350.
                    initializer.recordStatus("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - initializer.startTime), "", true);
                    initializer.executor.execute(new ReceiverTask(this, str, 16, false));
                }
                return;
            default:
                ((CloseListener) delegate).close();
                return;
        }
    }

    @Override
    public ListenableFuture request(zzbvq requestInfo) {
        // Resolves the RequestService through the host context's holder on every call, then starts
        // a request from requestInfo.r.
        return ((RequestService) ((LazyHolder) ((HostContext) delegate).holder).get()).createRequest(requestInfo.r);
    }

    @Override
    public Response convert(RequestData requestData) {
        return ((Converter) delegate).convert(requestData);
    }

    public void putProvider(String str, ProviderAccess providerAccess) {
        // A null provider throws via Assertions; a repeated name replaces the earlier provider but
        // keeps its original position in the LinkedHashMap.
        if (providerAccess != null) {
            ((LinkedHashMap) delegate).put(str, providerAccess);
        } else {
            Assertions.throwNullPointer("provider");
        }
    }

    public void addProvider(String str, ProviderAccess providerAccess) {
        putProvider(str, providerAccess);
    }

    public ImmutableMapField createProviderSet() {
        // Hands over the map built by putProvider, with its providers in insertion order.
        return new ImmutableMapField((LinkedHashMap) delegate);
    }

    @Override
    public void onConnectionSuspended(int i) {
        CacheHolder holder = (CacheHolder) delegate;
        synchronized (holder.lock) {
            // Clearing the service and waking waiters lets threads blocked on holder.lock see that
            // it is gone.
            holder.service = null;
            holder.lock.notifyAll();
        }
    }

    @Override
    public void onFailure(Throwable error) {
        switch (kind) {
            case 9:
                // Kind 9 only logs; the database callback is not invoked.
                zzo.zzg("Failed to get offline buffered ping database: ".concat(String.valueOf(error.getMessage())));
                return;
            case 7:
                synchronized (this) {
                    AdapterInitTracker initializer = (AdapterInitTracker) delegate;
                    initializer.initialized = true;
                    ((DefaultClock) zzv.zzD()).getClass();
                    // Recorded as a failed status with the same elapsed-time latency as onSuccess,
                    // then the error listener is notified with a bare Exception.
                    initializer.recordStatus("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - initializer.startTime), "Internal Error.", false);
                    initializer.errorListener.notifyFailure(new Exception());
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void bind(ResultInfo info) {
        AdSessionHolder holder = (AdSessionHolder) delegate;
        Screen screen = (Screen) info;
        // Assignment, the optional session id copy and start happen under the holder's monitor, so
        // reset cannot clear ad between them.
        synchronized (holder) {
            holder.ad = screen;
            // The session id is copied into the screen's settings only while the SYNC_SESSION_ID
            // flag is on.
            if (((Boolean) zzbd.zzc().a(AdsFlags.SYNC_SESSION_ID)).booleanValue()) {
                screen.settings.value = holder.sessionId;
            }
            holder.ad.start();
        }
    }

    @Override
    public void reset() {
        switch (kind) {
            case 1:
                zze.zza("Rejecting reference for JS Engine.");
                // The flag decides between reporting a failure with an IllegalStateException and
                // just releasing the callback; both branches return.
                boolean reportFailure = ((Boolean) zzbd.zzc().a(AdsFlags.REPORT_JS_FAILURE)).booleanValue();
                JsEngineCallback callback = (JsEngineCallback) delegate;

                if (reportFailure) {
                    callback.onFailure("SdkJavascriptFactory.createNewReference.FailureCallback", new IllegalStateException("Unable to create JS engine reference."));
                    return;
                } else {
                    callback.release();
                    return;
                }
            default:
                AdSessionHolder holder = (AdSessionHolder) delegate;
                // Other kinds clear the current ad under the same monitor that bind uses.
                synchronized (holder) {
                    holder.ad = null;
                }
        }
    }

    @Override
    public synchronized void zza(View view) {
        // The forwarders hold this object's monitor and do nothing when delegate is null.
        zzg listener = (zzg) delegate;
        if (listener != null) {
            listener.zza(view);
        }
    }

    @Override
    public void present(Object target) {
        switch (kind) {
            case 5:
                Throwable error = (ShowException) delegate;
                AdShowCallback callback = (AdShowCallback) target;
                String message = error.getMessage();
                // An exception without a message falls back to a fixed text before being wrapped
                // for the callback.
                if (message == null) {
                    message = "Internal show error.";
                }
                callback.reportError(new com.google.android.gms.ads.internal.client.zze(12, message, "com.google.android.gms.ads", null));
                return;
            default:
                ((Presenter) target).show((zzt) delegate);
                return;
        }
    }

    @Override
    public synchronized void zzb() {
        zzg listener = (zzg) delegate;
        if (listener != null) {
            listener.zzb();
        }
    }

    @Override
    public synchronized void zzc() {
        zzg listener = (zzg) delegate;
        if (listener != null) {
            listener.zzc();
        }
    }
}

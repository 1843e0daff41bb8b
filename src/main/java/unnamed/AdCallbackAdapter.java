/*
 * Adapts one object to many callback interfaces: the `kind` chosen by the constructor picks the
 * branch in the shared methods `onException`, `onComplete` and `onResult`, and `target` holds the
 * object that each branch casts and acts on. The no-argument constructor fixes `kind` at 9, the
 * `MessageWriter` constructor at 13 and the component constructor at 2; the other two constructors
 * take `kind` from the caller. Most methods cast `target` to one fixed type, so calling a method
 * that expects a different target type than the one supplied throws ClassCastException.
 * `resolveAd` and `getOwner` both lock on this instance around `target`.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdCallbackAdapter
        implements SignalCallbacks, ResultListener, StatusListener, ErrorHandler, ResultSink,
        Completable, CancelHandler, Cancellable, ResultCallback {

    /**
     * Fixed at construction; it selects the branch in each switch-based callback.
     */
    public final int kind;
    /**
     * Mutable, because `resolveAd` replaces it; that method and `getOwner` lock on this instance
     * around it.
     */
    public Object target;

    public AdCallbackAdapter() {
        this.kind = 9;
    }

    public AdCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The first argument is ignored; only `kind` and `target` are stored.
     */
    public AdCallbackAdapter(Object unused, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public AdCallbackAdapter(MessageWriter writer) {
        this.kind = 13;
        Charset charset = Utf8Constants.UTF_8;
        this.target = writer;
        // Points the writer's output back at this adapter, so `writeGroup` hands this adapter to
        // the serializer as the output.
        writer.output = this;
    }

    public AdCallbackAdapter(AppComponent component, Context ctx, String adUnit, zzr adSize) {
        this.kind = 2;
        FixedValueFactory contextFactory = FixedValueFactory.of(ctx);
        FixedValueFactory sizeFactory = FixedValueFactory.of(adSize);
        FixedValueFactory unitFactory = FixedValueFactory.of(adUnit);
        LazyProvider executorProvider = component.executorProvider;
        // The same `schedulerProvider` and `clockBasedProvider` objects are passed to both the
        // preferences factory and the ad loader factory, so both work from the same providers.
        LazyProvider schedulerProvider = LazyProvider.create(new ComponentSwitchFactory(executorProvider, 23));
        LazyProvider clockProvider = component.clockProvider;
        LazyProvider clockBasedProvider = LazyProvider.create(new ModuleSwitchFactory(clockProvider, 6));
        LazyProvider configProvider = component.configProvider;
        FixedValueFactory settingsFactory = component.settingsProvider;
        LazyProvider prefsProvider = LazyProvider.create(new ContextDependencyFactory(contextFactory, configProvider, settingsFactory, schedulerProvider, clockBasedProvider));
        ActivityHolder activityHolder = component.activityHolder;
        // `target` becomes a provider that yields the ad loader, not the loader itself.
        this.target = LazyProvider.create(new AdLoaderFactory(contextFactory, sizeFactory, unitFactory, prefsProvider, schedulerProvider, clockBasedProvider, activityHolder, component.networkProvider, executorProvider));
    }

    @Override
    public void onException(Throwable th) {
        // For kind 1 the target's `counter` is an AtomicInteger; it is set to -1 here and to 1 by
        // `onComplete`. Every other kind logs the throwable only when the flag read through
        // `zzbd.zzc()` is true, and otherwise drops it.
        switch (kind) {
            case 1:
                ((AtomicInteger) ((RefreshTask) this.target).counter).set(-1);
                return;
            default:
                AdFlag omidNativeDisplay = AdsFlags.omidNativeDisplay;
                if (((Boolean) zzbd.zzc().get(omidNativeDisplay)).booleanValue()) {
                    zzv.zzp().h("omid native display exp", th);
                    return;
                }
                return;
        }
    }

    @Override
    public void onComplete(Object result) {
        switch (kind) {
            case 1:
                ((AtomicInteger) ((RefreshTask) this.target).counter).set(1);
                return;
            default:
                // Binds the response first, then reads `holder.cancelable` under the holder's
                // lock, so other code that locks on the holder sees a consistent value.
                PendingRequest request = (PendingRequest) target;
                request.holder.bind((AdResponse) result);
                AdViewHolder holder = request.holder;
                CancelHandle cancelHandle;
                synchronized (holder) {
                    cancelHandle = holder.cancelable;
                }
                // If both a network and a handle exist, the handle is completed with the network.
                // If only the handle exists, it is cancelled with false. If there is no handle,
                // nothing happens.
                Network network = request.find("Google", true);
                if (network != null && cancelHandle != null) {
                    cancelHandle.complete(network);
                    return;
                } else {
                    if (cancelHandle != null) {
                        cancelHandle.cancel(false);
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            // For kind 3 the result is the listener and `target` is the message. For kind 10,
            // `holder.value` is written to the sink. Any other kind lets the visitor visit the
            // target entry.
            case 3:
                ((TrackEventListener) result).onItem((ItemListMessage) this.target);
                return;
            case 10:
                ItemHolder holder = (ItemHolder) this.target;
                ItemSink sink = (ItemSink) result;
                Config config = (Config) holder.config;
                sink.write(holder.value);
                return;
            default:
                Visitor visitor = (Visitor) result;
                Entry entry = (Entry) this.target;
                visitor.visit(entry);
                int size = entry.size;
                return;
        }
    }

    @Override
    public void onError(Exception ex) {
        BufferHolder holder = (BufferHolder) this.target;
        // Catching InterruptedException leaves the thread's interrupt flag cleared, so it is set
        // again here for code further up the stack; the error is reported whatever its type.
        if (ex instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        ((EventReporter) holder.reporter).report(2025, -1L, ex);
    }

    @Override
    public ResultFuture loadAd(MultiTaskHandler task, AdLoader loader) {
        return resolveAd(task, loader, null);
    }

    /**
     * Uses the given resolution, or else looks one up by the `task.second` key and waits on
     * `get()`. It stores the result in `target`, so `getOwner` returns it, and then turns its
     * holder's future into the returned ResultFuture.
     */
    public synchronized ResultFuture resolveAd(MultiTaskHandler task, AdLoader loader, AdResolution resolution) {
        if (resolution != null) {
            this.target = resolution;
        } else {
            this.target = (AdResolution) loader.lookup((AdKey) task.second).get();
        }
        ResolutionHolder holder = ((AdResolution) this.target).getHolder();
        return holder.toFuture(holder.getFuture());
    }

    @Override
    public void writeTo(ConfigurationWrapper wrapper) {
        // Builds settings from the wrapper's binder, resets the builder before setting the
        // message, and flushes the wrapper before the built message is stored back into the
        // binder.
        BaseBuilder builder = (SettingsBuilder) ((ArgumentBinder) wrapper.target).getSettings().create();
        SettingsEntry msg = (SettingsEntry) this.target;
        builder.reset();
        SettingsMessageBuilder.setMessage((SettingsMessageBuilder) builder.target, msg);
        wrapper.flush();
        ArgumentBinder.setValue(
            (ArgumentBinder) wrapper.target,
            (SettingsMessageBuilder) builder.build()
        );
    }

    // Wraps the message in start-group (3) and end-group (4) tags
    public void writeGroup(int fieldNumber, Object value, MessageSerializer serializer) throws IOException {
        WireMessage msg = (WireMessage) value;
        MessageWriter writer = (MessageWriter) this.target;
        // Both tags use the same `fieldNumber`, and the serializer writes the body to
        // `writer.output` between them.
        writer.writeTag(fieldNumber, 3);
        serializer.serialize(msg, writer.output);
        writer.writeTag(fieldNumber, 4);
    }

    @Override
    public void onFailure(AdError adError) {
        // A RemoteException from the callback is logged and not rethrown, so reporting a failure
        // never throws to the caller; `onSuccess` and the string overload follow the same pattern.
        try {
            if (false) {
                throw new RemoteException();
            }
            ((AdCallback) this.target).failed(adError.zza());
        } catch (RemoteException e) {
            zzo.zzh("", e);
        }
    }

    @Override
    public void onFailure(String message) {
        try {
            if (false) {
                throw new RemoteException();
            }
            ((AdCallback) this.target).failedMessage(message);
        } catch (RemoteException e) {
            zzo.zzh("", e);
        }
    }

    @Override
    public void onSuccess(String signal) {
        try {
            if (false) {
                throw new RemoteException();
            }
            ((AdCallback) this.target).succeeded(signal);
        } catch (RemoteException e) {
            zzo.zzh("", e);
        }
    }

    @Override
    public zzed getTaggedInfo() throws AdException {
        // Unlike the signal callbacks, this method wraps a RemoteException in AdException and
        // rethrows it instead of logging it.
        ServiceHolder holder = (ServiceHolder) this.target;
        try {
            if (false) {
                throw new RemoteException();
            }
            return ((AdSettingsService) holder.service).getMobileAdsSettings();
        } catch (RemoteException e) {
            throw new AdException(e);
        }
    }

    @Override
    public void setResult(ResultInfo result) {
        // Stores the result and commits it under the same lock, so a call to `clear` cannot run
        // between the two steps.
        ResultSlot slot = (ResultSlot) this.target;
        ResultInfoImpl te = (ResultInfoImpl) result;
        synchronized (slot) {
            slot.result = te;
            te.commit();
        }
    }

    @Override
    public void clear() {
        ResultSlot slot = (ResultSlot) this.target;
        synchronized (slot) {
            slot.result = null;
        }
    }

    @Override
    public Object getOwner() {
        AdResolution resolution;
        // Reads `target` under this instance's lock, which pairs it with the synchronized
        // `resolveAd` that writes it.
        synchronized (this) {
            resolution = (AdResolution) this.target;
        }
        return resolution;
    }
}

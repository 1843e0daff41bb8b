/*
 * Adapts one object to many callback, provider and writer interfaces. The int kind chooses the
 * behaviour inside methods that switch on it. The Object target holds the delegate, which each
 * method casts to the type it expects. A method is only valid when target holds that type, so a
 * caller must pair the right constructor and kind with the interface it uses. The instance also
 * serves as a protobuf-style field writer for an OutputWriter, a digest source over a ByteBuffer,
 * and a builder of signal request futures.
 */
package unnamed;

import android.os.Binder;
import android.view.View;

import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzbvq;
import com.google.android.gms.internal.ads.zzbwo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.NoSuchPaddingException;

public final class CallbackAdapter implements EventObserver, ValueProducer, FutureSource, ConnectionFailureHandler, ResultListener, RequestLoader, TaskAction, ViewMatcher, zzg, ListFactory, SplitStrategy, KeyTypeLookup, ObjectProvider, CompletionCallback, DigestSource {
    public final int kind;
    public Object target;

    public CallbackAdapter(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj2;
    }

    public CallbackAdapter(ByteBuffer byteBuffer) {
        this.kind = 3;
        // The slice has its own position and limit, so later moves on the caller's buffer do not
        // affect this adapter.
        this.target = byteBuffer.slice();
    }

    public CallbackAdapter(OutputWriter writer) {
        this.kind = 6;
        Charset charset = TextEncoding.CHARSET;
        this.target = writer;
        // Links the writer back to this adapter, so nested messages written by writeGroup and
        // writeLengthDelimited go through the same writer.
        writer.adapter = this;
    }

    public CallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 15 leaves target null. Every other kind starts with an unset AtomicBoolean.
     */
    public CallbackAdapter(int i) {
        this.kind = i;
        if (i == 15) {
            return;
        }
        this.target = new AtomicBoolean(false);
    }

    @Override
    public final FutureResult createRequest(MultiTaskHandler multiTaskHandler, ComponentFactory factory) {
        return runRequest(multiTaskHandler, factory, null);
    }

    private final void ignoreError(Throwable th) {
    }

    @Override
    public final FutureResult fetchResponse(zzbvq zzbvq) {
        // Binder.getCallingUid gives the uid of the process in the current binder call, or this
        // process's uid outside one.
        return ((Session) ((LazyRef) ((HostContext) this.target).sessionRef).zzb()).handleRequest(zzbvq, Binder.getCallingUid());
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 8:
                ((SignalSession) this.target).completionFlag.set(true);
                return;
            default:
                ((Settings2) obj).handled = true;
                ((AdCallback) this.target).listener.notifyChange();
                return;
        }
    }

    public final FutureResult runRequest(MultiTaskHandler multiTaskHandler, ComponentFactory factory, AdComponent component) {
        // The request config comes from the handler's first field.
        ComponentBuilder builder = factory.createBuilder((RequestConfig) multiTaskHandler.first);
        SignalModule module = new SignalModule();
        switch (builder.kind) {
            case 0:
                builder.module = module;
                break;
            default:
                builder.module = module;
                break;
        }
        // The built component is kept in target, so zzd returns it afterwards.
        this.target = (AdComponent) builder.build();
        SignalSession session = ((AdComponent) this.target).zzb();
        SignalData signals = new SignalData();
        // First asynchronously chains the session's signals through a ChainedFunction that fills
        // signals, then maps the outcome with FlagJobMapper. Both steps run inline on the
        // completing thread.
        return FutureChains.transform(FutureChains.transformAsync(ChainableFuture.from(session.getSignals()), new ChainedFunction(signals, 12, session), InlineExecutor.INSTANCE), new FlagJobMapper(7, signals), InlineExecutor.INSTANCE);
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 8:
                ((SignalSession) this.target).completionFlag.set(false);
                return;
            default:
                return;
        }
    }

    @Override
    public final void zza(Object obj) {
        switch (this.kind) {
            case 9:
                ((AdRequestHandler) obj).onRequest((zzbvq) this.target);
                return;
            case 10:
                ((ResponseHandler) obj).onResponse((zzbwo) this.target);
                return;
            default:
                ((EventSink) obj).accept((EventPayload) this.target);
                return;
        }
    }

    @Override
    public final void updateDigests(MessageDigest[] messageDigestArr, long offset, int length) {
        ByteBuffer source = (ByteBuffer) this.target;
        ByteBuffer byteBuffer;
        // Locked because limit and position change the shared buffer, and concurrent callers would
        // otherwise slice the wrong range.
        synchronized (source) {
            // offset is cast to int, so the range must lie within int bounds of the buffer. For
            // example, offset 10 and length 5 set limit 15 and position 10, and the slice holds
            // those 5 bytes.
            int start = (int) offset;
            ((Buffer) source).limit(start + length);
            ((Buffer) source).position(start);
            byteBuffer = source.slice();
        }
        for (MessageDigest messageDigest : messageDigestArr) {
            ((Buffer) byteBuffer).position(0);
            messageDigest.update(byteBuffer);
        }
    }

    public final void writeGroup(int fieldNumber, Object value, MessageSchema schema) throws CodedException {
        ProtoMessage message = (ProtoMessage) value;
        OutputWriter writer = (OutputWriter) this.target;
        // Wire type 3 starts a group and type 4 ends it, with the same field number on both tags.
        writer.writeTag(fieldNumber, 3);
        schema.writeTo(message, writer.adapter);
        writer.writeTag(fieldNumber, 4);
    }

    public final void writeLengthDelimited(int fieldNumber, Object value, MessageSchema schema) throws CodedException {
        ProtoMessage message = (ProtoMessage) value;
        OutputWriter writer = (OutputWriter) this.target;
        // Tag is the field number shifted left 3 bits with wire type 2. For example, field 5 gives
        // 42.
        writer.writeVarint((fieldNumber << 3) | 2);
        // The size is written before the body, because the length prefix must precede the encoded
        // message.
        writer.writeVarint(message.getSerializedSize(schema));
        schema.writeTo(message, writer.adapter);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ((ConnectionFailedListener2) this.target).onConnectionFailed(connectionResult);
    }

    @Override
    public final boolean isViewOwner(ItemInfo item, View view) {
        // Identity comparison, so an equal but different item does not match.
        return item == this.target;
    }

    @Override
    public final long capacity2() {
        return ((ByteBuffer) this.target).capacity();
    }

    @Override
    public final Object getHandle() {
        return (AdHandle) this.target;
    }

    @Override
    public final Iterator iterateMatches(AppSignatureConfig lf, CharSequence charSequence) {
        MatchRule rule = (MatchRule) this.target;
        return new MatchIterator(charSequence, rule, 0);
    }

    @Override
    public final void zza() {
        switch (this.kind) {
            case 5:
                // Kind 5 always reports an engine failure. Any other kind runs the wrapped future.
                EngineException error = new EngineException("Cannot get Javascript Engine");
                ((EngineCallback) this.target).onFailure(error);
                return;
            default:
                ((DelegatingFuture) this.target).run();
                return;
        }
    }

    @Override
    public final Object zza(String capability) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((CipherFactory) this.target).create(capability, null);
    }

    @Override
    public final void zza(View view) {
    }

    @Override
    public final void zzb() {
        ((AdRequestFactory) ((AdPresenter) this.target).clickListenerRef.zzb()).onAdClicked();
    }

    @Override
    public final void zzc() {
        AdPresenter presenter = (AdPresenter) this.target;
        // The impression is recorded before the listener is notified.
        presenter.getImpressionTracker().record();
        ((ImpressionListener) presenter.impressionListenerRef.zzb()).onImpression();
    }

    @Override
    public final SequenceList createImmutableList(int containerId, EntryGroup viewModel, int[] positionArray) {
        ListElementSource block = SourceHelper.DEFAULT_SOURCE;
        // Capacity starts at 4 and grows through grownCapacity only when the next entry does not
        // fit.
        ThemeSettings.checkNonNegative(4, "initialCapacity");
        Object[] versionedKeys = new Object[4];
        int resultCount = 0;
        // positionArray must hold at least viewModel.count values.
        for (int i2 = 0; i2 < viewModel.count; i2++) {
            IndexedEntry entry = new IndexedEntry(containerId, viewModel, i2, (SettingsBuilder) this.target, positionArray[i2]);
            int length = versionedKeys.length;
            int newCount = resultCount + 1;
            int p = CollectionSizes.grownCapacity(length, newCount);
            if (p > length) {
                versionedKeys = Arrays.copyOf(versionedKeys, p);
            }
            versionedKeys[resultCount] = entry;
            resultCount = newCount;
        }
        // resultCount tells the list how many slots are used, so unused trailing slots are
        // ignored.
        return SourceHelper.ofArray(resultCount, versionedKeys);
    }

    @Override
    public final Object zzd() {
        return (AdComponent) this.target;
    }
}

/*
 * Adapts one earlier result or failure into an already-completed ListenableFuture, choosing the
 * conversion from the integer given at construction. Some branches recover from failures: one logs
 * the error and substitutes an empty topics response, one logs and yields null, and one maps a
 * timeout to an error code. Two branches unwrap an ExecutionException, and others wrap tokens and
 * signals in result objects. Each branch returns an immediate or immediately failed future, except
 * that pipe creation can throw IOException from apply.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Base64;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzv;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public final class ResultMapper2 implements AsyncFunction {
    /**
     * Fixed selector: 0 to 13 pick a branch of apply, and any other value yields a future of the
     * empty string.
     */
    public final int type;

    public ResultMapper2(int t) {
        this.type = t;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws IOException {
        switch (this.type) {
            case 0:
                // Whichever log call the flag selects, the caller receives a successful empty
                // topics response, so this failure does not propagate.
                Throwable error = (Throwable) obj;
                AdFlag flag = AdsFlags.TOPICS_UNSAMPLED_REPORTING;
                if (!((Boolean) zzbd.zzc().a(flag)).booleanValue())
                    zzv.zzp().h("GetTopicsApiWithRecordObservationActionHandler", error);
                else
                    zzv.zzp().i("GetTopicsApiWithRecordObservationActionHandlerUnsampled", error);
                return Futures.immediateFuture(new TopicsResponse(ImmutableList.of()));
            case 1:
                zze.zzb("Error during loading assets.", (Exception) obj);
                return Futures.immediateFuture(null);
            case 2:
                // Cases 2 and 6 behave the same: the wrapped cause is surfaced, or the
                // ExecutionException itself when it has no cause.
                final Throwable executionException = (ExecutionException) obj;
                return Futures.immediateFailedFuture((executionException.getCause() == null) ? executionException : executionException.getCause());
            case 3:
                // The input is ignored, and the result is always a failure with code 5.
                return Futures.immediateFailedFuture(new CodedException2(5));
            case 4:
                return Futures.immediateFuture(null);
            case 5:
                return Futures.immediateFuture(((AdLoadResult) obj).stream);
            case 6:
                final Throwable failedExecution = (ExecutionException) obj;
                return Futures.immediateFailedFuture((failedExecution.getCause() == null) ? failedExecution : failedExecution.getCause());
            case 7:
                final InputStream source = (InputStream) obj;
                // The read end is handed back at once while a background ReceiverTask pumps the
                // source stream into the write end, so the consumer reads the data as it is
                // copied.
                final ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
                final ParcelFileDescriptor readEnd = pipe[0];
                final ParcelFileDescriptor writeEnd = pipe[1];
                Schedulers.BACKGROUND.execute(new ReceiverTask(source, writeEnd, 28, false));
                return Futures.immediateFuture(readEnd);
            case 8:
                final String token = (String) obj;
                return Futures.immediateFuture(new TokenResult(token, 1));
            case 9:
                // Only a TimeoutException produces a code, e.g. a timeout gives TokenResult("17",
                // 1), while any other failure gives TokenResult(null, 1).
                String errorCode = null;
                if ((Throwable) obj instanceof TimeoutException)
                    errorCode = Integer.toString(17);
                return Futures.immediateFuture(new TokenResult(errorCode, 1));
            case 10:
                SignalValue signal = (SignalValue) obj;
                // A null signal becomes value null with status -1. Case 12 does the same but
                // passes 3 instead of 0 as the last argument.
                String value = null;
                int status = -1;
                if (signal != null) {
                    value = signal.value;
                    status = signal.status;
                }
                return Futures.immediateFuture(new SignalResult(value, status, 0));
            case 11:
                TopicsResponse topics = (TopicsResponse) obj;
                // A missing response still succeeds, with the empty string and the same status and
                // last argument as the encoded result.
                if (topics == null)
                    return Futures.immediateFuture(new SignalResult("", 1, 2));
                MessageBuilder builder = GeneratedRootMessage.newBuilder();
                for (TopicEntry topic : (List<TopicEntry>) topics.entries) {
                    MessageBuilder entryBuilder = ProtoEntry.newBuilder();
                    int topicId = topic.topicId;
                    // copyOnWrite precedes every direct write to builder.instance, as
                    // protobuf-lite builders require, so a message already built from this builder
                    // is not altered.
                    entryBuilder.copyOnWrite();
                    ProtoEntry.setTopicId((ProtoEntry) entryBuilder.instance, topicId);
                    long secondaryVersion = topic.secondaryVersion;
                    entryBuilder.copyOnWrite();
                    ProtoEntry.setSecondaryVersion((ProtoEntry) entryBuilder.instance, secondaryVersion);
                    long primaryVersion = topic.primaryVersion;
                    entryBuilder.copyOnWrite();
                    ProtoEntry.setPrimaryVersion((ProtoEntry) entryBuilder.instance, primaryVersion);
                    ProtoEntry entry = (ProtoEntry) entryBuilder.build();
                    builder.copyOnWrite();
                    GeneratedRootMessage.addEntry((GeneratedRootMessage) builder.instance, entry);
                }
                // Flag 1 is Base64.NO_PADDING, so trailing '=' characters are dropped. NO_WRAP is
                // not set, so long output can contain line breaks.
                String encodeToString = Base64.encodeToString(((GeneratedRootMessage) builder.build()).toByteArray(), 1);
                return Futures.immediateFuture(new SignalResult(encodeToString, 1, 2));
            case 12:
                SignalValue otherSignal = (SignalValue) obj;
                String otherValue = null;
                int otherStatus = -1;
                if (otherSignal != null) {
                    otherValue = otherSignal.value;
                    otherStatus = otherSignal.status;
                }
                return Futures.immediateFuture(new SignalResult(otherValue, otherStatus, 3));
            case 13:
                return Futures.immediateFuture(null);
            default:
                return Futures.immediateFuture("");
        }
    }
}

/*
 * Connects to a Google Play services binder on a dedicated HandlerThread and hands the result over
 * through a blocking queue. The constructor starts the thread and records a start time. It then
 * builds the client on that thread's looper and starts connecting at once, so the callbacks run on
 * that thread. When connected, onConnected sends a request parcel, reads the reply, logs it and
 * queues the response, then disconnects and quits the thread. When the connection is suspended or
 * fails, a newly constructed zzfpz is queued instead. Each logged event carries the milliseconds
 * elapsed since construction.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzfpx;
import com.google.android.gms.internal.ads.zzfpz;

import java.util.concurrent.LinkedBlockingQueue;

public final class GassClient implements BaseGmsClient.BaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener {
    public final String sessionId;
    public final int protocolVersion;
    public final String requestTag;
    public final GassEventLogger logger;
    public final LinkedBlockingQueue responseQueue;
    public final HandlerThread handlerThread;
    public final long startTimeMillis;
    public final GmsServiceClient gmsClient;

    public GassClient(Context context, int protocolVersion, String sessionId, String requestTag, GassEventLogger logger) {
        this.sessionId = sessionId;
        this.protocolVersion = protocolVersion;
        this.requestTag = requestTag;
        this.logger = logger;
        HandlerThread handlerThread = new HandlerThread("GassDGClient");
        this.handlerThread = handlerThread;
        handlerThread.start();
        this.startTimeMillis = System.currentTimeMillis();
        // This object is both the connection and the failure callback, and the thread's looper
        // decides where those callbacks run.
        this.gmsClient = new GmsServiceClient(19621000, this, this, context, handlerThread.getLooper());
        // The queue is created before connecting starts, so any callback that puts into it finds
        // it assigned.
        this.responseQueue = new LinkedBlockingQueue<>();
        this.gmsClient.checkAvailabilityAndConnect();
    }

    /**
     * disconnect runs only while a connection exists or is being made. onConnected uses this on
     * each path that leaves after getting a service.
     */
    public final void disconnectIfConnected() {
        GmsServiceClient genericGmsClient = gmsClient;
        if (genericGmsClient != null && (genericGmsClient.isConnected() || genericGmsClient.isConnecting())) {
            genericGmsClient.disconnect();
        }
    }

    /**
     * The elapsed time is now minus start. For example, a start of 1000 and a current time of 1250
     * log a duration of 250.
     */
    public final void logEvent(int eventType, long startTimeMillis, Exception exception) {
        logger.log(eventType, System.currentTimeMillis() - startTimeMillis, exception);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        try {
            logEvent(4011, this.startTimeMillis, null);
            this.responseQueue.put(new zzfpz());
        } catch (InterruptedException e) {
            return;
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        try {
            logEvent(4012, this.startTimeMillis, null);
            this.responseQueue.put(new zzfpz());
        } catch (InterruptedException e) {
            return;
        }
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        long startTimeMillis = this.startTimeMillis;
        HandlerThread handlerThread = this.handlerThread;
        GassService gassService;
        try {
            // Both exception types from getService become null, which skips the whole request
            // block.
            gassService = (GassService) this.gmsClient.getService();
        } catch (IllegalStateException | DeadObjectException e) {
            gassService = null;
        }
        if (gassService != null) {
            try {
                // The version is sent one lower than given. For example, a protocolVersion of 2 is
                // sent as 1.
                zzfpx zzfpxParcel = new zzfpx(1, 1, this.protocolVersion - 1, this.sessionId, this.requestTag);
                android.os.Parcel parcel = gassService.createRequestParcel();
                ParcelUtils.writeParcelable(parcel, zzfpxParcel);
                // The reply is read with zzfpz.CREATOR and then recycled. The response object is
                // queued only after logging succeeds.
                android.os.Parcel reply = gassService.transactAndReadReply(parcel, 3);
                zzfpz response = (zzfpz) ParcelUtils.readParcelable(reply, zzfpz.CREATOR);
                reply.recycle();
                logEvent(5011, startTimeMillis, null);
                this.responseQueue.put(response);
            } catch (Throwable th) {
                try {
                    logEvent(2010, startTimeMillis, new Exception(th));
                } catch (Throwable th2) {
                    disconnectIfConnected();
                    handlerThread.quit();
                    throw th2;
                }
            }
            // After a success or a logged failure, the client disconnects and the thread stops, so
            // onConnected ends the thread's life.
            disconnectIfConnected();
            handlerThread.quit();
        }
    }
}

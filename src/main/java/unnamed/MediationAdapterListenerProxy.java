/*
 * Sends mediation ad listener events across a Binder to a remote IMediationAdapterListener. Each
 * method gets a parcel from the BinderProxy base, writes its arguments in a fixed order, and then
 * passes it to transactAndReadException together with an integer transaction code that names the
 * event. The remote side reads arguments by that code, so the codes and the write order must stay
 * the same as what the receiver expects.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbwo;

/**
 * Proxy for mediation ad listener callback events.
 */
public final class MediationAdapterListenerProxy extends BinderProxy implements MediationAdapterListener {
    /**
     * The descriptor string is handed to the base class along with the binder, and it has to name
     * the same interface that the remote side implements.
     */
    public MediationAdapterListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    @Override
    public final void onAdRequest(final RemoteSessionService remoteSessionService,
                                  final String value) {
        Parcel data = obtainData();
        // The remote service binder is written before the string; code 10 carries both values in
        // that order.
        ParcelUtils.writeStrongInterface(data, remoteSessionService);
        data.writeString(value);
        transactAndReadException(data, 10);
    }

    @Override
    public final void onAdClicked() {
        transactAndReadException(obtainData(), 5);
    }

    @Override
    public final void onAdClosed() {
        transactAndReadException(obtainData(), 8);
    }

    /**
     * Failure with an error code goes out as transaction 3, while onAdFailed sends code 2 with an
     * empty payload.
     */
    @Override
    public final void onAdFailedToLoad(final int errorCode) {
        Parcel data = obtainData();
        data.writeInt(errorCode);
        transactAndReadException(data, 3);
    }

    @Override
    public final void onAdImpression() {
        transactAndReadException(obtainData(), 6);
    }

    @Override
    public final void onAdLeftApplication() {
        transactAndReadException(obtainData(), 11);
    }

    @Override
    public final void onAdLoaded() {
        transactAndReadException(obtainData(), 1);
    }

    @Override
    public final void onAdOpened() {
        transactAndReadException(obtainData(), 4);
    }

    /**
     * Video end uses code 25, the highest code in this class, and carries no arguments.
     */
    @Override
    public final void onVideoEnd() {
        transactAndReadException(obtainData(), 25);
    }

    @Override
    public final void onAdClicked(final zzbwo item) {
        throw null;
    }

    @Override
    public final void onAppEvent(final String name, final String info) {
        // The event name is written before its info, and the receiver reads the two strings in the
        // same order.
        Parcel data = obtainData();
        data.writeString(name);
        data.writeString(info);
        transactAndReadException(data, 9);
    }

    @Override
    public final void onAdapterNotice(final String message) {
        Parcel data = obtainData();
        data.writeString(message);
        transactAndReadException(data, 21);
    }

    @Override
    public final void onAdExpired() {
        transactAndReadException(obtainData(), 18);
    }

    @Override
    public final void onAdShown() {
        transactAndReadException(obtainData(), 20);
    }

    @Override
    public final void onAdLoadedWithInfo(final zze details) {
        Parcel data = obtainData();
        // The details object is written as a Parcelable; codes 24 and 23 differ only in the event
        // they report.
        ParcelUtils.writeParcelable(data, details);
        transactAndReadException(data, 24);
    }

    @Override
    public final void onAdRequestResult(final zze details) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, details);
        transactAndReadException(data, 23);
    }

    @Override
    public final void onAdapterError(final int code, final String message) {
        // The int code is written before the message string, matching what transaction 22 reads.
        Parcel data = obtainData();
        data.writeInt(code);
        data.writeString(message);
        transactAndReadException(data, 22);
    }

    @Override
    public final void onAdapterStatus(final int status) {
        throw null;
    }

    @Override
    public final void onAdapterData(final ParcelableData parcelableData) {
        Parcel data = obtainData();
        // This is sent as a binder interface rather than flattened data, so the receiver gets a
        // live reference.
        ParcelUtils.writeStrongInterface(data, parcelableData);
        transactAndReadException(data, 16);
    }

    @Override
    public final void onAdDisplayed() {
        transactAndReadException(obtainData(), 15);
    }

    @Override
    public final void onAdFailed() {
        transactAndReadException(obtainData(), 2);
    }

    @Override
    public final void onAdPaused() {
        transactAndReadException(obtainData(), 13);
    }
}

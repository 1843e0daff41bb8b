/*
 * Receives app-open ad events over Binder and relays them to a FullScreenContentCallback.
 * onTransact maps transaction codes 1 to 5 onto the five event methods and reads an error
 * parcelable only for code 3. Each event method forwards to the public callback field when it is
 * set. Events that arrive while callback is null are dropped, so the field must be assigned before
 * events come in for them to be seen.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.internal.client.zze;

public final class AppOpenFullScreenCallbackStub extends BinderStub2 implements AdCallbackInterface {
    /**
     * Set by the owner and read again for each event; while it is null, events are silently
     * ignored.
     */
    public FullScreenContentCallback callback;

    public AppOpenFullScreenCallbackStub() {
        // Descriptor naming the binder interface this stub answers to.
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
    }

    @Override
    public final boolean onTransact(int transactionCode, Parcel data, Parcel reply) {
        if (transactionCode == 1) {
            onAdShowedFullScreenContent();
        } else if (transactionCode == 2) {
            onAdDismissedFullScreenContent();
        } else if (transactionCode == 3) {
            // Only code 3 carries a payload; the other codes read nothing from data.
            zze error = (zze) ParcelUtils.readParcelable(data, zze.CREATOR);
            ParcelUtils.enforceNoDataAvail(data);
            onAdFailedToShowFullScreenContent(error);
        } else if (transactionCode == 4) {
            onAdImpression();
        } else if (transactionCode != 5) {
            // Unknown codes return false without writing a reply, so this stub leaves them
            // unhandled.
            return false;
        } else {
            onAdClicked();
        }
        // Every handled code, including an event dropped because callback is null, reports success
        // to the caller.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onAdClicked() {
        // Copying the field to a local means the null check and the call see the same object, even
        // if callback is reassigned in between.
        FullScreenContentCallback fullScreenContentCallback = this.callback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdClicked();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        FullScreenContentCallback fullScreenContentCallback = this.callback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(zze error) {
        FullScreenContentCallback fullScreenContentCallback = this.callback;
        if (fullScreenContentCallback != null) {
            // zza() converts the binder error into the argument type the public callback takes.
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(error.zza());
        }
    }

    @Override
    public final void onAdImpression() {
        FullScreenContentCallback fullScreenContentCallback = this.callback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        FullScreenContentCallback fullScreenContentCallback = this.callback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
    }
}

/*
 * Callback contract for ad events: a session event, a text message, or an error object.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdEventListener3 extends IInterface {

    void onEvent(BinderInterface session);

    void onMessage(String message);

    void onError(zze error);
}

// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves: the Play services client of the SDK's remote ad request service. Its
// connection state and disconnect are Play services' own (BaseGmsClient). Ads never load in this
// build; nothing makes such a client.
package unnamed;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * The client that binds the remote ad request service of Google Play services.
 */
public abstract class RemoteAdClient extends BaseGmsClient<IInterface> {
    protected RemoteAdClient(Context context, Looper looper, int serviceId,
            BaseConnectionCallbacks callbacks, BaseOnConnectionFailedListener failedListener) {
        super(context, looper, serviceId, callbacks, failedListener, null);
    }
}

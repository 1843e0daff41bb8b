// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The service that sends kept offline pings once the device is online again.
 */
public interface OfflinePingSender {
    void scheduleOfflineSender(IObjectWrapper context) throws RemoteException;
}

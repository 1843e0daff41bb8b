/*
 * Binder interface through which an implementation receives a file descriptor (alone or with a
 * `zzbvq` value) or a `zzbb` value.
 */
package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzbb;
import com.google.android.gms.internal.ads.zzbvq;

public interface FileTransferService extends IInterface {

    public void sendFile(ParcelFileDescriptor parcelFileDescriptor, zzbvq zzbvq);

    public void sendResult(zzbb zzbb);

    public void sendDescriptor(ParcelFileDescriptor parcelFileDescriptor);
}

/*
 * Holds one zzeg reference, which zzm sets and zzi reads back. Both do so under the lock object,
 * so a read never overlaps a write. Every other override throws a new RemoteException at once, so
 * callers of those methods get a failure rather than a value. The field is also volatile, but all
 * access shown goes through the lock.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzec;
import com.google.android.gms.ads.internal.client.zzeg;

public final class StubVideoController extends zzec {
    public volatile zzeg videoController;
    /**
     * Guards videoController with a dedicated monitor, separate from any locking on the instance
     * itself.
     */
    public final Object lock = new Object();

    @Override
    public final float zze() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float zzf() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float zzg() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final int zzh() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final zzeg zzi() {
        zzeg controller;
        synchronized (this.lock) {
            controller = this.videoController;
        }
        return controller;
    }

    @Override
    public final void zzj(boolean mute) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void zzk() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void zzl() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void zzm(zzeg controller) {
        synchronized (this.lock) {
            this.videoController = controller;
        }
    }

    @Override
    public final void zzn() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean zzo() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean zzp() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean zzq() throws RemoteException {
        throw new RemoteException();
    }
}

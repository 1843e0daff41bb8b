/*
 * Declares the calls of a binder-backed session service, many taking or returning BinderInterface
 * listeners. As an IInterface, each implementation also supplies asBinder.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface RemoteSessionService extends IInterface {
    void zzp(BinderInterface listener);

    SessionContent zzf();

    List zzk();

    String zzj(String key);

    boolean zzq();

    boolean zzt();

    boolean removeListener(BinderInterface listener);

    void setName(String name);

    void zzl();

    void zzm();

    boolean isEnabled(BinderInterface listener);

    void zzo();

    BinderInterface zzh();

    SessionItem zzg(String name);

    String zzi();
}

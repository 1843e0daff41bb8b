/*
 * Base for binder interfaces: it keeps the remote IBinder passed in and returns it from asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class RemoteInterfaceBase implements IInterface {
   public final IBinder remote;

   public RemoteInterfaceBase(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }
}

/*
 * Binder proxy with one call, which sends transaction code 20 with the parcel from obtainData()
 * and reads a BinderInterface back from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ServiceBinderProxy extends RemoteProxy {
   public final BinderInterface getRemoteInterface() {
      Parcel reply = this.transactAndRead(this.obtainData(), 20);
      return BinderUtil.readObjectWrapper(reply);
   }

   public ServiceBinderProxy(IBinder iBinder, String str) {
      super(iBinder, str);
   }
}

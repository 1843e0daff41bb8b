/*
 * Turns a binder for the native ad view holder delegate creator interface into an object to call
 * through. A local implementation is returned when one exists in this process, otherwise a
 * DelegateCreatorProxy around the binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AdDelegateCreatorProxy extends AnimUtils {
   public AdDelegateCreatorProxy(Object obj) {
      super(obj);
   }

   @Override
   public final Object asInterface(IBinder iBinder) {
      // A null binder gives null rather than a proxy.
      if (iBinder == null) {
         return null;
      } else {
         IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
         // Any local interface that is not a NativeDelegateCreator is treated like a remote
         // binder.
         NativeDelegateCreator creator = localInterface instanceof NativeDelegateCreator ? (NativeDelegateCreator) localInterface : null;
         if (creator != null) {
            return creator;
         } else {
            DelegateCreatorProxy proxy = new DelegateCreatorProxy(iBinder);
            return proxy;
         }
      }
   }
}

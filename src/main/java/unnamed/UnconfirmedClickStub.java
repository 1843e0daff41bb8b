/*
 * Binder stub for the unconfirmed-click listener descriptor; it forwards click-received events,
 * with their id, and click-cancelled events to a NativeAd.UnconfirmedClickListener.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

public final class UnconfirmedClickStub extends UnconfirmedClickListenerStub {
   public final NativeAd.UnconfirmedClickListener listener;

   public UnconfirmedClickStub(NativeAd.UnconfirmedClickListener listener) {
      super("com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
      this.listener = listener;
   }

   @Override
   public final void onClickCancelled() {
      this.listener.onUnconfirmedClickCancelled();
   }

   @Override
   public final void onClickReceived(String id) {
      this.listener.onUnconfirmedClickReceived(id);
   }
}

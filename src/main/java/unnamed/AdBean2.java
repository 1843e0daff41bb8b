/*
 * An ad holder whose ads list preload refills from RecommendStore.items. It counts as available
 * only when the list has entries and count is positive.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public final class AdBean2 extends AdBean3 {
   public ArrayList ads;
   public int count;

   @Override
   public final boolean isAvailable() {
      boolean available;
      // Both conditions are needed: an empty list, or a count of zero or less, makes the holder
      // unavailable.
      if (this.ads.size() > 0 && this.count > 0) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }

   @Override
   public final Object getAd() {
      super.getAd();
      return null;
   }

   @Override
   public final void preload(Context context) {
      String message = "updateAd " + this;
      Log.i("AdBean", message);
      // The list is cleared first and then refilled from the store once the cached recommend
      // data is read.
      this.ads.clear();

      try {
         ArrayList cached = RecommendStore.items;
         // run() is called directly, on the calling thread, before the store's items are copied
         // into ads. Any exception is only printed, which can leave the list empty after the clear
         // above.
         BackgroundTask task = new BackgroundTask(context, 3);
         task.run();
         ArrayList ads = this.ads;
         ArrayList loaded = RecommendStore.items;
         ads.addAll(loaded);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}

/*
 * Callback invoked with the LiveEffectItem that was selected.
 */
package unnamed;

import com.tortadex.LiveEffectItem;

public interface LiveEffectListener {
   void onItemSelected(LiveEffectItem item);
}

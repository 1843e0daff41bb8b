/*
 * Routes ad events to the owning AdResponse according to a mode fixed at construction. Mode 1
 * reports visibility as an "onAdVisibilityChanged" event; mode 0 and any other value forward the
 * top-left corner of the event's bounds to the owner's position listener.
 */
package unnamed;

import android.graphics.Rect;

import java.util.HashMap;

public final class AdEventHandler implements AdEventListener {
    public final AdResponse owner;
    public final int mode;

    public AdEventHandler(AdResponse owner, int number) {
        this.mode = number;
        this.owner = owner;
    }

    @Override
    public final void onEvent(AdEvent event) {
        // Mode 0 and the default branch are identical, so only mode 1 behaves differently.
        switch (mode) {
            case 0 -> {
                Rect bounds = event.bounds;
                this.owner.zzN().onPositionChanged(bounds.left, bounds.top);
            }
            case 1 -> {
                final HashMap<String, String> map = new HashMap<>();
                // Visibility is sent as the string "1" when event.visible is true and "0"
                // otherwise, because the map holds only strings.
                map.put("isVisible", true != event.visible ? "0" : "1");
                owner.dispatchEvent("onAdVisibilityChanged", map);
            }
            default -> {
                Rect bounds = event.bounds;
                this.owner.zzN().onPositionChanged(bounds.left, bounds.top);
            }
        }
    }
}

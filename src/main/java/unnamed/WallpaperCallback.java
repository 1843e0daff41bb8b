/*
 * Callback pair notified when a CallbackTarget is added or removed.
 */
package unnamed;

public interface WallpaperCallback {
    void onTargetAdded(CallbackTarget target);
    void onTargetRemoved(CallbackTarget target);
}

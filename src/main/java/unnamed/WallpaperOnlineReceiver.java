package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.WallpaperTabActivity;

/**
 * Told that the online wallpaper list has been downloaded again; kind picks the screen. Kind 20:
 * the WallpaperTabActivity refreshes its pages on its next start.
 */
public final class WallpaperOnlineReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public WallpaperOnlineReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Other kinds do nothing. For kind 20, target must be a WallpaperTabActivity, or the cast
        // throws.
        if (kind == 20) {
            ((WallpaperTabActivity) target).needsRefresh = true;
        }
    }
}

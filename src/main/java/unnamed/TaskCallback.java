package unnamed;

import com.welrovan.theme.store.view.LiveWallpaperFeedView;

import java.util.ArrayList;

/**
 * Told when the live wallpaper catalog has been fetched; kind 12: the store's live feed loads its
 * page again from the new copy.
 */
public final class TaskCallback implements WallpaperJsonTask.OnLoadedListener {
    public final int kind;
    public final Object target;

    public TaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLoaded(ArrayList wallpapers, ArrayList categories) {
        switch (kind) {
            case 12:
                // Only reload when the fetch brought wallpapers, so an empty catalog does not
                // start another fetch.
                if (!wallpapers.isEmpty()) {
                    ((LiveWallpaperFeedView) target).loadContent();
                }
                return;
            default:
                return;
        }
    }
}

package unnamed;

import com.welrovan.theme.store.LiveWallpaperActivity;

import java.util.ArrayList;

/**
 * Told when a background load has its result; kind picks the owner. Kind 9: the live wallpaper
 * catalog of the LiveWallpaperActivity is loaded: its list page shows the wallpapers in the saved
 * sort order and its category page their categories.
 */
public final class TaskResultListener implements WallpaperJsonTask.OnLoadedListener {
    public final int kind;
    public final Object target;

    public TaskResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLoaded(ArrayList wallpapers, ArrayList categories) {
        if (kind != 9) {
            return;
        }
        LiveWallpaperActivity activity = (LiveWallpaperActivity) target;
        if (activity.isFinishing()) {
            return;
        }
        activity.latestWallpapers.clear();
        activity.latestWallpapers.addAll(wallpapers);
        activity.categoryWallpapers.clear();
        activity.categoryWallpapers.addAll(categories);
        LiveWallpaperActivity.applySort(activity, activity.latestWallpapers, LiveWallpaperActivity.getSortType(activity));
        if (activity.categoryRecycler != null) {
            activity.categoryRecycler.setData(activity.categoryWallpapers, activity.latestWallpapers);
        }
    }
}

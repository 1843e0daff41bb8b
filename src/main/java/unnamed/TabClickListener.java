package unnamed;

import com.welrovan.theme.store.fragment.LiveFragment;
import com.welrovan.theme.store.fragment.WallpaperFragment;

/**
 * A tab of the Wallpaper or Live tab strip, told when its ripple ends: kind 1 is the categories
 * tab (page 1); the other kinds (the latest tab, the live list tab, the single feed tab of the
 * store mode) open page 0.
 */
public final class TabClickListener implements RippleCompleteListener {
    public final Object fragment;
    public final int kind;

    public TabClickListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onComplete() {
        int page = kind == 1 ? 1 : 0;
        if (fragment instanceof WallpaperFragment) {
            ((WallpaperFragment) fragment).selectTab(page);
        } else if (fragment instanceof LiveFragment) {
            ((LiveFragment) fragment).selectTab(page);
        } else if (fragment instanceof com.welrovan.theme.store.WallpaperTabActivity) {
            ((com.welrovan.theme.store.WallpaperTabActivity) fragment).selectTab(page);
        }
    }
}

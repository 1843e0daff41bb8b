package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrovan.theme.store.fragment.WallpaperDetailChildFragment;

import java.util.ArrayList;

/**
 * The detail pages of the wallpaper detail screen: one WallpaperDetailChildFragment for each
 * argument bundle (each holds one wallpaper as "wallpaper_data"), in the order of the strip.
 */
public final class WpDetailBottomDetailScreenPreviewAdapter extends FragmentStateAdapter {
    /**
     * Position i here must hold the same wallpaper as position i of the preview strip and the
     * title pager.
     */
    public final ArrayList pageArgs;

    public WpDetailBottomDetailScreenPreviewAdapter(FragmentActivity activity, ArrayList pageArgs) {
        super(activity);
        this.pageArgs = pageArgs;
    }

    @Override
    public final Fragment createFragment(int position) {
        WallpaperDetailChildFragment fragment = new WallpaperDetailChildFragment();
        fragment.setArguments((Bundle) pageArgs.get(position));
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return pageArgs.size();
    }
}

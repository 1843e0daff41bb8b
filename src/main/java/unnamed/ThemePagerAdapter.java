package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrovan.theme.store.fragment.LiveFragment;
import com.welrovan.theme.store.fragment.MineFragment;
import com.welrovan.theme.store.fragment.ThemeFragment;
import com.welrovan.theme.store.fragment.WallpaperFragment;

/**
 * Pages of the store host (KKStoreTabHostActivity): 0 themes, 1 wallpapers, 2 live wallpapers,
 * 3 mine. The Mine page opens on the child page the host was asked for.
 */
public final class ThemePagerAdapter extends FragmentStateAdapter {
    public final int childIndex;

    public ThemePagerAdapter(FragmentActivity activity, int childIndex) {
        super(activity);
        this.childIndex = childIndex;
    }

    @Override
    public final int getItemCount() {
        // Must stay in step with createFragment, whose default case serves position 3 and any
        // higher one.
        return 4;
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new ThemeFragment();
            case 1:
                return new WallpaperFragment();
            case 2:
                return new LiveFragment();
            // Position 3 falls through to here: the Mine page.
            default:
                MineFragment fragment = new MineFragment();
                Bundle arguments = new Bundle();
                // Each new Mine page gets the child index fixed at construction, under the key
                // EXTRA_CURRENT_THEME.
                arguments.putInt("EXTRA_CURRENT_THEME", childIndex);
                fragment.setArguments(arguments);
                return fragment;
        }
    }
}

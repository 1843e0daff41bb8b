package unnamed;

import android.widget.RadioGroup;

import com.welrovan.theme.store.KKStoreTabHostActivity;

import launcher.novel.launcher.app.v2.R;

/**
 * Bottom tab bar of the store host (kind 0): shows the checked tab's page and title, and keeps the
 * tab as the one to reopen ("pref_last_display_tab").
 */
public final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final KKStoreTabHostActivity activity;
    public final int kind;

    public TabCheckListener(KKStoreTabHostActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int page;
        int title;
        String tab;
        if (checkedId == R.id.theme_tab) {
            page = 0;
            title = R.string.play_theme_tab_title;
            tab = "THEME";
        } else if (checkedId == R.id.wallpaper_tab) {
            page = 1;
            title = R.string.play_wallpaper_tab_title;
            tab = "WALLPAPER";
        } else if (checkedId == R.id.live_wallpaper_tab) {
            page = 2;
            title = R.string.play_wallpaper_tab_live;
            tab = "LIVE_WALLPAPER";
        } else if (checkedId == R.id.mine_tab) {
            page = 3;
            title = R.string.play_mine_tab_title;
            tab = "MINE";
        } else {
            return;
        }
        activity.selectedTab = tab;
        activity.viewPager.setCurrentItem(page, false);
        activity.toolbar.setTitle(title);
        PreferenceHelper.getInstance(activity).putString("store_pref_file", "pref_last_display_tab", tab);
    }
}

package unnamed;

import com.welrovan.theme.store.fragment.MineFragment;

/**
 * Tab of the store's Mine tab strip, told when its ripple ends: shows the tab's page (0 themes,
 * 1 wallpapers, 2 live wallpapers, 3 icon packs).
 */
public final class MineTabListener implements RippleCompleteListener {
    public final MineFragment fragment;
    public final int page;

    public MineTabListener(MineFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onComplete() {
        fragment.selectTab(page);
    }
}

/*
 * When a ripple completes, selects a tab of the MineFragment: kinds 0, 1 and 2 select the tab of
 * that index.
 */
package unnamed;

import com.welrovan.theme.store.fragment.MineFragment;

public final class MineTabSelector implements RippleCompleteListener {
    public final int kind;
    public final MineFragment fragment;

    public MineTabSelector(MineFragment mineFragment, int i) {
        this.kind = i;
        this.fragment = mineFragment;
    }

    @Override
    public final void onComplete() {
        int kind = this.kind;
        MineFragment mineFragment = this.fragment;
        switch (kind) {
            case 0:
                mineFragment.selectTab(0);
                return;
            case 1:
                mineFragment.selectTab(1);
                return;
            case 2:
                mineFragment.selectTab(2);
                return;
            // Any other kind, negative or above 3, selects tab 3 rather than failing.
            default:
                mineFragment.selectTab(3);
                return;
        }
    }
}

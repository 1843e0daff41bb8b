package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galnerel.edit.studio.MainActivity;

import java.util.List;

/**
 * The pages of the icon studio's pager: the Logo, Background and Global option pages the activity
 * keeps in its fragment state, titled like its tabs.
 */
public final class PagerSyncListener extends FragmentStatePagerAdapter {
    public final MainActivity activity;

    public PagerSyncListener(MainActivity activity, FragmentManager fragmentManager) {
        // Only the shown page is resumed; the others go no further than started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    private List pages() {
        // Read on every call, so the count and the pages follow the current value of
        // fragmentsState.
        return (List) this.activity.fragmentsState.getValue();
    }

    @Override
    public int getCount() {
        return pages().size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) pages().get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return this.activity.logoTab;
            case 1:
                return this.activity.backgroundTab;
            // Every position past 1 gets the Global tab's title.
            default:
                return this.activity.globalTab;
        }
    }
}

package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.setting.fragment.SettingsFragment;
import launcher.novel.launcher.app.v2.R;

/**
 * Pairs a value with its position index. Index 1 is the settings activity's page watcher: when a
 * settings page attaches, or the back stack brings another page to the front, the activity's
 * toolbar takes that page's title and navigation icon.
 */
public final class IndexedValue2 implements FragmentOnAttachListener, FragmentManager.OnBackStackChangedListener {
    public final Object value;
    public final int index;
    public boolean watchingBackStack;

    public IndexedValue2(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        if (index != 1 || !(value instanceof SettingsActivity)) {
            return;
        }
        if (!watchingBackStack) {
            watchingBackStack = true;
            fragmentManager.addOnBackStackChangedListener(this);
        }
        if (fragment instanceof SettingsFragment) {
            showPage((SettingsFragment) fragment);
        }
    }

    @Override
    public final void onBackStackChanged() {
        SettingsActivity activity = (SettingsActivity) value;
        Fragment current = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (current instanceof SettingsFragment && current.isAdded()) {
            showPage((SettingsFragment) current);
        }
    }

    public final void showPage(SettingsFragment page) {
        Toolbar toolbar = ((SettingsActivity) value).mToolbar;
        if (toolbar != null) {
            toolbar.setTitle(page.getTitle());
            toolbar.setNavigationIcon(page.getIconRes());
        }
    }
}

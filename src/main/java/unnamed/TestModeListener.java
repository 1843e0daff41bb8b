package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.fragment.ThemeFragment;

/**
 * "Test mode" checkbox of the theme tab (".test" builds): switches the store between the test
 * theme config and the normal one, requests the config again and shows the pages anew.
 */
public final class TestModeListener implements CompoundButton.OnCheckedChangeListener {
    public final ThemeFragment fragment;
    public final Context context;

    public TestModeListener(ThemeFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // A static flag, so the mode holds for every ThemeFragment and not only for this one.
        ThemeFragment.testModeChecked = checked;
        ThemeConfigService.requestThemeConfig(context);
        // Each page is refreshed only if the fragment has created it; a page that has not been
        // made yet is null and is skipped.
        if (fragment.latestView != null) {
            fragment.latestView.refresh();
        }
        if (fragment.categoryView != null) {
            fragment.categoryView.refresh();
        }
        if (fragment.feedView != null) {
            fragment.feedView.refresh();
        }
    }
}

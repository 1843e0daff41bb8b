package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solririo.setting.preferences.preferences.prefs.MDPrefView;

import launcher.novel.launcher.app.setting.fragment.SettingTop;
import launcher.novel.launcher.app.v2.R;

/**
 * Rows of the settings home that open their page in code: type 0 the gesture settings, type 1 the
 * night mode settings.
 */
public final class TopPrefListener implements OnPrefClickListener {
    public final SettingTop top;
    public final int type;

    public TopPrefListener(SettingTop top, int type) {
        this.top = top;
        this.type = type;
    }

    @Override
    public final void onPrefClick(MDPrefView view) {
        Bundle args = new Bundle();
        if (type == 0) {
            args.putString(":android:show_fragment_title", top.getString(R.string.setting_guesture_and_buttons));
            openPage(top, "launcher.novel.launcher.app.setting.fragment.SettingGesture", args);
        } else {
            args.putString(":android:show_fragment_title", top.getString(R.string.pref_color_mode));
            openPage(top, "launcher.novel.launcher.app.setting.fragment.SettingNightMode", args);
        }
    }

    /** Shows a settings page in place of the current one; back returns to the settings home. */
    public static void openPage(Fragment from, String pageClass, Bundle args) {
        FragmentActivity activity = from.requireActivity();
        Fragment page = activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), pageClass);
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, page, "SETTINGS_FRAGMENT")
                .addToBackStack(null)
                .commit();
    }
}

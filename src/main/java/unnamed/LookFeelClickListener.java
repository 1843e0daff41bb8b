package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welrovan.theme.store.KKStoreTabHostActivity;

import launcher.novel.launcher.app.setting.ThemeSettingActivity;
import launcher.novel.launcher.app.setting.fragment.SettingLookFeel;

/**
 * Rows of the look and feel settings: type 0 the theme entry (the theme store), type 1 the
 * customize entry (icon pack and icon shape).
 */
public final class LookFeelClickListener implements View.OnClickListener {
    public final SettingLookFeel lookFeel;
    public final int type;

    public LookFeelClickListener(SettingLookFeel lookFeel, int type) {
        this.lookFeel = lookFeel;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        Context context = lookFeel.requireActivity();
        if (type == 0) {
            KKStoreTabHostActivity.openTab(context, null, false);
        } else {
            // Any type other than 0 opens the customize screen.
            context.startActivity(new Intent(context, ThemeSettingActivity.class));
        }
    }
}

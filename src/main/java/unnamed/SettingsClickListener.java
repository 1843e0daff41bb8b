/*
 * A click listener for the desktop settings fragment, where type picks the activity that a click
 * starts. Type 0 opens icon layout with AppearanceType "desktop", type 1 opens search style, and
 * type 2 opens the dock background. Any other value, negatives included, opens grid padding with
 * display_type 0. Each launch uses plain startActivity, so no result comes back to the fragment.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welrovan.searchstyle.SearchStyleActivity;

import launcher.novel.launcher.app.IconSetting.IconLayoutActivity;
import launcher.novel.launcher.app.setting.SettingGridPaddingActivity;
import launcher.novel.launcher.app.setting.dock.DockBgSettingActivity;
import launcher.novel.launcher.app.setting.fragment.SettingDesktop;

public final class SettingsClickListener implements View.OnClickListener {

    // Selects which settings screen a click opens.
    public final int type;

    public final SettingDesktop desktop;

    public SettingsClickListener(SettingDesktop settingDesktop, int i) {
        this.type = i;
        this.desktop = settingDesktop;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        androidx.fragment.app.Fragment fragment = this.desktop;
        switch (i) {
            case 0:
                // Only this case uses requireActivity; the others use requireContext. Both throw
                // IllegalStateException when the fragment is not attached, so a click after detach
                // fails before anything starts.
                Context context = fragment.requireActivity();
                int iconRequestCode = IconLayoutActivity.requestCode;
                Intent intent = new Intent(context, IconLayoutActivity.class);
                intent.putExtra("AppearanceType", "desktop");
                context.startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent(fragment.requireContext(), SearchStyleActivity.class);
                Context context2 = fragment.requireContext();
                // getClass() throws NullPointerException here when requireContext() returned null, before any
                // start is tried.
                context2.getClass();
                context2.startActivity(intent2);
                return;
            case 2:
                Context context3 = fragment.requireContext();
                int dockRequestCode = DockBgSettingActivity.requestCode;
                context3.startActivity(new Intent(context3, DockBgSettingActivity.class));
                return;
            default:
                Context context4 = fragment.requireContext();
                int gridRequestCode = SettingGridPaddingActivity.requestCode;
                Intent intent3 = new Intent(context4, SettingGridPaddingActivity.class);
                intent3.putExtra("display_type", 0);
                context4.startActivity(intent3);
                return;
        }
    }
}

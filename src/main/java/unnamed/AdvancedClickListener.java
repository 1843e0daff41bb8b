package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import launcher.novel.launcher.app.setting.HomeReset;
import launcher.novel.launcher.app.setting.fragment.SettingAdvanced;

/**
 * "Choose the default home app": clears the default home app so that the system asks again. The
 * disabled home activity HomeReset is switched on for a moment, the home screen is asked for (the
 * system now sees a new home app and shows its chooser), and HomeReset is switched off again.
 */
public final class AdvancedClickListener implements View.OnClickListener {
    public final SettingAdvanced advanced;

    public AdvancedClickListener(SettingAdvanced advanced) {
        this.advanced = advanced;
    }

    @Override
    public final void onClick(View view) {
        Context context = advanced.requireContext();
        PackageManager packageManager = context.getPackageManager();
        ComponentName reset = new ComponentName(context, HomeReset.class);
        // This must come before the home intent: with just one home app the system shows no
        // chooser. DONT_KILL_APP keeps this process running while the component changes.
        packageManager.setComponentEnabledSetting(reset, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser is requested before HomeReset is switched off again.
        context.startActivity(home);
        // Returns HomeReset to its manifest state, the disabled one the class comment describes.
        packageManager.setComponentEnabledSetting(reset, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                PackageManager.DONT_KILL_APP);
    }
}

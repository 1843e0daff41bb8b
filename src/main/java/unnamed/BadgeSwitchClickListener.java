/*
 * Toggles the common-apps switch in the badge settings list when its header is clicked, but only
 * while the adapter's master switch is on. The new state is stored on the adapter, saved to
 * preferences under pref_badge_common_apps_state, and applied to every common app through
 * updateAppSelection, after which the whole list is redrawn.
 */
package unnamed;

import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.midelor.notify.badge.setting.NotificationBadgeActivity;

import java.util.ArrayList;

public final class BadgeSwitchClickListener implements View.OnClickListener {

    public final BadgeAppsAdapter controller;

    public final CommonAppsHeaderHolder switchHolder;

    public BadgeSwitchClickListener(BadgeAppsAdapter BadgeAppsController, CommonAppsHeaderHolder CommonAppsHeaderHolder) {
        this.controller = BadgeAppsController;
        this.switchHolder = CommonAppsHeaderHolder;
    }

    @Override
    public final void onClick(View view) {
        SwitchMaterial commonAppsSwitch = this.switchHolder.switchView;
        BadgeAppsAdapter BadgeAppsController = this.controller;
        ArrayList listOfCommonApps = BadgeAppsController.commonApps;
        // While the master switch is off, a click does nothing and the switch keeps its state.
        if (BadgeAppsController.masterSwitchOn) {
            boolean isChecked = commonAppsSwitch.isChecked();
            // XOR with true flips the state, so a checked switch becomes unchecked.
            boolean notChecked = true ^ isChecked;
            commonAppsSwitch.setChecked(notChecked);
            BadgeAppsController.allAppsChecked = notChecked;
            NotificationBadgeActivity activity = BadgeAppsController.activity;
            PreferenceHelper.getInstance(activity).putBoolean(PreferenceHelper.getPrefsName(activity), "pref_badge_common_apps_state", notChecked);
            int i = 0;
            while (i < listOfCommonApps.size()) {
                BadgeAppsController.updateAppSelection(notChecked, (AppInfo2) listOfCommonApps.get(i));
                i++;
            }
            BadgeAppsController.notifyDataSetChanged();
        }
    }
}

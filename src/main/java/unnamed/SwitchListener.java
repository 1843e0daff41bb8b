package unnamed;

import android.widget.CompoundButton;

import launcher.novel.launcher.app.setting.dock.DockBgSettingActivity;

/**
 * Switches of the dock background screen: type 0 turns the dock background on or off, type 1
 * extends it behind the navigation bar. The screen saves both when it stops.
 */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DockBgSettingActivity activity;
    public final int type;

    public SwitchListener(DockBgSettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (type == 0) {
            activity.disabledView.setVisibility(checked ? android.view.View.GONE : android.view.View.VISIBLE);
            activity.updateEnabledState(checked);
            activity.updateDockDrawable();
        } else {
            activity.navigationBgEnabled = checked;
            activity.dockBackground.navigationBarIncluded = checked;
            activity.dockBackground.invalidateSelf();
        }
    }
}

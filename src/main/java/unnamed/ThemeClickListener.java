package unnamed;

import android.view.View;

import launcher.novel.launcher.app.setting.ThemeSettingActivity;

/**
 * Buttons of the icon pack screen: type 0 the header's back button (it closes the shape picker
 * first), type 1 the icon shape row, which opens the shape picker.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeSettingActivity activity;
    public final int type;

    public ThemeClickListener(ThemeSettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (type == 0) {
            activity.onBackPressed();
        } else {
            activity.setPreviewPanelVisible(true);
        }
    }
}

/*
 * Opens one of two activities from the host activity of a SettingFolder fragment when a view is
 * clicked, choosing the target by the action value fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import launcher.novel.launcher.app.IconSetting.IconLayoutActivity;
import launcher.novel.launcher.app.setting.FolderWindowSettingsPreviewActivity;
import launcher.novel.launcher.app.setting.fragment.SettingFolder;

public final class SettingFolderClickListener implements View.OnClickListener {
    public final int action;
    public final SettingFolder settingFolder;

    public SettingFolderClickListener(SettingFolder settingFolder, int action) {
        this.action = action;
        this.settingFolder = settingFolder;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        androidx.fragment.app.Fragment fragment = this.settingFolder;
        // Action 0 opens FolderWindowSettingsPreviewActivity with no extras; every other value
        // opens IconLayoutActivity with the extra AppearanceType set to "folder".
        switch (action) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                Context previewContext = fragment.requireActivity();
                int previewFlags = FolderWindowSettingsPreviewActivity.DEFAULT_FLAGS;
                previewContext.startActivity(new Intent(previewContext, FolderWindowSettingsPreviewActivity.class));
                return;
            default:
                Context layoutContext = fragment.requireActivity();
                int layoutFlags = IconLayoutActivity.DEFAULT_FLAGS;
                Intent intent = new Intent(layoutContext, IconLayoutActivity.class);
                intent.putExtra("AppearanceType", "folder");
                layoutContext.startActivity(intent);
                return;
        }
    }
}

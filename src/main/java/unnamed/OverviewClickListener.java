package unnamed;

import android.content.Intent;
import android.view.View;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.folder.AppsSelectActivity;
import launcher.novel.launcher.app.setting.SettingsActivity;

/**
 * The buttons of the overview panel; kind 0 is "add apps", which lets the user pick apps to put on
 * the current page, kind 1 opens the settings. A long press does the same as a tap.
 */
public final class OverviewClickListener implements View.OnClickListener, View.OnLongClickListener {

    public final int kind;
    public final Launcher launcher;

    public OverviewClickListener(int kind, Launcher launcher) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public void onClick(View v) {
        Launcher launcher = this.launcher;
        // While the workspace is locked, neither button does anything, whether tapped or long
        // pressed.
        if (launcher.workspaceLocked) {
            return;
        }
        // Any kind other than 0 opens the settings.
        switch (kind) {
            case 0: {
                // The picker returns the chosen components; onActivityResult puts them on the
                // page that is current now.
                Intent intent = new Intent(launcher, AppsSelectActivity.class);
                intent.putExtra("intent_start_type", 201);
                intent.putExtra("appSelType", -100);
                // The request carries the page count and the index of the page current at the tap.
                intent.putExtra("screen_length_extra", launcher.workspace.getChildCount());
                intent.putExtra("screen_index_extra", launcher.workspace.getCurrentPage());
                launcher.startActivityForResult(intent, Launcher.REQUEST_PICK_APPS);
                return;
            }
            default: {
                Intent intent = new Intent(launcher, SettingsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launcher.startActivity(intent);
                return;
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        onClick(v);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}

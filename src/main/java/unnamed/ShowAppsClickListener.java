package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.welrovan.extra.chose.ChooseActivity;
import com.welrovan.extra.hideapp.HideAppsShowActivity;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/**
 * The buttons of the hidden-apps screen. Kind 0 (edit) opens the app chooser with the shown apps
 * selected: request 33 for the hidden apps, 69 for the private folder; the choice comes back to
 * HideAppsShowActivity.onActivityResult. Kind 1 asks the launcher for the hidden-apps settings
 * page (broadcast action_go_hide_app_setting_page). Kind 2 shows what hidden apps are.
 */
public final class ShowAppsClickListener implements View.OnClickListener {
    public final HideAppsShowActivity activity;
    public final int kind;

    public ShowAppsClickListener(HideAppsShowActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HideAppsShowActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // Request code 1002 marks the screen opened for the private folder; every other
                // code edits the hidden apps.
                boolean privateFolder = activity.requestCode == 1002;
                int requestCode = privateFolder ? 69 : 33;
                Intent intent = new Intent(activity, ChooseActivity.class);
                // The chooser starts with the shown apps selected. The list is copied, so later
                // changes to hiddenComponents do not reach the intent.
                intent.putParcelableArrayListExtra("bound_selected_apps", new ArrayList(activity.hiddenComponents));
                intent.putExtra("bound_request_code", requestCode);
                intent.putExtra("bound_activity_title", activity.getString(privateFolder
                        ? R.string.private_folder_choose_title : R.string.hide_apps_choose_title));
                intent.putExtra("extra_show_WORKSPACE_HIDE_OPT", activity.showWorkspaceHideOpt);
                // The same code goes out as an extra and as the request code, so the result comes
                // back under 69 or 33.
                activity.startActivityForResult(intent, requestCode);
                return;
            }
            case 1: {
                Intent intent = new Intent("action_go_hide_app_setting_page");
                // Limited to this app's package, so only the launcher's own receiver gets the
                // broadcast.
                intent.setPackage(activity.getPackageName());
                activity.sendBroadcast(intent);
                return;
            }
            // Any kind other than 0 or 1 shows the tip.
            default:
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.hide_apps_tip)
                        .setMessage(R.string.hide_apps_tip_message)
                        .setPositiveButton(R.string.know, null)
                        .show();
                return;
        }
    }
}

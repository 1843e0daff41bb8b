/*
 * Handles clicks on a ChooseActivity in one of two ways, chosen by the action code given at
 * construction. Action 0 confirms the selection and saves and closes the activity according to its
 * request code. Any other action flips hideSystemWideCheckBox when that box exists.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.welrovan.extra.chose.ChooseActivity;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

public final class ChooseActivityClickListener implements View.OnClickListener {
	public final int action;
	public final ChooseActivity activity;

	public ChooseActivityClickListener(ChooseActivity chooseActivity, int i) {
		action = i;
		activity = chooseActivity;
	}

	@Override
	public final void onClick(View view) {
        switch (action) {
            case 0:
                ChooseActivity chooseActivity = activity;
                int i = chooseActivity.requestCode;
                // Request codes 34, 35 and 36 need at least two selected apps. Codes 33, 68, 69
                // and 71 save at once. Any other code closes the activity without saving.
                if (i != 34 && i != 35 && i != 36) {
                    if (i == 33 || i == 68 || i == 69 || i == 71) {
                        chooseActivity.setResultAndSave();
                    }
                } else {
                    ArrayList arrayList = chooseActivity.selectedApps;
                    if (arrayList != null && arrayList.size() >= 2) {
                        chooseActivity.setResultAndSave();
                    } else {
                        // For 34, 35 or 36 with fewer than two apps, or with no list, a toast is
                        // shown and the early return keeps the activity open. For example, code 35
                        // with one app selected never reaches finish.
                        Toast.makeText(chooseActivity, R.string.new_drawer_folder_limit, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                chooseActivity.finish();
                return;
            default:
                ChooseActivity chooseActivity2 = activity;
                CompoundButton compoundButton = chooseActivity2.hideSystemWideCheckBox;
                if (compoundButton != null) {
                    compoundButton.setChecked(!compoundButton.isChecked());
                }
                return;
        }
    }
}

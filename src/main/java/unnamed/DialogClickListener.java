package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.util.Pair;

import com.galnerel.edit.studio.MainActivity;
import com.solririo.setting.preferences.preferences.prefs.MDPrefGridView;

import launcher.novel.launcher.app.setting.FolderWindowSettingsPreviewActivity;
import launcher.novel.launcher.app.v2.R;

/**
 * A dialog button or list click for one of several owners; kind picks the role. Kind 0 is the
 * folder window's grid list: the picked entry ("4 x 5": first, then second number) becomes the
 * grid preference's value, the page is told, and the dialog closes. Kind 3 is the icon studio's
 * folder access dialog: its button opens the folder picker.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public DialogClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                FolderWindowSettingsPreviewActivity activity = (FolderWindowSettingsPreviewActivity) this.owner;
                String[] entries = activity.getResources().getStringArray(R.array.pref_folder_grid_array);
                // A negative which (a button rather than a row) or an out-of-range index sets
                // nothing, but the dialog still closes.
                if (which >= 0 && which < entries.length) {
                    // "4 x 5" splits on x into "4 " and " 5"; trim leaves 4 and 5, so the value is
                    // Pair(4, 5).
                    String[] parts = entries[which].split("x");
                    Pair value = new Pair(Integer.valueOf(parts[0].trim()), Integer.valueOf(parts[1].trim()));
                    MDPrefGridView gridPref = activity.binding2.gridPref;
                    gridPref.setValue(value);
                    // The listener gets the new value and the row's key. With no listener set,
                    // only the row itself changes.
                    if (gridPref.valueListener != null) {
                        gridPref.valueListener.onValueChanged(value, gridPref.key);
                    }
                }
                dialog.dismiss();
                return;
            }
            case 3: {
                // The icon studio's access request: the folder picker opens, started in
                // Pictures/icon_studio where the system allows it.
                MainActivity activity = (MainActivity) this.owner;
                // With no launcher registered, nothing opens and the dialog just closes.
                if (activity.permissionLauncher != null) {
                    activity.permissionLauncher.launch(Uri.parse("content://com.android.externalstorage.documents/document/primary%3APictures%2Ficon_studio"));
                }
                dialog.dismiss();
                return;
            }
            default:
                // Other kinds ignore the click.
                return;
        }
    }
}

package unnamed;

import android.content.DialogInterface;

import com.solririo.setting.preferences.preferences.prefs.MDPrefDialogView;

/**
 * Button of a preference row's dialog (type 0 the negative button, 1 the positive one): records
 * which button closed the dialog, so that the row's onDismiss saves the value only after the
 * positive one.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final MDPrefDialogView view;
    public final int type;

    public DialogButtonListener(MDPrefDialogView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any type other than 1 is recorded as the negative button, so only type 1 counts as the
        // positive one.
        view.dialogResult = type == 1 ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
    }
}

package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * A dialog button that asks for a permission; kind 0: the usage screen's request for usage
 * access opens the system's usage access settings.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public PermissionDialogListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.kind != 0) {
            // Only kind 0 has an action.
            throw new IllegalStateException("PermissionDialogListener kind " + this.kind);
        }
        dialog.dismiss();
        try {
            // Some devices have no usage access screen. They get the main settings screen instead,
            // and that second start is not caught.
            this.activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        } catch (ActivityNotFoundException e) {
            this.activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}

package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welrovan.theme.store.MineIconPackView;

/**
 * Options of an installed icon pack on the Mine tab: 0 applies it, 1 asks the system to uninstall
 * its app.
 */
public final class ThemeActionListener implements DialogInterface.OnClickListener {
    public final MineIconPackView view;
    public final int position;
    public final String packageName;

    public ThemeActionListener(MineIconPackView view, int position, String packageName) {
        this.view = view;
        this.position = position;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            view.applyTheme(position);
        } else if (which == 1) {
            // Opens the system's uninstall screen for the pack's app, where the user confirms.
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
            // Lets the start work when view.context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.context.startActivity(intent);
        }
        // The dialog is dismissed for every choice, including ones other than 0 and 1.
        dialog.dismiss();
    }
}

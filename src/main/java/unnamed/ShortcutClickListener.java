package unnamed;

import android.view.View;
import android.widget.Toast;

import launcher.novel.launcher.app.AbstractFloatingView;
import launcher.novel.launcher.app.BaseDraggingActivity;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.views.OptionsPopupView;
import launcher.novel.launcher.app.widget.WidgetsFullSheet;

public final class ShortcutClickListener extends ControlClickListener {
    public final int action;

    /**
     * The item and the activity of a system shortcut of the long-press popup (actions 2 to 4);
     * null for the overview buttons.
     */
    public final ItemInfo itemInfo;
    public final BaseDraggingActivity activity;

    public ShortcutClickListener(int id, int action) {
        super(id);
        this.action = action;
        this.itemInfo = null;
        this.activity = null;
    }

    /**
     * System shortcut of the popup for itemInfo: mode 0 opens the app's info page (action 2),
     * mode 1 the icon editor (action 3).
     */
    public ShortcutClickListener(BaseDraggingActivity activity, ItemInfo itemInfo, int mode) {
        super(mode == 0 ? CONTROL_APP_INFO : CONTROL_EDIT);
        this.action = mode == 0 ? 2 : 3;
        this.itemInfo = itemInfo;
        this.activity = activity;
    }

    /**
     * System shortcut of the popup that opens the store page of an instant app (action 4).
     */
    public ShortcutClickListener(ItemInfo itemInfo, BaseDraggingActivity activity) {
        super(CONTROL_INSTALL);
        this.action = 4;
        this.itemInfo = itemInfo;
        this.activity = activity;
    }

    /** Control ids logged for the popup's system shortcuts. */
    public static final int CONTROL_APP_INFO = 7;
    public static final int CONTROL_EDIT = 8;
    public static final int CONTROL_INSTALL = 9;

    @Override // unnamed.ControlClickListener
    public final void onAction(View view) {
        switch (this.action) {
            case 2:
            case 3:
            case 4:
                AbstractFloatingView.closeAllOpenViews(Launcher.getLauncher(view.getContext()), true);
                PopupItemHandler.startSystemShortcut(this.action, view, this.itemInfo, this.activity);
                return;
            case 0:
                OptionsPopupView.startOption(view);
                return;
            default:
                int popupState = OptionsPopupView.popupState;
                Launcher launcher = Launcher.getLauncher(view.getContext());
                if (launcher.getPackageManager().isSafeMode()) {
                    Toast.makeText(launcher, R.string.safemode_widget_error, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    WidgetsFullSheet.show(launcher, true);
                    return;
                }
        }
    }
}

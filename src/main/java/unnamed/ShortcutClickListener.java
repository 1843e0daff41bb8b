package unnamed;

import android.view.View;
import android.widget.Toast;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.views.OptionsPopupView;
import launcher.novel.launcher.app.widget.WidgetsFullSheet;

public final class ShortcutClickListener extends ControlClickListener {
    public final int action;

    public ShortcutClickListener(int id, int action) {
        this.action = action;
        super(id);
    }

    @Override // unnamed.ControlClickListener
    public final void onAction(View view) {
        switch (this.action) {
            case 0:
                OptionsPopupView.startOption(view);
                return;
            default:
                int popupState = OptionsPopupView.popupState;
                Launcher launcher = Launcher.getLauncher(view.getContext());
                if (launcher.getPackageManager().isSafeMode()) {
                    Toast.makeText(launcher, R.string.safemode_widget_error, 0).show();
                    return;
                } else {
                    WidgetsFullSheet.show(launcher, true);
                    return;
                }
        }
    }
}

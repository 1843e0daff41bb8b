/*
 * Handles popup dismissals, choosing its action by type. Type 0 forwards to the spinner preference
 * view with its dialog, and type 1 tells a PopupController the popup closed. Any other value
 * starts a new thread running ThemeFilterLoader for the theme tab activity. target must be of the
 * class its type expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.widget.PopupWindow;

import com.solririo.setting.preferences.preferences.prefs.MDPrefSpinnerView;
import com.welrovan.theme.store.NewThemeTabActivity;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final int type;
    public final Object target;

    public DismissListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                MDPrefSpinnerView mDPrefSpinnerView = (MDPrefSpinnerView) obj;
                mDPrefSpinnerView.onDismiss(mDPrefSpinnerView.dialog);
                return;
            case 1:
                ((PopupController) obj).onPopupDismissed();
                return;
            default:
                NewThemeTabActivity newThemeTabActivity = (NewThemeTabActivity) obj;
                int i2 = NewThemeTabActivity.tabIndex;
                new Thread(new ThemeFilterLoader(newThemeTabActivity, false)).start();
                return;
        }
    }
}

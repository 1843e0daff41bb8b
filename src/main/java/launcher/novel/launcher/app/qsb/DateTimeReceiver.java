/*
 * Refreshes the search bar's date text on the fragment it was built with when a broadcast arrives,
 * but only while the stored background style is 3 or 4, the two styles that show a date.
 */
package launcher.novel.launcher.app.qsb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.FileUtils;

public final class DateTimeReceiver extends BroadcastReceiver {
    public final QsbContainerView.QsbFragment f;

    public DateTimeReceiver(QsbContainerView.QsbFragment f) {
        this.f = f;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int backgroundStyle = FileUtils.getInt(f.getActivity(), 1, "ui_desktop_search_bar_background");
        if (backgroundStyle == 3 || backgroundStyle == 4) {
            f.updateDateText();
        }
    }
}

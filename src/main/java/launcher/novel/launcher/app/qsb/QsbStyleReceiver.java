/*
 * Restyles the search bar on the fragment it was built with whenever a "search_style_action"
 * broadcast arrives; the fragment registers this receiver in onResume.
 */
package launcher.novel.launcher.app.qsb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class QsbStyleReceiver extends BroadcastReceiver {
    public final QsbContainerView.QsbFragment f;

    public QsbStyleReceiver(QsbContainerView.QsbFragment f) {
        this.f = f;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("search_style_action".equals(intent.getAction())) {
            f.applySearchBarStyle(context);
        }
    }
}

package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import launcher.novel.launcher.app.widget.custom.SearchWidgetView;

/**
 * Restyles a search bar widget when the search style screen broadcasts search_style_action.
 */
public final class SearchStyleReceiver extends BroadcastReceiver {
    public final SearchWidgetView view;

    public SearchStyleReceiver(SearchWidgetView view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored. The literal goes first, so a null action gives false.
        if ("search_style_action".equals(intent.getAction())) {
            view.applyStyle(view.getContext());
        }
    }
}

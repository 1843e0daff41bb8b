package unnamed;

import android.view.View;

import com.welrovan.extra.chose.ChooseActivity;

/**
 * A tap on an app row. Kind 0: a row of the app chooser, which selects or unselects the app and
 * ticks its box (ChooseActivity.ItemClick).
 */
public final class AppClickListener implements View.OnClickListener {
    public final ChooseActivity activity;
    public final AppViewHolder holder;
    public final AppInfo2 app;
    public final ChooseAppAdapter adapter;
    public final int position;
    public final int kind;

    public AppClickListener(ChooseActivity activity, AppViewHolder holder, AppInfo2 app, ChooseAppAdapter adapter, int position, int kind) {
        this.activity = activity;
        this.holder = holder;
        this.app = app;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // Passes the holder's row view rather than the tapped view; other kinds do nothing.
            activity.ItemClick(holder.itemView);
        }
    }
}

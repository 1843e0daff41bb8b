package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The badge style row of the badge app list; a tap opens the badge style screen (ClickActionListener
 * action 21).
 */
public final class AppSettingHolder extends RecyclerView.ViewHolder {
    public final BadgeAppsAdapter owner;

    public AppSettingHolder(BadgeAppsAdapter owner, View view) {
        super(view);
        this.owner = owner;
        // The whole row is the target; action 21 of the listener receives this holder.
        view.setOnClickListener(new ClickActionListener(21, this));
    }
}

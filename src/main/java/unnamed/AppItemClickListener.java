package unnamed;

import android.view.View;

/**
 * A tap on an app row of the badge app list flips the row's switch, which then saves the choice.
 * While the master switch is off the rows do nothing.
 */
public final class AppItemClickListener implements View.OnClickListener {
    public final BadgeAppsAdapter adapter;
    public final AppInfo2 app;
    public final AppItemHolder holder;

    public AppItemClickListener(BadgeAppsAdapter adapter, AppInfo2 app, AppItemHolder holder) {
        this.adapter = adapter;
        this.app = app;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing while the master switch is off or this row's switch is disabled, so the
        // row cannot flip a switch the user could not flip directly.
        if (!adapter.masterSwitchOn || !holder.switchView.isEnabled()) {
            return;
        }
        // Gmail's switch has a click handler (its settings); every other switch a change listener.
        holder.switchView.performClick();
    }
}

package unnamed;

import android.widget.CompoundButton;

/**
 * An app's switch in the badge app list: adds the app to the apps that show badges, or takes it
 * out.
 */
public final class AppCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final BadgeAppsAdapter adapter;
    public final AppInfo2 app;

    public AppCheckedChangeListener(BadgeAppsAdapter adapter, AppInfo2 app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A setChecked call from code also lands here when the state changes.
        adapter.updateAppSelection(isChecked, app);
    }
}

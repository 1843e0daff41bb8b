package unnamed;

import android.widget.CompoundButton;

import com.midelor.notify.badge.setting.NotificationBadgeActivity;

/**
 * The master switch of the badge app list: stores its state and redraws the rows, whose switches
 * are usable only while it is on.
 */
public final class MasterSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BadgeAppsAdapter adapter;

    public MasterSwitchCheckedListener(BadgeAppsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BadgeAppsAdapter adapter = this.adapter;
        // Set before the rows are redrawn, since each row's switch reads this flag when it is
        // rebound.
        adapter.masterSwitchOn = isChecked;
        NotificationBadgeActivity activity = adapter.activity;
        // Stored in the app's preferences under this key, so the master state outlives the screen.
        PreferenceHelper.getInstance(activity).putBoolean(PreferenceHelper.getPrefsName(activity), "pref_badge_switch_master_button_state", isChecked);
        // The rows are rebound after this callback, not from inside it.
        buttonView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }
}

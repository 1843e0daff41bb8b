/*
 * RecyclerView adapter for a notification badge settings screen. Both the row count and each row's
 * view type come from model.items; each ListItem2 either names a fixed row (master switch, header
 * or setting item) or indexes into recommendedApps or commonApps. Binding reads the shared flags
 * masterSwitchOn, allAppsChecked and gmailChecked plus the enabledPackages list, and dims and
 * disables app rows while the master switch is off. Selection changes go through
 * updateAppSelection, which edits enabledPackages and saves it to preferences, and
 * openNotificationAccess opens the listener settings with a guide screen on top.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.midelor.notify.badge.NotifyGuideActivity;
import com.midelor.notify.badge.setting.NotificationBadgeActivity;

import java.util.ArrayList;
import java.util.Iterator;

import launcher.novel.launcher.app.v2.R;

public final class BadgeAppsAdapter extends RecyclerView.Adapter {
    public NotificationBadgeActivity activity;
    public ArrayList commonApps;
    public BadgeModel model;
    public ColorMatrixColorFilter grayscaleFilter;
    public ArrayList recommendedApps;
    public boolean masterSwitchOn;
    public boolean gmailChecked;
    public boolean allAppsChecked;
    public boolean gmailEnabled;
    public ArrayList enabledPackages;

    public static void openNotificationAccess(BadgeAppsAdapter adapter, NotificationBadgeActivity activity) {
        String settingsAction = "android.settings.SETTINGS";
        String listenerAction = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
        String action = Build.VERSION.SDK_INT >= 22 ? listenerAction : listenerAction;
        try {
            // startActivities stacks the intents in order, so the guide activity shows on top of
            // the listener settings, and leaving it returns to those settings.
            Intent[] intents = new Intent[2];
            intents[0] = new Intent(action);
            intents[1] = new Intent(activity, NotifyGuideActivity.class);
            activity.startActivities(intents);
        } catch (Exception e) {
            e.printStackTrace();
            Toast toast = Toast.makeText(adapter.activity, R.string.access_notification_toast, Toast.LENGTH_LONG);
            int sdk = Build.VERSION.SDK_INT;
            // The toast goes through ReceiverCompat.patchToast only on API levels 24 and 25.
            if (sdk == 24 || sdk == 25) {
                ReceiverCompat.patchToast(toast);
            }
            toast.show();
            // Fall back to the general settings screen.
            Intent intent = new Intent(settingsAction);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    @Override
    public final int getItemCount() {
        // One row per entry in model.items; the app lists are reached only through those entries'
        // indexes.
        return ((ArrayList) this.model.items).size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The type code chooses the holder in onCreateViewHolder: 1000 master switch, 1001 setting
        // item, 1002 recommended header, 1003 common header, anything else an app row.
        return ((ListItem2) ((ArrayList) this.model.items).get(position)).type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem2 item = (ListItem2) ((ArrayList) this.model.items).get(position);
        int type = item.type;
        if (type == 1000) {
            MasterSwitchHolder masterHolder = (MasterSwitchHolder) holder;
            SwitchMaterial masterSwitch = masterHolder.switchView;
            // The listener is detached before setChecked so that restoring state on a recycled
            // holder does not fire the change handler; it is attached again right after.
            masterSwitch.setOnCheckedChangeListener(null);
            masterSwitch.setChecked(this.masterSwitchOn);
            masterSwitch.setOnCheckedChangeListener(new MasterSwitchCheckedListener(this));
            if (this.masterSwitchOn) {
                masterSwitch.setEnabled(true);
                return;
            }
            // With the master off, the switch is disabled and shown unchecked.
            masterSwitch.setEnabled(false);
            masterSwitch.setChecked(false);
            return;
        } else if (type == 1003) {
            CommonAppsHeaderHolder headerHolder = (CommonAppsHeaderHolder) holder;
            SwitchMaterial headerSwitch = headerHolder.switchView;
            if (this.masterSwitchOn) {
                headerSwitch.setEnabled(true);
            } else {
                headerSwitch.setEnabled(false);
            }
            if (this.allAppsChecked) {
                headerSwitch.setChecked(true);
            } else {
                headerSwitch.setChecked(false);
            }
            // Taps are handled on the whole row by BadgeSwitchClickListener.
            headerHolder.itemView.setOnClickListener(new BadgeSwitchClickListener(this, headerHolder));
            // This disables the header switch whatever masterSwitchOn is, overriding the enabled
            // state set above, so the row click listener is what receives taps.
            headerSwitch.setEnabled(false);
            return;
        } else if (type == 1004 || type == 1005) {
            AppItemHolder appHolder = (AppItemHolder) holder;
            ImageView gmailEdit = appHolder.gmailEditView;
            ImageView icon = appHolder.iconView;
            TextView title = appHolder.titleView;
            SwitchMaterial appSwitch = appHolder.switchView;
            // Hidden first because holders are recycled; only the Gmail row shows it again.
            gmailEdit.setVisibility(View.GONE);
            // With the master off, the row is dimmed: the icon gets the grayscale filter and the
            // title turns grey.
            if (this.masterSwitchOn) {
                icon.setColorFilter(null);
                title.setTextColor(Color.parseColor("#000000"));
            } else {
                icon.setColorFilter(this.grayscaleFilter);
                title.setTextColor(Color.parseColor("#b2b2b2"));
            }
            ArrayList apps = this.recommendedApps;
            // Type 1004 takes item.index into recommendedApps and type 1005 into commonApps.
            if (type != 1004) {
                apps = this.commonApps;
            }
            AppInfo2 app = (AppInfo2) apps.get(item.index);
            appHolder.itemView.setOnClickListener(new AppItemClickListener(this, app, appHolder));
            String appTitle = app.title;
            ComponentName component = app.componentName;
            title.setText(appTitle);
            Bitmap appIcon = app.icon;
            // A null or recycled bitmap is skipped, which leaves whatever image the recycled view
            // already showed.
            if (appIcon != null && !appIcon.isRecycled()) {
                icon.setImageBitmap(app.icon);
            }
            // Both listeners are cleared before setChecked, so restoring state does not trigger a
            // save and a recycled holder keeps no handler from its previous app.
            appSwitch.setOnCheckedChangeListener(null);
            appSwitch.setOnClickListener(null);
            if (component != null) {
                // The Gmail row mirrors gmailChecked and shows an edit icon; any other package is
                // checked only if its name is in enabledPackages.
                if (component.getPackageName().equals("com.google.android.gm")) {
                    gmailEdit.setVisibility(View.VISIBLE);
                    gmailEdit.setOnClickListener(new ViewClickHandler(13, this));
                    appSwitch.setChecked(this.gmailChecked);
                } else {
                    String packageName = component.getPackageName();
                    ArrayList packages = this.enabledPackages;
                    // A null or empty enabledPackages list leaves the switch unchecked.
                    boolean checked = packages != null && !packages.isEmpty() && packages.contains(packageName);
                    appSwitch.setChecked(checked);
                }
            }
            // Listeners are attached only after the checked state is set, and only while the
            // master is on. Gmail gets a click listener in place of the change listener the other
            // apps use. A row without a component ends up enabled but with no listener.
            if (this.masterSwitchOn) {
                appSwitch.setEnabled(true);
                if (component != null) {
                    if (component.getPackageName().equals("com.google.android.gm")) {
                        appSwitch.setOnClickListener(new GestureClickListener(this, 6, appHolder));
                    } else {
                        appSwitch.setOnCheckedChangeListener(new AppCheckedChangeListener(this, app));
                    }
                }
            } else {
                appSwitch.setEnabled(false);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NotificationBadgeActivity activity = this.activity;
        View view;
        // The default branch covers app rows (types 1004 and 1005), and the views of the
        // hand-built holders are looked up by id right away.
        switch (viewType) {
            case 1002:
                view = LayoutInflater.from(activity).inflate(R.layout.lib_badge_recommended_apps_header, parent, false);
                return new RecommendedHeaderHolder(view);
            case 1001:
                view = LayoutInflater.from(activity).inflate(R.layout.lib_bagde_setting_item, parent, false);
                return new AppSettingHolder(this, view);
            case 1003:
                view = LayoutInflater.from(activity).inflate(R.layout.lib_badge_common_apps_header, parent, false);
                CommonAppsHeaderHolder headerHolder = new CommonAppsHeaderHolder(view);
                headerHolder.switchView = (SwitchMaterial) (view.findViewById(R.id.checkbox));
                return headerHolder;
            case 1000:
                view = LayoutInflater.from(activity).inflate(R.layout.lib_badge_master_switch_item, parent, false);
                return new MasterSwitchHolder(this, view);
            default:
                view = LayoutInflater.from(activity).inflate(R.layout.lib_badge_apps_item, parent, false);
                AppItemHolder appHolder = new AppItemHolder(view);
                appHolder.switchView = (SwitchMaterial) (view.findViewById(R.id.checkbox));
                appHolder.iconView = (ImageView) (view.findViewById(R.id.iv_icon));
                appHolder.titleView = (TextView) (view.findViewById(R.id.tv_app));
                appHolder.gmailEditView = (ImageView) (view.findViewById(R.id.gmail_edit));
                return appHolder;
        }
    }

    /**
     * Adds the app's package to enabledPackages or removes it, then saves the whole list. It does
     * nothing when the app has no component, and it expects enabledPackages to be non-null,
     * because contains is called on it directly.
     */
    public final void updateAppSelection(boolean selected, AppInfo2 app) {
        ArrayList packages = this.enabledPackages;
        ComponentName component = app.componentName;
        if (component != null) {
            String packageName = component.getPackageName();
            if (selected) {
                // The contains checks keep the list free of duplicates, so repeating a call
                // changes nothing.
                if (!packages.contains(packageName)) {
                    packages.add(packageName);
                }
            } else if (packages.contains(packageName)) {
                packages.remove(packageName);
            }

            // Saved also when the list is empty, so that turning off the last app takes its badge off.
            {
                // Stored as a ";"-separated list of package names.
                StringBuffer buffer = new StringBuffer();
                Iterator iterator = packages.iterator();

                // Every name, the last included, is followed by a separator; for example, packages
                // a and b give a;b;.
                while (iterator.hasNext()) {
                    buffer.append(iterator.next());
                    buffer.append(";");
                }

                String value = buffer.toString();
                NotificationBadgeActivity badgeActivity;
                try {
                    badgeActivity = this.activity;
                    // Saved under pref_show_badge_app in the preferences file named by
                    // getPrefsName. A failure is only logged, which leaves the in-memory list
                    // changed but unsaved.
                    PreferenceHelper.getInstance(badgeActivity).putString(PreferenceHelper.getPrefsName(badgeActivity), "pref_show_badge_app", value);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import android.preference.PreferenceManager;

import com.welrovan.theme.store.MineIconPackView;
import com.welrovan.theme.store.ThemeApplyActivity;

/**
 * A task with a position, posted for several owners; kind picks the owner. Kind 2: a settings
 * list (ListView) scrolls so that the row at the position shows (an expandable preference group
 * just opened). Kind 4: the Mine tab's icon pack page applies the pack at the position (the
 * launcher takes it up from the apply broadcast) and marks it as the current one. Kind 6: the
 * theme apply screen applies its installed (package) theme the same way.
 */
public final class ScrollToPositionTask implements Runnable {
    public final int position;
    public final int kind;
    public final Object target;

    public ScrollToPositionTask(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kinds other than 2, 4 and 6 do nothing.
        switch (kind) {
            case 2:
                ((ListView) target).smoothScrollToPosition(position);
                return;
            case 4: {
                MineIconPackView view = (MineIconPackView) target;
                Context context = view.context;
                // position must be a valid index into themeItems.
                ThemeItem item = (ThemeItem) view.themeItems.get(position);
                // The action carries the app's own package name, and setPackage keeps the
                // broadcast inside this app.
                Intent intent = new Intent(context.getPackageName() + ".ACTION_APPLY_THEME");
                intent.putExtra("EXTRA_THEME_PKG", item.packageName);
                intent.putExtra("EXTRA_THEME_NAME", item.name);
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
                // After this loop only the chosen item is marked applied.
                for (Object other : view.themeItems) {
                    ((ThemeItem) other).isApplied = false;
                }
                item.isApplied = true;
                view.currentPackage = item.packageName;
                // The dialog and the adapter may be absent; either one is skipped when null.
                if (view.progressDialog != null) {
                    view.progressDialog.dismiss();
                }
                if (view.adapter != null) {
                    view.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 6: {
                ThemeApplyActivity activity = (ThemeApplyActivity) target;
                ThemeItem theme = activity.theme;
                // commit writes at once, so the preference is stored before the broadcast goes
                // out.
                PreferenceManager.getDefaultSharedPreferences(activity).edit()
                        .putString("pref_theme_package_name", theme.packageName).commit();
                Intent intent = new Intent(activity.getPackageName() + ".ACTION_APPLY_THEME");
                intent.putExtra("EXTRA_THEME_PKG", theme.packageName);
                intent.putExtra("EXTRA_THEME_NAME", theme.name);
                intent.putExtra("theme_data", theme);
                intent.putExtra("position", position);
                intent.setPackage(activity.getPackageName());
                activity.sendBroadcast(intent);
                theme.isApplied = true;
                activity.hideApplyingDialog();
                return;
            }
        }
    }
}

package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

/**
 * A list of the gesture app chooser. Without a query intent it lists the launcher actions a
 * gesture can run (the entries of pref_gesture_action_entries other than "open an app" and "open a
 * shortcut", which have their own lists), under a header that turns the gesture off. With an
 * intent it lists the activities that answer it: the apps, or the shortcut makers.
 */
public final class AppListAdapter extends BaseAdapter {
    /** Action ids that have their own list: 7 open an app, 8 open a shortcut. */
    public static final int ACTION_APP = 7;
    public static final int ACTION_SHORTCUT = 8;

    public final Context context;
    public final Intent baseIntent;
    public final boolean hasHeader;
    public final ArrayList<AppInfo> items = new ArrayList<>();
    public final ArrayList<Drawable> icons = new ArrayList<>();
    public final LayoutInflater inflater;

    public AppListAdapter(Context context, Intent baseIntent, boolean functions, boolean sortByLabel) {
        this.context = context;
        this.baseIntent = baseIntent;
        this.hasHeader = functions;
        this.inflater = LayoutInflater.from(context);
        if (baseIntent == null) {
            String[] actions = context.getResources().getStringArray(R.array.pref_gesture_action_entries);
            // Starts at 1 because entry 0 is the header's text, which getView shows only when
            // hasHeader. Each remaining index is the action id, and its entry is the title.
            for (int id = 1; id < actions.length; id++) {
                if (id == ACTION_APP || id == ACTION_SHORTCUT) {
                    continue;
                }
                AppInfo item = new AppInfo();
                item.actionId = id;
                item.title = actions[id];
                items.add(item);
                // A null icon keeps icons aligned with items by index; getView hides the icon view
                // for it.
                icons.add(null);
            }
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> infos = packageManager.queryIntentActivities(baseIntent, 0);
        // Sorting works on a copy, so the list the package manager returned is never reordered.
        ArrayList<ResolveInfo> sorted = new ArrayList<>(infos);
        if (sortByLabel) {
            Collator collator = Collator.getInstance();
            // Labels are compared with the default locale's Collator, so case and accents sort as
            // the user's language expects.
            Collections.sort(sorted, (a, b) -> collator.compare(
                    String.valueOf(a.loadLabel(packageManager)), String.valueOf(b.loadLabel(packageManager))));
        }
        for (ResolveInfo info : sorted) {
            AppInfo item = new AppInfo();
            item.componentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            item.title = info.loadLabel(packageManager);
            items.add(item);
            icons.add(info.loadIcon(packageManager));
        }
    }

    @Override
    public int getCount() {
        return items.size() + (hasHeader ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // With a header, position 0 is the header and every other position is shifted by one. For
        // example, position 3 is items[2].
        int index = position - (hasHeader ? 1 : 0);
        // The header has no item of its own, so it gives null.
        return index < 0 ? null : items.get(index);
    }

    @Override
    public long getItemId(int position) {
        // The header is id -1: picking it turns the gesture off.
        return hasHeader && position == 0 ? -1L : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled row is reused. Every branch below sets both the title and the icon, so
        // nothing from the previous row stays visible.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.app_chooser_item, parent, false);
        TextView title = view.findViewById(R.id.title);
        ImageView icon = view.findViewById(R.id.icon);
        int index = position - (hasHeader ? 1 : 0);
        if (index < 0) {
            // Entry 0 of the action entries is the header's text.
            title.setText(context.getResources().getStringArray(R.array.pref_gesture_action_entries)[0]);
            icon.setImageDrawable(null);
            icon.setVisibility(View.GONE);
            return view;
        }
        AppInfo item = items.get(index);
        // A null or empty title shows as empty text.
        title.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
        Drawable drawable = icons.get(index);
        icon.setImageDrawable(drawable);
        icon.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
        return view;
    }
}

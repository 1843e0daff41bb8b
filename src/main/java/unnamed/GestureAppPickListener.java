/*
 * The type set at construction chooses the list a click belongs to. Type 0 is the function list,
 * type 1 is the launcher app list, and any other value is the shortcut list. When an adapter has a
 * header, list positions are one ahead of its items, so the header offset is subtracted before
 * indexing. The function and app branches save preferences only when flingGesture is 0, then call
 * applyGestureSetting. The shortcut branch instead starts an activity for result with request code
 * 1.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import launcher.novel.launcher.app.gesture.AppChooserActivity;
import launcher.novel.launcher.app.v2.R;

/** Item click handler for the action, app and shortcut lists of the gesture app chooser. */
public final class GestureAppPickListener implements AdapterView.OnItemClickListener {
    public final AppChooserActivity activity;
    public final int type;

    public GestureAppPickListener(AppChooserActivity paramGestureAppPickActivity, int whatever) {
        type = whatever;
        activity = paramGestureAppPickActivity;
    }

    @Override public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
        boolean flag = true;
        int n = 0;
        AppChooserActivity i = activity;
        AppListAdapter adapter;
        switch (type) {
        default: {
            adapter = i.shortcutsAdapter;
            // With a header, position 3 maps to items index 2; without one it maps to index 3.
            int header = adapter.hasHeader ? 1 : 0;
            // The header row has no shortcut behind it.
            Intent intent = header != 0 && paramInt == 0 ? null
                    : new Intent((Intent) adapter.baseIntent).setComponent(((AppInfo) adapter.items.get(paramInt - header)).componentName);
            i.startActivityForResult(intent, 1);
            return;
        }

        case 0:
            // A click on the header row (position 0, id -1) picks no action. The flag becomes
            // false and n stays 0, so "0" is what gets stored.
            if ((paramLong == -1L) && (paramInt == 0)) {
                flag = false;
            } else {
                adapter = i.functionsAdapter;
                n = ((AppInfo) adapter.items.get(paramInt - (adapter.hasHeader ? 1 : 0))).actionId;
                // An item whose actionId is -1 is ignored completely: nothing is stored and
                // applyGestureSetting is not called.
                if (n == -1) {
                    return;
                }
            }
            if (i.flingGesture == 0) {
               PreferenceHelper.getInstance(i.activity).putString(PreferenceHelper.getPrefsName(i.activity), i.prefKey, "" + n);
            }
            i.applyGestureSetting(flag);
            return;
            
        case 1: {
            adapter = i.launcherAppsAdapter;
            // The saved value has the form "package;class;title;", including the trailing
            // separator.
            AppInfo componentinfo = (AppInfo) adapter.items.get(paramInt - (adapter.hasHeader ? 1 : 0));
            StringBuffer stringbuffer = new StringBuffer();
            if (componentinfo != null) {
               stringbuffer.append(componentinfo.componentName.getPackageName());
               stringbuffer.append(";");
               stringbuffer.append(componentinfo.componentName.getClassName());
               stringbuffer.append(";");
               stringbuffer.append(componentinfo.title);
               stringbuffer.append(";");
            }
            String str = stringbuffer.toString();
            // The string is empty only when the item is null. In that case the user sees the
            // unsaved toast and applyGestureSetting is not called.
            if (TextUtils.isEmpty(str)) {
               Toast.makeText(i.activity, R.string.pref_gesture_app_unsave, Toast.LENGTH_SHORT).show();
            } else {
               if (i.flingGesture == 0) {
                  // The fixed value "7" goes under prefKey, while the chosen app's string goes
                  // under prefKey + "_string".
                  PreferenceHelper.getInstance(i.activity).putString(PreferenceHelper.getPrefsName(i.activity), i.prefKey, "7");
                  AppChooserActivity context = i.activity;
                  String key = i.prefKey + "_string";
                  // Each branch writes the same key it compared. Only these nine gesture keys get
                  // the app string, and any other prefKey still gets "7" and the saved toast.
                  if (key.equals("pref_gesture_swipe_down_string")) {
                     PreferenceHelper.getInstance(context).putString(PreferenceHelper.getPrefsName(context), "pref_gesture_swipe_down_string", str);
                  } else if (key.equals("pref_gesture_swipe_up_string")) {
                     PreferenceHelper.getInstance(context).putString(PreferenceHelper.getPrefsName(context), "pref_gesture_swipe_up_string", str);
                  } else if (key.equals("pref_gesture_pinch_in_string")) {
                     PreferenceHelper.getInstance(context).putString(PreferenceHelper.getPrefsName(context), "pref_gesture_pinch_in_string", str);
                  } else if (key.equals("pref_gesture_pinch_out_string")) {
                     PreferenceHelper.getInstance(context).putString(PreferenceHelper.getPrefsName(context), "pref_gesture_pinch_out_string", str);
                  } else if (key.equals("pref_gesture_desktop_double_tap_string")) {
                     PreferenceHelper.getInstance(context).putString(PreferenceHelper.getPrefsName(context), "pref_gesture_desktop_double_tap_string", str);
                  } else if (key.equals("pref_gesture_two_fingers_up_string")) {
                     PreferenceHelper.getInstance(context).putString(PreferenceHelper.getPrefsName(context), "pref_gesture_two_fingers_up_string", str);
                  } else if (key.equals("pref_gesture_two_fingers_down_string")) {
                     PreferenceHelper.getInstance(context).putString(PreferenceHelper.getPrefsName(context), "pref_gesture_two_fingers_down_string", str);
                  } else if (key.equals("pref_gesture_two_fingers_rotate_ccw_string")) {
                     PreferenceHelper.getInstance(context).putString(PreferenceHelper.getPrefsName(context), "pref_gesture_two_fingers_rotate_ccw_string", str);
                  } else if (key.equals("pref_gesture_two_fingers_rotate_cw_string")) {
                     PreferenceHelper.getInstance(context).putString(PreferenceHelper.getPrefsName(context), "pref_gesture_two_fingers_rotate_cw_string", str);
                  }
                  Toast.makeText(i.activity, R.string.pref_gesture_app_save, Toast.LENGTH_SHORT).show();
               }
               // This runs even when flingGesture is not 0, in which case nothing is stored and no
               // toast is shown.
               i.applyGestureSetting(true);
            }
            return;
        }
        }
    }
}

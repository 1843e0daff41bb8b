/*
 * Lets the user pick what a gesture preference should start, from three tabbed lists: launcher
 * functions, launchable apps and activities that create shortcuts. onCreate reads the preference
 * key and a fling_gesture value from the intent. It then builds the three ListViews inside a
 * ViewPager, with one tab per list, and gives each list its own adapter and item listener. When a
 * shortcut-creating activity returns, onActivityResult may save the shortcut under the preference
 * key. It then calls applyGestureSetting, which sets the matching static gesture flag on Workspace
 * and finishes the activity.
 */
package launcher.novel.launcher.app.gesture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.novel.launcher.app.ThemeActivity;
import launcher.novel.launcher.app.Workspace;
import launcher.novel.launcher.app.v2.R;

import unnamed.AppListAdapter;
import unnamed.ClickActionListener;
import unnamed.ContextUtils;
import unnamed.GestureAppPickListener;
import unnamed.MultiPageAdapter;
import unnamed.PageChangeListener;
import unnamed.PagerTabHolder;
import unnamed.PreferenceHelper;

public class AppChooserActivity extends ThemeActivity {
    /**
     * As the fling_gesture extra this value lets onActivityResult save the shortcut; as a stored
     * setting it marks a gesture as off.
     */
    public static final int NO_FLING_GESTURE = 0;

    /**
     * Set to this in onCreate and used as the Context for preferences and settings; it is null
     * until onCreate runs.
     */
    public AppChooserActivity activity;

    /**
     * Taken from the preference_key extra; it chooses which Workspace flag applyGestureSetting
     * changes and is the prefix of the stored shortcut key.
     */
    public String prefKey;
    public ListView functionsList;
    public ListView appsList;
    public ListView shortcutsList;
    public AppListAdapter functionsAdapter;
    public AppListAdapter launcherAppsAdapter;
    public AppListAdapter shortcutsAdapter;

    /**
     * Taken from the fling_gesture extra and defaulting to NO_FLING_GESTURE; any other value makes
     * onActivityResult skip saving the shortcut.
     */
    public int flingGesture;

    // Turns on the handler of the chosen gesture, or restores it from the saved settings
    public final void applyGestureSetting(boolean isSwipeDown) {
        // With a null key no flag changes, but the activity still finishes. With true, the flag
        // for the key's gesture family is switched on; for example both swipe keys set
        // swipeGestureEnabled.
        if (prefKey != null) {
            if (isSwipeDown) {
                if (prefKey.equals("pref_gesture_swipe_down")
                        || prefKey.equals("pref_gesture_swipe_up")) {
                    Workspace.swipeGestureEnabled = true;
                } else if (prefKey.equals("pref_gesture_pinch_in")
                        || prefKey.equals("pref_gesture_pinch_out")) {
                    Workspace.pinchGestureEnabled = true;
                } else if (prefKey.equals("pref_gesture_desktop_double_tap")) {
                    Workspace.doubleTapGestureEnabled = true;
                } else if (prefKey.equals("pref_gesture_two_fingers_up")
                        || prefKey.equals("pref_gesture_two_fingers_down")) {
                    Workspace.twoFingerSwipeGestureEnabled = true;
                } else if (prefKey.equals("pref_gesture_two_fingers_rotate_ccw")
                        || prefKey.equals("pref_gesture_two_fingers_rotate_cw")) {
                    Workspace.rotateGestureEnabled = true;
                }
            } else {
                // With false, the flag is recomputed from the saved setting of this exact key and
                // is on when that setting is not NO_FLING_GESTURE. Keys that share a flag read
                // only their own setting; for swipe up, only getSwipeUpSetting decides
                // swipeGestureEnabled. Double tap is simply switched off.
                if (prefKey.equals("pref_gesture_swipe_down"))
                    Workspace.swipeGestureEnabled = ContextUtils.getSwipeDownSetting(activity) != NO_FLING_GESTURE;
                else if (prefKey.equals("pref_gesture_swipe_up"))
                    Workspace.swipeGestureEnabled = ContextUtils.getSwipeUpSetting(activity) != NO_FLING_GESTURE;
                else if (prefKey.equals("pref_gesture_pinch_in"))
                    Workspace.pinchGestureEnabled = ContextUtils.getPinchInSetting(activity) != NO_FLING_GESTURE;
                else if (prefKey.equals("pref_gesture_pinch_out"))
                    Workspace.pinchGestureEnabled = ContextUtils.getPinchOutSetting(activity) != NO_FLING_GESTURE;
                else if (prefKey.equals("pref_gesture_desktop_double_tap"))
                    Workspace.doubleTapGestureEnabled = false;
                else if (prefKey.equals("pref_gesture_two_fingers_up"))
                    Workspace.twoFingerSwipeGestureEnabled = ContextUtils.getTwoFingersUpSetting(activity) != NO_FLING_GESTURE;
                else if (prefKey.equals("pref_gesture_two_fingers_down"))
                    Workspace.twoFingerSwipeGestureEnabled = ContextUtils.getTwoFingersDownSetting(activity) != NO_FLING_GESTURE;
                else if (prefKey.equals("pref_gesture_two_fingers_rotate_ccw"))
                    Workspace.rotateGestureEnabled = ContextUtils.getRotateCcwSetting(activity) != NO_FLING_GESTURE;
                else if (prefKey.equals("pref_gesture_two_fingers_rotate_cw"))
                    Workspace.rotateGestureEnabled = ContextUtils.getRotateCwSetting(activity) != NO_FLING_GESTURE;
            }
        }
        // Every path through this method ends here.
        finish();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK is handled; any other result leaves flags and preferences
        // unchanged and the activity open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A result without EXTRA_SHORTCUT_INTENT is ignored. The name is stored inside
                // the intent so it can be saved along with it.
                final Intent intent = (Intent) data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
                // Returning here also skips applyGestureSetting, so the activity does not finish.
                if (intent == null) return;
                intent.putExtra("shortcut_extra_name", data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
                // When the condition holds, the shortcut is saved as an intent URI under prefKey
                // plus _shortcut_intent, and prefKey itself is set to "8".
                if (flingGesture == NO_FLING_GESTURE) {
                    PreferenceHelper.getInstance(activity).putString(PreferenceHelper.getPrefsName(activity), prefKey + "_shortcut_intent", intent.toUri(0));
                    PreferenceHelper.getInstance(activity).putString(PreferenceHelper.getPrefsName(activity), prefKey, "8");
                }
            }
            // Also reached when data is null, so the gesture is switched on without a saved
            // shortcut.
            applyGestureSetting(true);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        // applyGestureSetting and onActivityResult read these two fields later.
        flingGesture = getIntent().getIntExtra("fling_gesture", NO_FLING_GESTURE);
        prefKey = getIntent().getStringExtra("preference_key");

        final View contents = LayoutInflater.from(activity).inflate(R.layout.dialog_app_chooser, null);

        final ViewGroup tabsContainer = contents.findViewById(R.id.dialog_tabs);
        final ViewPager viewPager = contents.findViewById(R.id.pager);

        // 16dp page margin. setPageMargin recomputes the scroll position with the old margin so the
        // current page stays in place.
        final int horizontalCutoff = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

        viewPager.setPageMargin(horizontalCutoff);

        viewPager.requestLayout();
        // The tab holder is linked to the pager, the tab container and the adapter before any tab
        // is added.
        final PagerTabHolder tabHolder = new PagerTabHolder(0);
        tabHolder.tabMap = new HashMap<>();
        tabHolder.tabs = new ArrayList<>();
        tabHolder.clickListener = new ClickActionListener(28, tabHolder);
        final MultiPageAdapter adapter = new MultiPageAdapter(2, tabHolder);
        tabHolder.adapter = adapter;
        tabHolder.context = activity;
        tabHolder.tabsContainer = tabsContainer;
        tabHolder.viewPager = viewPager;
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(2, tabHolder));
        // Tabs are added in the same order as the lists below, each tied to its list's view id.
        tabHolder.addTab(R.string.shortcut_functions, R.id.lo_shortcuts_list);
        tabHolder.addTab(R.string.group_applications, R.id.apps_list);
        tabHolder.addTab(R.string.group_shortcuts, R.id.shortcuts_list);

        functionsList = contents.findViewById(R.id.lo_shortcuts_list);
        // Each list gets its own GestureAppPickListener, built with 0, 1 or 2 in tab order.
        functionsList.setOnItemClickListener(new GestureAppPickListener(this, 0));

        appsList = contents.findViewById(R.id.apps_list);
        appsList.setOnItemClickListener(new GestureAppPickListener(this, 1));

        shortcutsList = contents.findViewById(R.id.shortcuts_list);
        shortcutsList.setOnItemClickListener(new GestureAppPickListener(this, 2));

        // On a new instance the adapter fields start null, so all three are built here: functions
        // with no intent, launchable apps from MAIN/LAUNCHER, and shortcut creators from
        // CREATE_SHORTCUT/DEFAULT.
        if (functionsAdapter == null && launcherAppsAdapter == null && shortcutsAdapter == null) {
            functionsAdapter = new AppListAdapter(activity, null, true, false);

            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            launcherAppsAdapter = new AppListAdapter(activity, intent, false, true);

            intent = new Intent(Intent.ACTION_CREATE_SHORTCUT).addCategory(Intent.CATEGORY_DEFAULT);
            shortcutsAdapter = new AppListAdapter(activity, intent, false, false);
        }

        // Adapters are attached only when every list was found in the layout and every adapter
        // exists.
        if (functionsAdapter != null && functionsList != null && launcherAppsAdapter != null && appsList != null && shortcutsAdapter != null && shortcutsList != null) {
            functionsList.setAdapter(functionsAdapter);
            appsList.setAdapter(launcherAppsAdapter);
            shortcutsList.setAdapter(shortcutsAdapter);
        }

        // The inflated tree, with its pager and lists, becomes the content view only after it is
        // fully set up.
        setContentView(contents);
    }

}

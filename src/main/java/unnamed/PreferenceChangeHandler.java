/*
 * Handles a preference change for one of five targets chosen by type: badge color, dock background
 * color, an item's enabled flag, an icon shape override, or, for any type above 3, the search bar
 * color. The color handlers store the new value on their activity, repaint a color swatch and
 * apply the color, and the badge and search bar cases also save it in preferences. The return
 * value tells the preference whether to keep the new value.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.preference.Preference;

import com.welrovan.searchstyle.SearchStyleActivity;
import com.midelor.notify.badge.setting.BadgeSettingActivity;

import launcher.novel.launcher.app.LauncherModel;
import launcher.novel.launcher.app.setting.dock.DockBgSettingActivity;
import launcher.novel.launcher.app.v2.R;

public final class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener {
   public final int type;
    public final Object target;//type 0 BadgeSettingActivity //type 1 DockBgSettingActivity //type 3 Context //type 4 SearchStyleActivity//type 2 ItemState
    public PreferenceChangeHandler(int type, Object target){
        this.type =type;
        this.target = target;
    }
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        final int type = this.type;
        Object target = this.target;
        switch (type) {
           case 0 : {
               BadgeSettingActivity activity = (BadgeSettingActivity) target;
               // The new value is cast to Integer, so this type expects a color preference.
               activity.badgeColor = (Integer) newValue;
               activity.colorPreview.setImageDrawable(new ColorCircleDrawable(activity.getResources(), activity.badgeColor,3));
               activity.applyColorFilter();
               Context context = activity.getApplicationContext();
               PreferenceHelper.getInstance(context).putInt(activity.badgeColor, PreferenceHelper.getPrefsName(context), "pref_badge_color");
               return true;
           }
            case 1 : {
                DockBgSettingActivity activity = (DockBgSettingActivity) target;
                // This branch acts only when the new color differs from the one stored under
                // "ui_dock_background_color", with the hotseat_bg resource as the default. The new
                // color is not saved here.
                if (FileUtils.getInt(activity, activity.getResources().getInteger(R.color.hotseat_bg), "ui_dock_background_color") != (Integer) newValue) {
                    activity.backgroundColor = (Integer) newValue;
                    activity.colorIcon.setImageDrawable(new ColorCircleDrawable(activity.getResources(), (Integer) newValue,0));
                    activity.dockBackground.color = activity.backgroundColor;
                    activity.dockBackground.invalidateSelf();
                    // Shape type 6 rebuilds the dock drawable and leaves iosBackground as the
                    // preview background, while other shapes only recolor dockBackground.
                    if (activity.shapeType == 6) {
                       activity. updateDockDrawable();
                        activity.previewRecycler.setBackground(activity.dockBackground);
                        activity.previewRecycler.setBackground(activity.iosBackground);
                        activity.iosBackground.invalidateSelf();
                    } else {
                        activity.dockBackground.color = activity.backgroundColor;
                        activity.dockBackground.invalidateSelf();
                    }
                }
                return true;
            }
            case 2 : {
                ((ItemState) target).enabled = (Boolean) newValue;
                 return true;
            }
            case 3 : {
                String iconShapeName = (String) newValue;
                Context ctx = (Context) target;
                // Work starts only when the chosen shape differs from the stored override.
                if(!DensityUtils.getPrefs(ctx).getString("pref_override_icon_shape", "").equals(iconShapeName)) {
                    // The dialog is indeterminate and cannot be canceled, and the DeferredTask
                    // runs on the looper of LauncherModel's worker thread rather than the calling
                    // thread.
                    ProgressDialog.show(ctx, null, ctx.getString(R.string.icon_shape_override_progress), true, false);
                    Runnable runnableDefault = new DeferredTask(ctx, 17, iconShapeName);
                    LooperExecutor looper = new LooperExecutor(LauncherModel.workerThread.getLooper());
                    looper.execute(runnableDefault);
                }
                         // Returning false stops the preference from saving the value itself, even
                         // when nothing changed.
                         return false;
            }
            default:
                SearchStyleActivity activity = (SearchStyleActivity) target;
                activity.barColor = (Integer) newValue;
                PreferenceHelper.getInstance(activity).putInt(activity.barColor, PreferenceHelper.getPrefsName(activity), "ui_desktop_search_bar_color");
                activity.searchBgColor.setImageDrawable(new ColorCircleDrawable(activity.getResources(), (Integer) newValue,1));
                activity.applyBackground();

                return true;
        }
    }
}

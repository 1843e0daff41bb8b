package launcher.novel.launcher.app.v2;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.BadgesBinding;
import unnamed.DataBinderMapper;
import unnamed.DrawerPrefsBinding;
import unnamed.FolderWindowSettingsBinding;
import unnamed.NightModeBinding;
import unnamed.SettingsActivityBinding;
import unnamed.SettingsBinding;
import unnamed.DesktopBinding;
import unnamed.FolderSettingBinding;
import unnamed.GestureSettingBinding;
import unnamed.CustomTimeBinding;
import unnamed.PrefsBinding;
import unnamed.AdvancedBinding;
import unnamed.AppearanceBinding;
import unnamed.GridSizeBinding;
import unnamed.ActivityAdaptiveiconLayoutBinding;
import unnamed.HideAppSettingBinding;
import unnamed.SettingLayoutSafeBinding;
import unnamed.ViewDataBinding;

/**
 * Bindings of the launcher module's own layouts (the settings pages), and the mappers of the
 * modules the launcher includes. A layout gets a case here together with its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal ids for the switch in getDataBinder. They must be distinct and nonzero, because 0
     * is what LAYOUTS returns for a layout it does not hold.
     */
    private static final int LAYOUT_SETTINGS_TOP = 1;
    private static final int LAYOUT_SETTINGS_LOOK_FEEL = 2;
    private static final int LAYOUT_SETTINGS_NIGHTMODE = 3;
    private static final int LAYOUT_SETTINGS_DRAWER = 4;
    private static final int LAYOUT_SETTINGS_NOTIFY_BADGES = 5;
    private static final int LAYOUT_FOLDER_WINDOW_SETTINGS = 6;
    private static final int LAYOUT_SETTINGS_DESKTOP = 7;
    private static final int LAYOUT_SETTINGS_FOLDER = 8;
    private static final int LAYOUT_SETTINGS_GESTURE = 9;
    private static final int LAYOUT_SETTINGS_CUSTOM_TIME = 10;
    private static final int LAYOUT_SETTINGS_ABOUT = 11;
    private static final int LAYOUT_SETTINGS_ADVANCED = 12;
    private static final int LAYOUT_SETTING_APPEARANCE = 13;
    private static final int LAYOUT_SETTING_GRID_PADDING = 14;
    private static final int LAYOUT_ACTIVITY_ADAPTIVEICON = 15;
    private static final int LAYOUT_SETTING_HIDE_APP_SETTING = 16;
    private static final int LAYOUT_SETTING_SAFE = 17;

    /**
     * Maps a layout resource id to one of the ids above.
     */
    private static final SparseIntArray LAYOUTS = new SparseIntArray();

    static {
        // Each layout put here needs a matching case in getDataBinder, or its binding comes back
        // null.
        LAYOUTS.put(R.layout.settings_layout_top, LAYOUT_SETTINGS_TOP);
        LAYOUTS.put(R.layout.settings_layout_look_feel, LAYOUT_SETTINGS_LOOK_FEEL);
        LAYOUTS.put(R.layout.settings_layout_nightmode, LAYOUT_SETTINGS_NIGHTMODE);
        LAYOUTS.put(R.layout.settings_layout_drawer, LAYOUT_SETTINGS_DRAWER);
        LAYOUTS.put(R.layout.settings_layout_notify_badges, LAYOUT_SETTINGS_NOTIFY_BADGES);
        LAYOUTS.put(R.layout.activity_folder_window_settings_layout, LAYOUT_FOLDER_WINDOW_SETTINGS);
        LAYOUTS.put(R.layout.settings_layout_desktop, LAYOUT_SETTINGS_DESKTOP);
        LAYOUTS.put(R.layout.settings_layout_folder, LAYOUT_SETTINGS_FOLDER);
        LAYOUTS.put(R.layout.settings_layout_gesture, LAYOUT_SETTINGS_GESTURE);
        LAYOUTS.put(R.layout.settings_layout_custom_time, LAYOUT_SETTINGS_CUSTOM_TIME);
        LAYOUTS.put(R.layout.settings_layout_about, LAYOUT_SETTINGS_ABOUT);
        LAYOUTS.put(R.layout.settings_layout_advanced, LAYOUT_SETTINGS_ADVANCED);
        LAYOUTS.put(R.layout.setting_appearance, LAYOUT_SETTING_APPEARANCE);
        LAYOUTS.put(R.layout.setting_grid_padding_activity, LAYOUT_SETTING_GRID_PADDING);
        LAYOUTS.put(R.layout.activity_adaptiveicon_layout, LAYOUT_ACTIVITY_ADAPTIVEICON);
        LAYOUTS.put(R.layout.setting_layout_hide_app_setting, LAYOUT_SETTING_HIDE_APP_SETTING);
        LAYOUTS.put(R.layout.setting_layout_safe, LAYOUT_SETTING_SAFE);
    }

    @Override
    public List collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>();
        // Layouts of the included modules are bound by their own mappers, listed here.
        list.add(new com.welrovan.theme.DataBinderMapperImpl());
        list.add(new com.android.wallpaper.DataBinderMapperImpl());
        list.add(new com.da.config.DataBinderMapperImpl());
        list.add(new com.midelor.util.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        // An unknown layout id maps to 0, which no case matches, so null is returned.
        switch (LAYOUTS.get(layoutId)) {
            case LAYOUT_SETTINGS_TOP:
                return new SettingsActivityBinding(view);
            case LAYOUT_SETTINGS_LOOK_FEEL:
                return new SettingsBinding(view);
            case LAYOUT_SETTINGS_NIGHTMODE:
                return new NightModeBinding(view);
            case LAYOUT_SETTINGS_DRAWER:
                return new DrawerPrefsBinding(view);
            case LAYOUT_SETTINGS_NOTIFY_BADGES:
                return new BadgesBinding(view);
            case LAYOUT_FOLDER_WINDOW_SETTINGS:
                return new FolderWindowSettingsBinding(view);
            case LAYOUT_SETTINGS_DESKTOP:
                return new DesktopBinding(view);
            case LAYOUT_SETTINGS_FOLDER:
                return new FolderSettingBinding(view);
            case LAYOUT_SETTINGS_GESTURE:
                return new GestureSettingBinding(view);
            case LAYOUT_SETTINGS_CUSTOM_TIME:
                return new CustomTimeBinding(view);
            case LAYOUT_SETTINGS_ABOUT:
                return new PrefsBinding(view);
            case LAYOUT_SETTINGS_ADVANCED:
                return new AdvancedBinding(view);
            case LAYOUT_SETTING_APPEARANCE:
                return new AppearanceBinding(view);
            case LAYOUT_SETTING_GRID_PADDING:
                return new GridSizeBinding(view);
            case LAYOUT_ACTIVITY_ADAPTIVEICON:
                return new ActivityAdaptiveiconLayoutBinding(view);
            case LAYOUT_SETTING_HIDE_APP_SETTING:
                return new HideAppSettingBinding(view);
            case LAYOUT_SETTING_SAFE:
                return new SettingLayoutSafeBinding(view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(int layoutId, View[] views) {
        // Every launcher layout has a single root view.
        return views.length == 1 ? getDataBinder(views[0], layoutId) : null;
    }
}

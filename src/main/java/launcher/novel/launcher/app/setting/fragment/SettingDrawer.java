package launcher.novel.launcher.app.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solririo.setting.preferences.preferences.prefs.MDPrefColorView;

import java.util.Arrays;

import launcher.novel.launcher.app.v2.R;

import unnamed.ColorDefaults;
import unnamed.ContextUtils;
import unnamed.DataBindingUtil;
import unnamed.DeviceProfile;
import unnamed.DeviceProfileManager;
import unnamed.DrawerClickListener;
import unnamed.DrawerPrefsBinding;
import unnamed.DrawerScaleListener;
import unnamed.DrawerSettingsListener;
import unnamed.FileUtils;
import unnamed.LiveEffectUtils;
import unnamed.TimedValue;

/**
 * Drawer settings page; as a DrawerScaleListener it also receives scale changes for the drawer
 * icons.
 */
public class SettingDrawer extends SettingsFragment implements DrawerScaleListener {

    public DrawerPrefsBinding binding;
    public DeviceProfile profile;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (DrawerPrefsBinding) DataBindingUtil.inflate(inflater, R.layout.settings_layout_drawer, container, false);

        // The profile must be assigned before the grid entry is filled, since getProfile() throws
        // while it is null.
        profile = DeviceProfileManager.getInstance(s()).gridInfo.getDeviceProfile(s());

        getBinding().gridEntry.setValue(new TimedValue(getProfile().drawerRowCount, getProfile().drawerColumnCount));
        getBinding().gridEntry.changeListener = new DrawerSettingsListener(this, 0);
        getBinding().gridEntry.setOnClickListener(new DrawerClickListener(this, 0));

        getBinding().iconLayoutEntry.setOnClickListener(new DrawerClickListener(this, 1));

        getBinding().thirdEntry.setOnClickListener(new DrawerClickListener(this, 2));

        getBinding().firstOptionEntry.changeListener = new DrawerSettingsListener(this, 1);

        // The horizontal drawer offers no native sort order
        if (TextUtils.equals("horizontal", PreferenceManager.getDefaultSharedPreferences(s()).getString("pref_drawer_style", "vertical"))) {
            // The entry order sets each option's index; "native" is left out here because the
            // horizontal style has no native order.
            getBinding().sortOrderEntry.setEntries(new String[]{"a-z", "none"});
        } else {
            getBinding().sortOrderEntry.setEntries(new String[]{"a-z", "native", "none"});
        }

        getBinding().secondOptionEntry.changeListener = new DrawerSettingsListener(this, 2);

        boolean isDrawerScrollbarUsingAutoColor = ContextUtils.isScrollbarAutoColor(s());
        // In auto color mode the picker shows the default color, and any stored custom color is
        // left as it is.
        if (isDrawerScrollbarUsingAutoColor) {
            getBinding().scrollbarColorEntry.setColor(ColorDefaults.DEFAULT_COLOR);
        } else {
            MDPrefColorView drawerScrollbarColor = getBinding().scrollbarColorEntry;
            Context ctx = s();
            // The accent color is the fallback used when no custom scrollbar color has been stored
            // yet.
            int iColor = PreferenceManager.getDefaultSharedPreferences(ctx).getInt("pref_drawer_scrollbar_color",
                    ctx.getResources().getColor(R.color.color_accent));
            drawerScrollbarColor.setColor(iColor);
        }

        getBinding().scrollbarColorEntry.autoColor = isDrawerScrollbarUsingAutoColor;
        // The picker always offers auto color. autoColor only reflects the current mode.
        getBinding().scrollbarColorEntry.autoColorAllowed = true;
        getBinding().scrollbarColorEntry.colorListener = new DrawerSettingsListener(this, 3);
        getBinding().scrollbarColorEntry.changeListener = new DrawerSettingsListener(this, 4);

        return getBinding().mRoot;
    }

    @Override
    public final void P() {
        super.P();

        // Updating the summary values
        float iconScale = FileUtils.getFloat(q(), "ui_drawer_icon_scale", 1.0f);
        boolean textVisible = FileUtils.getBoolean(q(), "ui_drawer_text_visible", true);

        String textVisibleString;
        if (textVisible) {
            textVisibleString = getResources().getString(R.string.iconlayout_labels_on);
        } else {
            textVisibleString = getResources().getString(R.string.iconlayout_labels_off);
        }
        textVisibleString.getClass();

        String summaryFormat = getResources().getString(R.string.icon_layout_summary);
        summaryFormat.getClass();

        String summary = String.format(summaryFormat, Arrays.copyOf(new Object[]{
                Integer.valueOf((int) (iconScale * 100.0f)), textVisibleString
        }, 2));

        getBinding().iconLayoutEntry.setSummary(summary);
        getBinding().gridEntry.setValue(new TimedValue(getProfile().drawerRowCount, getProfile().drawerColumnCount));
    }

    @Override
    public final String getTitle() {
        String string = getResources().getString(R.string.pref_drawer);
        string.getClass();

        return string;
    }

    @Override
    public final void onScaleChanged(int scale) {
        ContextUtils.setDrawerScale(s(), scale);
    }

    /**
     * Throws until onCreateView has assigned the profile.
     */
    public final DeviceProfile getProfile() {
        DeviceProfile deviceProfile = this.profile;
        if (deviceProfile != null) {
            return deviceProfile;
        }
        LiveEffectUtils.throwUninitialized("mProfile");
        throw null;
    }

    public final DrawerPrefsBinding getBinding() {
        DrawerPrefsBinding drawerPrefsBinding = this.binding;
        if (drawerPrefsBinding != null) {
            return drawerPrefsBinding;
        }
        LiveEffectUtils.throwUninitialized("settingDrawerBinding");
        throw null;
    }
}

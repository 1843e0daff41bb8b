/*
 * Drawer settings page. It also receives icon-scale changes and colour picks through its listener
 * interfaces and passes them to ContextUtils. onCreateView resolves the DeviceProfile for the
 * current context and shows the drawer grid size. It chooses the scrollbar sort entries from the
 * stored drawer style and seeds the scrollbar colour entry with either the default colour or the
 * stored one. DrawerSettingsListener kinds 0 to 4 and DrawerClickListener kinds 0 to 2 handle the
 * entries, and onResume refreshes the icon layout summary and the grid size.
 */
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
import unnamed.AppComponentHolder;
import unnamed.DrawerClickListener;
import unnamed.DrawerPrefsBinding;
import unnamed.ColorSelectionListener;
import unnamed.DrawerScaleListener;
import unnamed.DrawerSettingsListener;
import unnamed.FileUtils;
import unnamed.LiveEffectUtils;
import android.util.Pair;

/**
 * Drawer settings page; as a DrawerScaleListener it also receives scale changes for the drawer
 * icons, and as a ColorSelectionListener the custom background colour.
 */
public class SettingDrawer extends SettingsFragment implements DrawerScaleListener, ColorSelectionListener {

    public DrawerPrefsBinding binding;
    /**
     * This field is set in onCreateView, and getProfile throws until then, so onResume depends on
     * onCreateView having run first.
     */
    public DeviceProfile profile;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (DrawerPrefsBinding) DataBindingUtil.inflate(inflater, R.layout.settings_layout_drawer, container, false);

        // The profile is derived from the shared invariant profile and the current context, and it
        // is resolved again each time the view is created.
        profile = AppComponentHolder.getInstance(requireContext()).invariantProfile.getDeviceProfile(requireContext());

        getBinding().gridSizePref.setValue(new Pair(getProfile().drawerRowCount, getProfile().drawerColumnCount));
        getBinding().gridSizePref.valueListener = new DrawerSettingsListener(this, 0);
        getBinding().gridSizePref.setOnClickListener(new DrawerClickListener(this, 0));

        getBinding().iconLayoutPref.setOnClickListener(new DrawerClickListener(this, 1));

        getBinding().hideAppPref.setOnClickListener(new DrawerClickListener(this, 2));

        getBinding().backgroundColorPref.valueListener = new DrawerSettingsListener(this, 1);

        // The horizontal drawer offers no native sort order
        if (TextUtils.equals("horizontal", PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("pref_drawer_style", "vertical"))) {
            getBinding().scrollbarPref.setEntries(new String[]{"a-z", "none"});
        } else {
            getBinding().scrollbarPref.setEntries(new String[]{"a-z", "native", "none"});
        }

        getBinding().drawerStylePref.valueListener = new DrawerSettingsListener(this, 2);

        boolean isDrawerScrollbarUsingAutoColor = ContextUtils.isScrollbarAutoColor(requireContext());
        // In auto mode the entry shows ColorDefaults.DEFAULT_COLOR and the stored colour is not
        // read. Otherwise the stored colour is used, falling back to color_accent when none was
        // saved.
        if (isDrawerScrollbarUsingAutoColor) {
            getBinding().scrollbarColorPref.setColor(ColorDefaults.DEFAULT_COLOR);
        } else {
            MDPrefColorView drawerScrollbarColor = getBinding().scrollbarColorPref;
            Context ctx = requireContext();
            int iColor = PreferenceManager.getDefaultSharedPreferences(ctx).getInt("pref_drawer_scrollbar_color",
                    ctx.getResources().getColor(R.color.color_accent));
            drawerScrollbarColor.setColor(iColor);
        }

        // The auto flag matches the mode read above. colorSource (kind 3) and valueListener (kind
        // 4) are separate DrawerSettingsListener instances on the same entry.
        getBinding().scrollbarColorPref.autoColor = isDrawerScrollbarUsingAutoColor;
        getBinding().scrollbarColorPref.autoColorAllowed = true;
        getBinding().scrollbarColorPref.colorSource = new DrawerSettingsListener(this, 3);
        getBinding().scrollbarColorPref.valueListener = new DrawerSettingsListener(this, 4);

        return getBinding().root;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Updating the summary values
        float iconScale = FileUtils.getFloat(requireActivity(), "ui_drawer_icon_scale", 1.0f);
        boolean textVisible = FileUtils.getBoolean(requireActivity(), "ui_drawer_text_visible", true);

        String textVisibleString;
        if (textVisible) {
            textVisibleString = getResources().getString(R.string.iconlayout_labels_on);
        } else {
            textVisibleString = getResources().getString(R.string.iconlayout_labels_off);
        }
        textVisibleString.getClass();

        String summaryFormat = getResources().getString(R.string.icon_layout_summary);
        summaryFormat.getClass();

        // The scale is shown as a truncated whole percentage: 1.0 gives 100, and 0.855 gives 85.
        String summary = String.format(summaryFormat, Arrays.copyOf(new Object[]{
                Integer.valueOf((int) (iconScale * 100.0f)), textVisibleString
        }, 2));

        getBinding().iconLayoutPref.setSummary(summary);
        getBinding().gridSizePref.setValue(new Pair(getProfile().drawerRowCount, getProfile().drawerColumnCount));
    }

    @Override
    public final String getTitle() {
        String string = getResources().getString(R.string.pref_drawer);
        string.getClass();

        return string;
    }

    @Override
    public final void onScaleChanged(int scale) {
        // The scale is passed on unchanged, with no range check in this method.
        ContextUtils.setDrawerScale(requireContext(), scale);
    }

    /** The custom drawer background colour picked in the colour dialog. */
    @Override
    public final void onColorSelected(int color) {
        ContextUtils.setDrawerColor(requireContext(), color);
    }

    /**
     * Returns the profile resolved in onCreateView. When it is null, the field is reported through
     * LiveEffectUtils, and throw null follows in case that call returns.
     */
    public final DeviceProfile getProfile() {
        DeviceProfile deviceProfile = this.profile;
        if (deviceProfile != null) {
            return deviceProfile;
        }
        LiveEffectUtils.throwUninitialized("mProfile");
        throw null;
    }

    /**
     * Returns the binding from onCreateView and fails the same way as getProfile while it is
     * unset.
     */
    public final DrawerPrefsBinding getBinding() {
        DrawerPrefsBinding drawerPrefsBinding = this.binding;
        if (drawerPrefsBinding != null) {
            return drawerPrefsBinding;
        }
        LiveEffectUtils.throwUninitialized("settingDrawerBinding");
        throw null;
    }
}

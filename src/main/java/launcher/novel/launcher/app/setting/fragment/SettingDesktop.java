/*
 * Desktop settings page. onCreate takes the shared grid profile from AppComponentHolder and, only
 * while no search provider has been stored, stores one chosen by whether a certain package is
 * installed. onCreateView attaches SettingsClickListener kinds 0 to 3 and
 * DesktopPreferenceListener kinds 0 and 1 to the entries, and shows the grid size as a
 * rows/columns Pair. onResume rebuilds the icon layout summary from the stored scale and label
 * flag and sets the grid value again from the profile.
 */
package launcher.novel.launcher.app.setting.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import launcher.novel.launcher.app.v2.R;

import unnamed.DataBindingUtil;
import unnamed.DesktopBinding;
import unnamed.SettingsClickListener;
import unnamed.DesktopPreferenceListener;
import unnamed.AppComponentHolder;
import unnamed.FileUtils;
import unnamed.GridInfo;
import unnamed.LiveEffectUtils;
import android.util.Pair;

public class SettingDesktop extends SettingsFragment {

    public GridInfo profile; // Grid layout information (rows and columns)
    public DesktopBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load the grid profile
        GridInfo defaultProfile = AppComponentHolder.getInstance(requireActivity()).invariantProfile;
        defaultProfile.getClass();
        // The field refers to the profile object itself, so onResume shows whatever rows and
        // columns it holds at that moment.
        profile = defaultProfile;

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        preferences.getClass();
        // This block runs only while the key is absent, so a stored provider is never overwritten.
        if (!preferences.contains("pref_desktop_search_provider")) {
            try {
                // Throws if the Google search app is not installed
                Context context = requireActivity();
                if (!(context == null)) {
                    PackageManager packageManager = context.getPackageManager();
                    if (!(packageManager == null)) {
                        // getApplicationInfo throws PackageManager.NameNotFoundException for a
                        // missing package, and the catch then stores the other provider. If the
                        // context or package manager were null, the lookup is skipped and the
                        // first provider is stored.
                        packageManager.getApplicationInfo("com.google.android.googlequicksearchbox", 0);
                    }
                }
                // commit() writes synchronously and returns whether it succeeded, but that result
                // is not used.
                PreferenceManager.getDefaultSharedPreferences(requireActivity()).edit().putString("pref_desktop_search_provider", "Google search").commit();
            } catch (Exception e) {
                e.printStackTrace();
                PreferenceManager.getDefaultSharedPreferences(requireActivity()).edit().putString("pref_desktop_search_provider", "Phone default search").commit();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (DesktopBinding) DataBindingUtil.inflate(inflater, R.layout.settings_layout_desktop, container, false);

        getBinding().iconLayoutEntry.setOnClickListener(new SettingsClickListener(this, 0));
        getBinding().gridEntry.setValue(new Pair(profile.numRows, profile.numColumns));
        getBinding().gridEntry.valueListener = new DesktopPreferenceListener(this, 0);
        getBinding().secondEntry.setOnClickListener(new SettingsClickListener(this, 1));
        getBinding().thirdEntry.setOnClickListener(new SettingsClickListener(this, 2));
        getBinding().gridEntry.setOnClickListener(new SettingsClickListener(this, 3));
        getBinding().optionEntry.valueListener = new DesktopPreferenceListener(this, 1);

        return getBinding().root;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Setting the summary values
        float iconScale = FileUtils.getFloat(requireActivity(), "ui_desktop_icon_scale", 1.0f);
        boolean textVisible = FileUtils.getBoolean(requireActivity(), "ui_desktop_text_visible", true);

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

        getBinding().iconLayoutEntry.setSummary(summary);
        // The grid value is set again from the profile each time the page resumes.
        getBinding().gridEntry.setValue(new Pair(profile.numRows, profile.numColumns));
    }

    @Override
    public final String getTitle() {
        String string = getResources().getString(R.string.pref_desktop);
        string.getClass();
        return string;
    }

    public final DesktopBinding getBinding() {
        DesktopBinding desktopBinding = binding;
        if (desktopBinding != null) {
            return desktopBinding;
        } else {
            LiveEffectUtils.throwUninitialized("desktopBinding");
            throw null;
        }
    }

}

/*
 * Builds the folder settings screen: onCreateView inflates the layout into folderBinding, seeds
 * each row from the default SharedPreferences and attaches listeners, and onResume refreshes the
 * summaries of the folder style and icon layout rows. Every row is reached through getBinding, so
 * onCreateView must store the binding before any other method touches a row, or getBinding throws.
 * Each listener object gets this fragment plus an index, 0 or 1 for the click rows and 0 to 3 for
 * the value rows.
 */
package launcher.novel.launcher.app.setting.fragment;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import launcher.novel.launcher.app.v2.R;

import unnamed.DataBindingUtil;
import unnamed.FileUtils;
import unnamed.FolderPreviewListener;
import unnamed.FolderSettingBinding;
import unnamed.FolderWindowConfig;
import unnamed.LiveEffectUtils;
import unnamed.SettingFolderClickListener;
import unnamed.ViewDataBinding;

public class SettingFolder extends SettingsFragment {

    /**
     * Set once in onCreateView and read only through getBinding, which rejects a null value.
     */
    public FolderSettingBinding folderBinding;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // getClass() acts as a null check: a null inflater throws NullPointerException here,
        // before anything is inflated.
        inflater.getClass();
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.settings_layout_folder, container, false);
        binding.getClass();
        this.folderBinding = (FolderSettingBinding) binding;

        this.getBinding().folderStylePref.setOnClickListener(new SettingFolderClickListener(SettingFolder.this, 0));
        this.getBinding().iconLayoutPref.setOnClickListener(new SettingFolderClickListener(SettingFolder.this, 1));

        // Stored values are ints but the rows take strings, so each is converted with
        // String.valueOf; with nothing stored the style row shows "6".
        int previewS = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_folder_preview_style", 6);
        this.getBinding().previewStylePref.setValue(String.valueOf(previewS));
        this.getBinding().previewStylePref.valueListener = new FolderPreviewListener(SettingFolder.this, 0);
        int previewBG = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_folder_preview_background", 1);
        this.getBinding().previewBackgroundPref.setValue(String.valueOf(previewBG));
        this.getBinding().previewBackgroundPref.valueListener = new FolderPreviewListener(SettingFolder.this, 1);
        // 16777215 is used only when no colour has been saved.
        int background_color = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_folder_icon_background_color", 16777215);
        // Reads the same key as previewBG above. The colour row is enabled unless that stored
        // value is 6, so the default of 1 leaves it enabled.
        int folder_s = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_folder_preview_background", 1);
        this.getBinding().iconBackgroundColorPref.setEnabled(folder_s != 6);
        this.getBinding().iconBackgroundColorPref.setColor(background_color);
        this.getBinding().iconBackgroundColorPref.valueListener = new FolderPreviewListener(SettingFolder.this, 2);
        // The open animation is stored as a string, defaulting to "Zoom", so it goes to the row
        // unchanged.
        String folderA = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("pref_folder_open_anim", "Zoom");
        this.getBinding().openAnimPref.setValue(folderA);
        this.getBinding().openAnimPref.valueListener = new FolderPreviewListener(SettingFolder.this, 3);
        return this.getBinding().getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This is read on every resume rather than once, so the summary picks up values written
        // while another screen was in front.
        final float iconScale = FileUtils.getFloat(getActivity(), "ui_folder_icon_scale", 1.0F);
        final String txtSummary;
        if (FileUtils.getBoolean(getActivity(), "ui_folder_text_visible", true)) {
            txtSummary = getResources().getString(R.string.iconlayout_labels_on);
        } else {
            txtSummary = getResources().getString(R.string.iconlayout_labels_off);
        }
        final String summary = getResources().getString(R.string.icon_layout_summary);
        // The scale becomes a whole percent by truncation: 1.5 gives 150 and the default 1.0 gives
        // 100. The format string receives that int and the label-visibility text.
        this.getBinding().iconLayoutPref.setSummary(String.format(summary, (int) (iconScale * 100.0f), txtSummary));

        final FolderWindowConfig mFolderConfig = FolderWindowConfig.load(getActivity());
        final String txtFolderStyle;
        // Style 1 shows the window label; every other value, including unknown ones, shows the
        // immersive preset label.
        if (mFolderConfig.style == 1) {
            txtFolderStyle = getResources().getString(R.string.window);
        } else {
            txtFolderStyle = getResources().getString(R.string.preset_immersive);
        }
        this.getBinding().folderStylePref.setSummary(txtFolderStyle);
    }

    @Override
    public final String getTitle() {
        final String string = this.getResources().getString(R.string.pref_folders);
        string.getClass();
        return string;
    }

    /**
     * Returns the binding, or reports it as uninitialised if onCreateView has not run. The throw
     * null after the helper runs only if that helper returns, and then throws
     * NullPointerException.
     */
    public final FolderSettingBinding getBinding() {
        final FolderSettingBinding folderBinding = this.folderBinding;
        if (folderBinding != null) {
            return folderBinding;
        }
        LiveEffectUtils.throwUninitialized("folderBinding");
        throw null;
    }
}

/*
 * Builds the About settings page. onCreateView inflates the about layout through data binding and
 * gives each entry an AboutClickListener with its own kind number, from 0 to 5. It also writes the
 * formatted version title into the version entry. Every later access goes through getBinding,
 * which fails if it is called before onCreateView has assigned the binding.
 */
package launcher.novel.launcher.app.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefView;

import launcher.novel.launcher.app.v2.R;

import unnamed.PrefsBinding;
import unnamed.AboutClickListener;
import unnamed.DataBindingUtil;
import unnamed.LiveEffectUtils;

public final class SettingAbout extends SettingsFragment {

    public PrefsBinding binding;
    public String versionName;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (PrefsBinding) DataBindingUtil.inflate(inflater, R.layout.settings_layout_about,
                container, false);

        getBinding().privacyPref.setOnClickListener(new AboutClickListener(this, 0));
        getBinding().termsPref.setOnClickListener(new AboutClickListener(this, 1));
        getBinding().licensesPref.setOnClickListener(new AboutClickListener(this, 2));
        getBinding().feedbackPref.setOnClickListener(new AboutClickListener(this, 5));

        // The version label is a literal, and it fills the placeholder in the pref_version_title
        // format string below.
        versionName = "5.8";
        MDPrefView versionPref = getBinding().versionPref;

        // Update the stored title and the title view, if it already exists
        String versionTitle = versionPref.title = getResources().getString(R.string.pref_version_title, versionName);
        TextView titleView = versionPref.titleView;
        if (titleView != null) {
            titleView.setText(versionTitle);
        }

        getBinding().versionPref.setOnClickListener(new AboutClickListener(this, 3));
        getBinding().ratePref.setOnClickListener(new AboutClickListener(this, 4));

        return getBinding().root;
    }

    @Override
    public final String getTitle() {
        String string = getResources().getString(R.string.pref_about_support);
        // getClass() forces a NullPointerException if the resource lookup gave null, so callers
        // never receive a null title.
        string.getClass();
        return string;
    }

    /**
     * Returns the binding assigned in onCreateView. While the field is null, the missing field is
     * reported through LiveEffectUtils, and throw null ends the method with a NullPointerException
     * if that call returns.
     */
    public final PrefsBinding getBinding() {
        PrefsBinding aboutBinding = this.binding;
        if (aboutBinding != null) {
            return aboutBinding;
        } else {
            LiveEffectUtils.throwUninitialized("settingAboutBinding");
            throw null;
        }
    }

}

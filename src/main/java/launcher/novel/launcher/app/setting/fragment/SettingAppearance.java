/*
 * Appearance settings page that only inflates its layout through data binding and returns the
 * root. No listeners are attached here, the binding is not kept in a field, and getTitle reads the
 * heading from resources.
 */
package launcher.novel.launcher.app.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import launcher.novel.launcher.app.v2.R;

import unnamed.AppearanceBinding;
import unnamed.DataBindingUtil;

public final class SettingAppearance extends SettingsFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppearanceBinding binding = (AppearanceBinding) DataBindingUtil.inflate(inflater, R.layout.setting_appearance,
                container, false);

        return binding.root;
    }

    @Override
    public final String getTitle() {
        String string = getResources().getString(R.string.pref_appearance);
        string.getClass();
        return string;
    }

}

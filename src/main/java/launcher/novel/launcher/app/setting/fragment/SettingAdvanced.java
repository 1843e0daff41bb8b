/*
 * Settings page with a single advanced entry. onCreateView inflates the advanced layout, attaches
 * an AdvancedClickListener to that entry and returns the root view, and getTitle supplies the page
 * heading from resources.
 */
package launcher.novel.launcher.app.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import launcher.novel.launcher.app.v2.R;

import unnamed.AdvancedBinding;
import unnamed.AdvancedClickListener;
import unnamed.DataBindingUtil;
import unnamed.LiveEffectUtils;

public final class SettingAdvanced extends SettingsFragment {

    public AdvancedBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (AdvancedBinding) DataBindingUtil.inflate(inflater, R.layout.settings_layout_advanced,
                container, false);

        this.binding.advancedEntry.setOnClickListener(new AdvancedClickListener(this));

        // The field is read back and checked the same way the other pages' getBinding accessors
        // do. A null field is reported via LiveEffectUtils, and throw null follows in case that
        // call returns.
        AdvancedBinding advancedBinding = this.binding;
        if (advancedBinding != null) {
            return advancedBinding.root;
        } else {
            LiveEffectUtils.throwUninitialized("settingAdvancedBinding");
            throw null;
        }
    }

    @Override
    public final String getTitle() {
        // requireContext() supplies the context; getClass() fails fast with a NullPointerException when it
        // returns null.
        Context context = requireContext();
        context.getClass();
        // The title is read from the context's resources, so this needs an attached fragment just
        // as requireContext does.
        String string = context.getResources().getString(R.string.pref_advanced);
        string.getClass();
        return string;
    }

}

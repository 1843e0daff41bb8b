/*
 * Builds the hidden-apps settings screen. onCreateView inflates the layout, sets the lock switch
 * from its stored flag, and attaches handlers to the lock switch and the hidden-apps row.
 * getBinding gives access to the binding once it exists.
 */
package launcher.novel.launcher.app.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import launcher.novel.launcher.app.v2.R;

import unnamed.CallbackAdapter2;
import unnamed.DataBindingUtil;
import unnamed.HideAppSettingBinding;
import unnamed.LiveEffectUtils;
import unnamed.ViewClickHandler;
import unnamed.ViewDataBinding;

public final class SettingHideAppSetting extends SettingsFragment {

    /**
     * Set in onCreateView; getBinding throws while it is still null.
     */
    public HideAppSettingBinding hideAppBinding;

    @Override
    public final String getTitle() {
        final Context context = getContext();
        // Null check; a detached fragment with no context throws NullPointerException here.
        context.getClass();
        String string = context.getResources().getString(R.string.pref_hide_apps_setting);
        string.getClass();
        return string;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Only a null check; the passed inflater is not used for inflation.
        inflater.getClass();

        // Uses the fragment's own inflater (made and cached on first use) instead of the one
        // passed in.
        LayoutInflater layoutInflater = getLayoutInflater();

        final ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.setting_layout_hide_app_setting, container, false);
        binding.getClass();
        hideAppBinding = (HideAppSettingBinding) binding;

        // The flag defaults to false, so the switch starts off until a value has been stored.
        boolean mIsLockHiddenAppsPrefOn = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("pref_lock_hidden_apps", false);
        getBinding().lockHiddenAppsPref.setChecked(mIsLockHiddenAppsPrefOn);
        // The adapter and the handler each receive this fragment plus their own codes, 17 and 21.
        getBinding().lockHiddenAppsPref.valueListener = new CallbackAdapter2(17, this);
        getBinding().hiddenAppsPref.setOnClickListener(new ViewClickHandler(21, this));

        return getBinding().root;
    }

    public final HideAppSettingBinding getBinding() {
        final HideAppSettingBinding hideAppBinding = this.hideAppBinding;
        if (hideAppBinding != null) {
            return hideAppBinding;
        }
        LiveEffectUtils.throwUninitialized("settingHideAppBinding");
        throw null;
    }
}

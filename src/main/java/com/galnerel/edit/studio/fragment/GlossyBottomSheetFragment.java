/*
 * Shows a bottom sheet for a glossy effect. It copies the enabled flag, the target bit and the
 * angle, radius and opacity values into the controls, then attaches listeners that are given this
 * fragment. The caller must set glossy before the view is created, as GlobalFragment does;
 * getGlossy throws otherwise.
 */
package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnerel.edit.studio.bean.Glossy;

import unnamed.CallbackAdapter2;
import unnamed.DataBindingUtil;
import unnamed.GlossyCheckedListener;
import unnamed.LiveEffectUtils;
import unnamed.ViewBindingBase;

public final class GlossyBottomSheetFragment extends BaseBottomSheetDialogFragment {
    public ViewBindingBase binding;
    public Glossy glossy;

    public final ViewBindingBase getBinding() {
        ViewBindingBase viewBindingBase = this.binding;
        if (viewBindingBase != null) {
            return viewBindingBase;
        }
        LiveEffectUtils.throwUninitialized("binding");
        throw null;
    }

    public final Glossy getGlossy() {
        Glossy glossy = this.glossy;
        if (glossy != null) {
            return glossy;
        }
        LiveEffectUtils.throwUninitialized("glossy");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBindingBase binding = (ViewBindingBase) DataBindingUtil.inflate(inflater, launcher.novel.launcher.app.v2.R.layout.lib_glossy_config_bottom_container, container, false);
        this.binding = binding;
        // The switch is set before its listener is attached, so the starting state does not reach
        // the listener.
        getBinding().enabledSwitch.setChecked(getGlossy().getEnabled());
        getBinding().enabledSwitch.setOnCheckedChangeListener(new GlossyCheckedListener(this, 0));
        CallbackAdapter2 seekBarListener = new CallbackAdapter2(6, this);
        // The angle is shifted by 180, e.g. -90 degrees gives progress 90.
        getBinding().titleAngle.binding.seekBar.setProgress(((int) getGlossy().getAngle()) + 180);
        // The radius is scaled by 100 and centred on 100, e.g. radius 0 gives 100, radius -1 gives
        // 0 and radius 0.5 gives 150.
        getBinding().titleRadius.binding.seekBar.setProgress((int) (getGlossy().getRadius() * 100.0f + 100.0f));
        getBinding().titleOpacity.binding.seekBar.setProgress((int) getGlossy().getOpacity());
        // The switch reflects only bit 256 of the target mask.
        getBinding().targetSwitch.setChecked((getGlossy().getTarget() & 256) > 0);
        getBinding().targetSwitch.setOnCheckedChangeListener(new GlossyCheckedListener(this, 1));
        // The three bars share one listener, attached after their starting progress is set.
        getBinding().titleAngle.listener = seekBarListener;
        getBinding().titleRadius.listener = seekBarListener;
        getBinding().titleOpacity.listener = seekBarListener;
        return getBinding().root;
    }
}

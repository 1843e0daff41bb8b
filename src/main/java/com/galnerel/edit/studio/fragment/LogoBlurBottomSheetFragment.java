/*
 * Shows a bottom sheet for a logo blur. It copies the blur's enabled flag, angle, offsets and size
 * into a switch and four seek bars, then attaches listeners that are given this fragment. blur
 * must be set before the view is created; getBlur throws otherwise.
 */
package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnerel.edit.studio.bean.Blur;

import unnamed.CallbackAdapter3;
import unnamed.CheckedChangeDispatcher;
import unnamed.DataBindingUtil;
import unnamed.LibLogoBlurBottomContainerBinding;
import unnamed.LiveEffectUtils;

public final class LogoBlurBottomSheetFragment extends BaseBottomSheetDialogFragment {
    public LibLogoBlurBottomContainerBinding binding;
    public Blur blur;

    public final LibLogoBlurBottomContainerBinding getBinding() {
        LibLogoBlurBottomContainerBinding current = this.binding;
        if (current != null) {
            return current;
        }
        LiveEffectUtils.throwUninitialized("binding");
        throw null;
    }

    public final Blur getBlur() {
        Blur blur = this.blur;
        if (blur != null) {
            return blur;
        }
        LiveEffectUtils.throwUninitialized("blur");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LibLogoBlurBottomContainerBinding inflated = (LibLogoBlurBottomContainerBinding) DataBindingUtil.inflate(inflater, launcher.novel.launcher.app.v2.R.layout.lib_logo_blur_bottom_container, container, false);
        this.binding = inflated;
        // The switch is set before its listener is attached, so the starting state does not reach
        // the listener.
        getBinding().enabledSwitch.setChecked(getBlur().getEnabled());
        getBinding().enabledSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(1, this));
        // A single listener object is shared by all four bars and assigned only after their
        // starting progress is set.
        CallbackAdapter3 seekBarListener = new CallbackAdapter3(14, this);
        // The angle is shifted by 180, e.g. -30 gives progress 150.
        getBinding().titleAngle.binding.seekBar.setProgress((int) (getBlur().getAngle() + 180.0f));
        // Unlike the decoration offsets, these are only shifted by 50 and not scaled, e.g. an
        // offsetX of -20 gives 30.
        getBinding().titleOffsetX.binding.seekBar.setProgress((int) (getBlur().getOffsetX() + 50.0f));
        getBinding().titleOffsetY.binding.seekBar.setProgress((int) (getBlur().getOffsetY() + 50.0f));
        // The size is scaled by 100, e.g. 0.75 gives 75; the cast truncates any fraction.
        getBinding().titleSize.binding.seekBar.setProgress((int) (getBlur().getSize() * 100.0f));
        getBinding().titleSize.listener = seekBarListener;
        getBinding().titleAngle.listener = seekBarListener;
        getBinding().titleOffsetX.listener = seekBarListener;
        getBinding().titleOffsetY.listener = seekBarListener;
        return getBinding().root;
    }
}

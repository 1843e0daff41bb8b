/*
 * Shows a bottom sheet for placing a logo. It copies the logo's rotation, offsets and size into
 * seek bars and gives all six bars, the two border bars included, one shared listener. A button
 * gets a click handler that is given this fragment. logo must be set before the view is created;
 * getLogo throws otherwise.
 */
package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnerel.edit.studio.bean.Logo;

import unnamed.DataBindingUtil;
import unnamed.DispatchHolder;
import unnamed.LibLogoEditBottomContainerBinding;
import unnamed.LiveEffectUtils;
import unnamed.ViewClickHandler;

public final class LogoDisplayBottomSheetFragment extends BaseBottomSheetDialogFragment {
    public LibLogoEditBottomContainerBinding binding;
    public Logo logo;

    public final LibLogoEditBottomContainerBinding getBinding() {
        LibLogoEditBottomContainerBinding current = this.binding;
        if (current != null) {
            return current;
        }
        LiveEffectUtils.throwUninitialized("binding");
        throw null;
    }

    public final Logo getLogo() {
        Logo logo = this.logo;
        if (logo != null) {
            return logo;
        }
        LiveEffectUtils.throwUninitialized("logo");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LibLogoEditBottomContainerBinding inflated = (LibLogoEditBottomContainerBinding) DataBindingUtil.inflate(inflater, launcher.novel.launcher.app.v2.R.layout.lib_logo_edit_bottom_container, container, false);
        this.binding = inflated;
        // The listener is built once and assigned to every bar only after the starting progress is
        // set.
        DispatchHolder seekBarListener = new DispatchHolder(16, this);
        // Rotation is shifted by 180, e.g. 90 degrees gives progress 270.
        getBinding().titleRotate.binding.seekBar.setProgress(((int) getLogo().getRotation()) + 180);
        // Offsets are scaled by 100 and centred on 50 on a 0 to 100 bar, e.g. dx -0.5 gives 0 and
        // dx 0.2 gives 70.
        getBinding().titleXOffset.binding.seekBar.setProgress((int) ((getLogo().getOffset().getDx() * 100.0f) + 50.0f));
        getBinding().titleXOffset.binding.seekBar.setMax(100);
        getBinding().titleYOffset.binding.seekBar.setProgress((int) ((getLogo().getOffset().getDy() * 100.0f) + 50.0f));
        getBinding().titleYOffset.binding.seekBar.setMax(100);
        // The size is scaled by 100, e.g. 1.2 gives 120.
        getBinding().titleSize.binding.seekBar.setProgress((int) (getLogo().getSize() * 100.0f));
        getBinding().titleRotate.listener = seekBarListener;
        getBinding().titleSize.listener = seekBarListener;
        getBinding().titleXOffset.listener = seekBarListener;
        getBinding().titleYOffset.listener = seekBarListener;
        // The border width and opacity bars get the listener but no starting progress here, so
        // they keep the layout's values.
        getBinding().titleBorderWidth.listener = seekBarListener;
        getBinding().titleBorderOpacity.listener = seekBarListener;
        // The label is fixed text and is not read from the logo.
        getBinding().currentIconPackText.setText("\u5f53\u524dIconPack: Default");
        getBinding().iconPackButton.setOnClickListener(new ViewClickHandler(10, this));
        return getBinding().root;
    }
}

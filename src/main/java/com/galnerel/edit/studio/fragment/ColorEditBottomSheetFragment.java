/*
 * Bottom sheet that edits one ColorInfo. A spinner picks the type (Normal, Linear or Radius), six
 * sliders start from the angle, gradient start point, radius and offsets, and one or two swatches
 * show the hex colours. colorInfo must be set before the view is created, because getColorInfo
 * throws when it is unset. The spinner reports to a SelectionDispatcher and the sliders to one
 * DispatchHolder, both built with this fragment. updateColorViews can be called again to redraw
 * the swatches.
 */
package com.galnerel.edit.studio.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galnerel.edit.studio.bean.ColorInfo;

import java.util.List;

import launcher.novel.launcher.app.v2.R;
import unnamed.ArrayUtils;
import unnamed.ColorClickListener;
import unnamed.DispatchHolder;
import unnamed.LibColorEditBottomContainerBinding;
import unnamed.LiveEffectUtils;
import unnamed.SelectionDispatcher;
import unnamed.DataBindingUtil;

public final class ColorEditBottomSheetFragment extends BaseBottomSheetDialogFragment {
    public LibColorEditBottomContainerBinding binding;
    public ColorInfo colorInfo;
    public final String sheetTag = "ColorEditBottomSheet";

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // inflates with the fragment's own layout inflater, created on first use
        LayoutInflater fragmentInflater = getLayoutInflater();
        View view = fragmentInflater.inflate(R.layout.lib_color_edit_bottom_container, viewGroup, false);
        this.binding = (LibColorEditBottomContainerBinding) DataBindingUtil.bind(view, R.layout.lib_color_edit_bottom_container);
        // The spinner position equals the list index: 0 is Normal, 1 is Linear and 2 is Radius.
        // setSelection below passes getType() as a position, so it must use the same numbering.
        List<String> types = ArrayUtils.listOf(new String[]{"Normal", "Linear", "Radius"});
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.color_spinner_item, types);
        getBinding().typeSpinner.setAdapter(arrayAdapter);
        getBinding();
        getBinding().typeSpinner.setOnItemSelectedListener(new SelectionDispatcher(types, 0, this));
        getBinding().typeSpinner.setSelection(getColorInfo().getType());
        DispatchHolder dispatchHolder = new DispatchHolder(8, this);
        ColorInfo colorInfo = getColorInfo();
        // The angle is shifted by 180 like the shape rotation: 0 degrees gives 180, and -90 gives
        // 90.
        getBinding().angleSlider.binding.seekBar.setProgress(((int) colorInfo.getAngle()) + 180);
        // Only a start point with two entries is read as x and y. Any other length uses progress
        // 50 and 100, which under the same +50 mapping stand for 0 and 0.5.
        if (colorInfo.getStartPoints().length == 2) {
            // Example: a start point of (0.2, -0.5) gives progress 70 and 0.
            getBinding().startPointXSlider.binding.seekBar.setProgress((int) (colorInfo.getStartPoints()[0] * 100.0f + 50.0f));
            getBinding().startPointYSlider.binding.seekBar.setProgress((int) (colorInfo.getStartPoints()[1] * 100.0f + 50.0f));
        } else {
            getBinding().startPointXSlider.binding.seekBar.setProgress(50);
            getBinding().startPointYSlider.binding.seekBar.setProgress(100);
        }
        // The radius is used directly as progress, truncated to an int and not scaled.
        getBinding().radiusSlider.binding.seekBar.setProgress((int) colorInfo.getRadius());
        // The offsets use the centred mapping, so 0.0 becomes 50 and 0.3 becomes 80.
        getBinding().offsetXSlider.binding.seekBar.setProgress((int) (colorInfo.getOffsetX() * 100.0f + 50.0f));
        getBinding().offsetYSlider.binding.seekBar.setProgress((int) (colorInfo.getOffsetY() * 100.0f + 50.0f));
        getBinding().angleSlider.listener = dispatchHolder;
        getBinding().startPointXSlider.listener = dispatchHolder;
        getBinding().startPointYSlider.listener = dispatchHolder;
        getBinding().radiusSlider.listener = dispatchHolder;
        getBinding().offsetXSlider.listener = dispatchHolder;
        getBinding().offsetYSlider.listener = dispatchHolder;
        updateColorViews();
        return view;
    }

    public final LibColorEditBottomContainerBinding getBinding() {
        LibColorEditBottomContainerBinding colorBinding = this.binding;
        if (colorBinding != null) {
            return colorBinding;
        }
        LiveEffectUtils.throwUninitialized("binding");
        throw null;
    }

    public final ColorInfo getColorInfo() {
        ColorInfo colorInfo = this.colorInfo;
        if (colorInfo != null) {
            return colorInfo;
        }
        LiveEffectUtils.throwUninitialized("colorInfo");
        throw null;
    }

    /**
     * Picks the swatch layout from the size of the hex list. An empty list puts a constant colour
     * on the first swatch and hides the second. One entry also hides the second swatch. Two or
     * more show the first two entries and ignore the rest.
     */
    public final void updateColorViews() {
        ColorInfo colorInfo = getColorInfo();
        if (colorInfo.getHexCode().isEmpty()) {
            getBinding().firstColorView.setBackgroundColor(16777215);
            getBinding().secondColorView.setVisibility(View.GONE);
        } else if (colorInfo.getHexCode().size() == 1) {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, so each
            // entry shown must be a valid colour string.
            getBinding().firstColorView.setBackgroundColor(Color.parseColor((String) colorInfo.getHexCode().get(0)));
            getBinding().secondColorView.setVisibility(View.GONE);
        } else {
            getBinding().firstColorView.setBackgroundColor(Color.parseColor((String) colorInfo.getHexCode().get(0)));
            getBinding().secondColorView.setBackgroundColor(Color.parseColor((String) colorInfo.getHexCode().get(1)));
            getBinding().secondColorView.setVisibility(View.VISIBLE);
        }
        // The click listeners are attached again on every call and carry index 0 or 1 for their
        // swatch. The second swatch gets its listener even while it is hidden.
        getBinding().firstColorView.setOnClickListener(new ColorClickListener(this, 0));
        getBinding().secondColorView.setOnClickListener(new ColorClickListener(this, 1));
    }
}

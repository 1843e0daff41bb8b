/*
 * Dialog that edits one entry of a ColorInfo, chosen by position. It shows the colour picker when
 * that entry is a fixed colour and hides the picker when the entry takes its colour from a source.
 * Each change in the picker is written into colorInfo's hex list as #aarrggbb text, copied into
 * the new-colour panel and the hex field, and then reported through onColorChangeListener.
 * colorInfo and onColorChangeListener must be set by the caller, because their getters and checks
 * throw when the field is unset. Tapping the new-colour panel or the done button closes the dialog
 * and calls the listener once more.
 */
package com.galnerel.edit.studio.fragment;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.midelor.colorpicker.ColorPickerView;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPanelView;
import com.galnerel.edit.studio.bean.ColorInfo;

import java.util.Arrays;
import java.util.Locale;

import launcher.novel.launcher.app.v2.R;
import kotlin.jvm.functions.Function0;
import unnamed.ColorHexEditorListener;
import unnamed.LibColorSelectFragmentLayoutBinding;
import unnamed.LiveEffectUtils;
import unnamed.RadioCheckListener;
import unnamed.DataBindingUtil;

public final class ColorSelectFragment extends DialogFragment implements ColorPickerView.OnColorChangedListener, View.OnClickListener {
    public ColorInfo colorInfo;
    public ColorPickerPanelView mNewColor;
    public ColorPickerPanelView mOldColor;
    public EditText mHexVal;
    public Function0 onColorChangeListener;
    /**
     * Index into both the colour-source list and the hex list. It must be valid for both, since
     * each is read with get(position).
     */
    public int position;
    /**
     * Holds -1 until onCreateView stores the hex field's default text colour. onColorChanged
     * applies that colour again after writing new text.
     */
    public int defaultTextColor = -1;
    public LibColorSelectFragmentLayoutBinding binding;

    public final LibColorSelectFragmentLayoutBinding getBinding() {
        LibColorSelectFragmentLayoutBinding selectBinding = this.binding;
        if (selectBinding != null) {
            return selectBinding;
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

    public final EditText getHexEditText() {
        EditText editText = this.mHexVal;
        if (editText != null) {
            return editText;
        }
        LiveEffectUtils.throwUninitialized("mHexVal");
        throw null;
    }

    @Override
    public final void onColorChanged(int newColor) {
        // The hex list is updated first, so it already holds the new value even if a later null
        // check throws. Example: 0xFF336699 is stored as "#ff336699".
        getColorInfo().getHexCode().set(this.position, String.format("#%08x", Arrays.copyOf(new Object[]{Integer.valueOf(newColor)}, 1)));
        ColorPickerPanelView colorPickerPanelView = this.mNewColor;
        if (colorPickerPanelView != null) {
            colorPickerPanelView.setColor(newColor);
            EditText hexEditText = getHexEditText();
            String format = String.format("#%08x", Arrays.copyOf(new Object[]{Integer.valueOf(newColor)}, 1));
            Locale locale = Locale.getDefault();
            // The field shows the same text upper-cased with the default locale, "#FF336699",
            // while the stored string stays lowercase.
            String upperCase = format.toUpperCase(locale);
            hexEditText.setText(upperCase);
            getHexEditText().setTextColor(this.defaultTextColor);
            // The listener runs on every picker change, not only when the dialog closes.
            Function0 closeable2 = this.onColorChangeListener;
            if (closeable2 != null) {
                closeable2.invoke();
                return;
            } else {
                LiveEffectUtils.throwUninitialized("onColorChangeListener");
                throw null;
            }
        }
        LiveEffectUtils.throwUninitialized("mNewColor");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (LibColorSelectFragmentLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.lib_color_select_fragment_layout, viewGroup, false);
        // the picker is only shown for a fixed colour, not for a colour taken from a source
        if (LiveEffectUtils.equalsNullable(getColorInfo().getColorSource().get(this.position), ColorInfo.FIXED) || LiveEffectUtils.equalsNullable(getColorInfo().getColorSource().get(this.position), "normal")) {
            // The other branch uses INVISIBLE, so the picker keeps its
            // space in the layout.
            getBinding().colorPickerContainer.setVisibility(View.VISIBLE);
            // The source entry counts as fixed when it equals ColorInfo.FIXED or the literal
            // "normal".
            getBinding().sourceGroup.check(R.id.fixed);
        } else {
            getBinding().colorPickerContainer.setVisibility(View.INVISIBLE);
            getBinding().sourceGroup.check(R.id.source);
        }
        // Attached after the initial check, so setting the saved source does not reach
        // RadioCheckListener.
        getBinding().sourceGroup.setOnCheckedChangeListener(new RadioCheckListener(0, this));
        // The picker, both panels and the hex field are looked up inside colorPickerContainer,
        // whether it is visible or not.
        ColorPickerView colorPickerView = (ColorPickerView) getBinding().colorPickerContainer.findViewById(R.id.color_picker_view);
        View oldColorPanel = getBinding().colorPickerContainer.findViewById(R.id.old_color_panel);
        this.mOldColor = (ColorPickerPanelView) oldColorPanel;
        View newColorPanel = getBinding().colorPickerContainer.findViewById(R.id.new_color_panel);
        this.mNewColor = (ColorPickerPanelView) newColorPanel;
        View hexValue = getBinding().colorPickerContainer.findViewById(R.id.hex_val);
        this.mHexVal = (EditText) hexValue;
        getHexEditText().setInputType(524288);
        // Read once here from the field's starting state, before any later code changes the text
        // colour.
        this.defaultTextColor = getHexEditText().getTextColors().getDefaultColor();
        getHexEditText().setVisibility(View.VISIBLE);
        // Typed hex text is handled by ColorHexEditorListener, which gets the picker view as well
        // as this fragment.
        getHexEditText().setOnEditorActionListener(new ColorHexEditorListener(this, colorPickerView));
        // The colours carry alpha, so the picker shows its alpha bar too.
        colorPickerView.alphaSliderVisible = true;
        // Nine characters fit a '#' plus the eight hex digits that onColorChanged writes.
        getHexEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        ColorPickerPanelView colorPickerPanelView = this.mNewColor;
        if (colorPickerPanelView != null) {
            // The new-colour panel and the done button both go to onClick, which closes the
            // dialog.
            colorPickerPanelView.setOnClickListener(this);
            getBinding().doneButton.setOnClickListener(this);
            colorPickerView.listener = this;
            // The current entry is parsed once to set both the old-colour panel and the picker.
            // Text that cannot be parsed makes Color.parseColor throw here.
            String hexCode = (String) getColorInfo().getHexCode().get(this.position);
            int parseColor = Color.parseColor(hexCode);
            ColorPickerPanelView colorPickerPanelView2 = this.mOldColor;
            if (colorPickerPanelView2 != null) {
                colorPickerPanelView2.setColor(parseColor);
                colorPickerView.setColor(parseColor, true);
                return getBinding().root;
            }
            LiveEffectUtils.throwUninitialized("mOldColor");
            throw null;
        }
        LiveEffectUtils.throwUninitialized("mNewColor");
        throw null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.0f);
            // A rounded shape drawable with a fixed fill colour replaces the window background,
            // and dimming is turned off.
            MaterialShapeDrawable background = new MaterialShapeDrawable();
            // 24dp corners
            background.setCornerSize((int) (24 * Resources.getSystem().getDisplayMetrics().density));
            background.setFillColor(ColorStateList.valueOf(-13619152));
            window.setBackgroundDrawable(background);
        }
        return onCreateDialog;
    }

    @Override
    public final void onClick(View view) {
        // Closes the dialog first and then notifies the listener. The panel and the done button
        // share this handler, so the view passed in is not checked.
        dismiss();
        Function0 closeable2 = this.onColorChangeListener;
        if (closeable2 != null) {
            closeable2.invoke();
        } else {
            LiveEffectUtils.throwUninitialized("onColorChangeListener");
            throw null;
        }
    }
}

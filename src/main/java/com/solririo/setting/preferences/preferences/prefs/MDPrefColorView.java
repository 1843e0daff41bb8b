/*
 * A preference row showing a colour swatch that opens a colour picker dialog when tapped. A picked
 * colour arrives in onColorSelected, which clears the automatic state, redraws the swatch, updates
 * the summary and saves the colour under key. The dialog is given this view as its colour
 * listener, plus the colorSource, showAlpha and showPreview settings. canAlpha, read from XML,
 * shows or hides the dialog's transparency layout.
 */
package com.solririo.setting.preferences.preferences.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.midelor.colorpicker.ui.ColorPickerSwatch;

import launcher.novel.launcher.app.v2.R;

import unnamed.ColorPickerDialog;
import unnamed.ColorSelectionListener;
import unnamed.DrawerSettingsListener;

public class MDPrefColorView extends MDPrefView implements ColorSelectionListener, View.OnClickListener {

    public ColorPickerSwatch swatch;
    public int color = Color.WHITE;

    public DrawerSettingsListener colorSource;
    public boolean showAlpha;
    public boolean showPreview;
    public boolean canAlpha;
    /** The colour follows the wallpaper (the row shows "auto") until one is picked. */
    public boolean autoColor;
    /** The row offers the automatic colour. */
    public boolean autoColorAllowed;

    public MDPrefColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MDPrefColorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onColorSelected(int color) {
        // autoColor is cleared before setColor so that the summary drops the auto label for the
        // new colour.
        autoColor = false;
        setColor(color);
        saveValue(color, key);
    }

    @Override
    public final void onClick(View v) {
        ColorPickerDialog cDialog = new ColorPickerDialog();
        cDialog.setup(R.string.dialog_color_picker, 5);
        cDialog.putInt(ColorPickerDialog.KEY_COLOR, color);
        // The tag includes key, so each preference's dialog gets its own fragment tag.
        // transparencyLayout is read only after show and prepare.
        cDialog.show(((Activity) getContext()).getFragmentManager(), "colordialog_" + key);
        cDialog.prepare();
        View rvg = cDialog.transparencyLayout;
        if (rvg != null) {
            rvg.setVisibility(canAlpha ? View.VISIBLE : View.GONE);
        }
        cDialog.colorListener = this;
        cDialog.drawerSettingsListener = colorSource;
        cDialog.showTransparency = showAlpha;
        cDialog.showPreview = showPreview;
    }

    @Override
    public final void initAttributes(AttributeSet set) {
        widgetLayoutRes = R.layout.md_pref_widget_color;
        super.initAttributes(set);
        widgetFrame.setVisibility(VISIBLE);

        if (set != null) {
            TypedArray a = getContext().obtainStyledAttributes(set, COLOR_ATTRS);
            int count = a.getIndexCount();
            int index;
            for (int i = 0; i < count; i++) {
                index = a.getIndex(i);
                // getIndex returns a position in COLOR_ATTRS, so only the attribute in canAlpha's
                // slot is acted on; the other listed attributes are not read here.
                if (COLOR_ATTRS[index] == R.attr.canAlpha) {
                    canAlpha = a.getBoolean(index, false);
                }
            }
            a.recycle();
        }
        swatch = (ColorPickerSwatch) widgetFrame.getChildAt(0);
        setOnClickListener(this);
    }

    public final void setColor(int color) {
        this.color = color;
        swatch.setColor(color);
        // The summary changes only for rows that allow the automatic colour: it shows the auto
        // text while autoColor is set and is cleared otherwise.
        if (autoColorAllowed && summaryView != null) {
            setSummary(autoColor ? getResources().getString(R.string.settings_color_auto) : null);
        }
    }

    public static final int[] COLOR_ATTRS = new int[]{
            android.R.attr.text,
            android.R.attr.color,
            android.R.attr.dialogTitle,
            R.attr.canAlpha,
            R.attr.defaultColor
    };
}

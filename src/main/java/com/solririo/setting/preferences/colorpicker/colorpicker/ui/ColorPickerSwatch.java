/*
 * A single colour circle that reports its colour to a ColorPickerDialogFragment when tapped. The
 * attribute constructor inflates the swatch layout, draws white, hides the checkmark and registers
 * the view as its own click listener. The context-only constructor does none of this, so the
 * caller must inflate the layout and assign swatchView and listener. It must also set the click
 * listener.
 */
package com.solririo.setting.preferences.colorpicker.colorpicker.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import launcher.novel.launcher.app.v2.R;

import unnamed.ColorCircleDrawable;
import unnamed.ColorPickerDialogFragment;

/**
 * View class that represents a single color swatch.
 */
public class ColorPickerSwatch extends FrameLayout implements View.OnClickListener {

    public ColorPickerDialogFragment listener;
    public int color;
    public ImageView swatchView;

    public ColorPickerSwatch(Context context) {
        super(context);
    }

    public ColorPickerSwatch(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(
            final Context context, final AttributeSet attrs) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.md_color_picker_swatch, this);

        swatchView = (ImageView) findViewById(R.id.color_picker_swatch);
        final ImageView checkmark = (ImageView) findViewById(R.id.color_picker_checkmark);


        setColor(Color.WHITE);

        checkmark.setVisibility(View.GONE);
        setOnClickListener(this);
    }

    /**
     * swatchView must already be assigned; each call builds a new circle drawable for the colour.
     */
    public final void setColor(int color) {
        this.color = color;
        swatchView.setImageDrawable(new ColorCircleDrawable(getResources(), this.color, 0));
    }

    @Override
    public final void onClick(View v) {
        // When no listener is set, taps are ignored.
        if (null != listener) {
            listener.onColorSelected(color);
        }
    }
}

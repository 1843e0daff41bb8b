/*
 * Builds a swatch view whose auto marker is shown, drawn as a colour circle with its checkmark
 * hidden. Only the constructor taking attributes inflates and sets up the layout. The context-only
 * constructor leaves the view empty, so code that uses it must inflate the swatch layout and set
 * color and autoView itself.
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

/**
 * View class that represents a single auto color swatch.
 */
public class AutoSwatch extends FrameLayout {

    public int color;
    public View autoView;

    public AutoSwatch(Context context) {
        super(context);
    }

    public AutoSwatch(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(
            final Context context, final AttributeSet attrs) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.md_color_picker_swatch, this);

        final ImageView colorSwatch = (ImageView) findViewById(R.id.color_picker_swatch);
        final ImageView checkmark = (ImageView) findViewById(R.id.color_picker_checkmark);
        autoView = findViewById(R.id.auto);
        autoView.setVisibility(View.VISIBLE);

        // The circle drawable below is built from this value once, so assigning color later does
        // not redraw it.
        color = Color.WHITE;

        colorSwatch.setImageDrawable(new ColorCircleDrawable(
                getResources(), color, 0));
        checkmark.setVisibility(View.GONE);
    }
}

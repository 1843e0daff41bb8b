/*
 * A single circular color cell that reports its color to a ColorSelectionListener when clicked.
 * The two-argument constructor inflates the swatch layout and wires everything itself. The
 * three-argument one only calls super and leaves that setup, including color and listener, to the
 * caller, as ColorPickerPalette.populate does.
 */
package com.midelor.colorpicker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import launcher.novel.launcher.app.v2.R;

import unnamed.ColorCircleDrawable;
import unnamed.ColorSelectionListener;

public class ColorPickerSwatch extends FrameLayout implements View.OnClickListener{
	public int color;
	public ColorSelectionListener listener;

	public ColorPickerSwatch(Context context, AttributeSet attrs) {
		super(context, attrs);
		// It starts with color -1 and no listener, so a click does nothing until listener is
		// assigned.
		color = -1;
		listener = null;
		LayoutInflater.from(context).inflate(R.layout.color_picker_swatch, this);
		ImageView swatchImage = (ImageView) findViewById(R.id.color_picker_swatch);
		ImageView checkmarkImage = (ImageView) findViewById(R.id.color_picker_checkmark);
		this.color = this.color;
		swatchImage.setImageDrawable(new ColorCircleDrawable(getResources(), this.color,
				1));
		checkmarkImage.setVisibility(View.GONE);
		setOnClickListener(this);
	}

	/** Shows another colour in the circle. */
	public final void setColor(int color) {
		this.color = color;
		// The image is looked up on each call; if the layout was never inflated, the field still
		// changes but nothing is redrawn.
		ImageView swatchImage = (ImageView) findViewById(R.id.color_picker_swatch);
		if (swatchImage != null) {
			swatchImage.setImageDrawable(new ColorCircleDrawable(getResources(), color, 1));
		}
	}

	@Override
	public final void onClick(View v) {
		if (listener != null) {
			listener.onColorSelected(color);
		}
	}

	public ColorPickerSwatch(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}

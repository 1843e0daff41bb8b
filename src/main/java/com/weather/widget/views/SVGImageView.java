package com.weather.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of a weather icon; an animated icon is an Animatable drawable.
 */
public class SVGImageView extends ImageView {

    public SVGImageView(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one layout inflation calls.
     */
    public SVGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.weather.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.weather.widget.views.SVGImageView;

/**
 * A clock widget whose weather icon may be animated; the animation runs only while the widget is
 * shown.
 */
public class LiuDigtalClock7 extends FrameLayout {
    /** The weather icon (an SVGImageView). */
    public View weatherIconIv;

    public LiuDigtalClock7(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only direct children are searched; if several are SVGImageViews, the last one is kept.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SVGImageView) {
                weatherIconIv = getChildAt(i);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // weatherIconIv stays null when no such child exists; instanceof also covers that.
        if (weatherIconIv instanceof SVGImageView) {
            Drawable icon = ((SVGImageView) weatherIconIv).getDrawable();
            // Only an animated drawable is started; a static icon is left as it is.
            if (icon instanceof Animatable) {
                ((Animatable) icon).start();
            }
        }
    }
}

package com.weather.widget.galaxystylewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ClickActionListener;

/**
 * A weather widget in the Galaxy style; a tap opens the weather screen over the host activity.
 */
public class GalaxyWeatherWidget extends FrameLayout {
    /** The activity the widget is shown in. */
    public final Context hostContext;

    public GalaxyWeatherWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The constructor's context is kept exactly as given. The click listener receives this
        // widget.
        hostContext = context;
        setOnClickListener(new ClickActionListener(11, this));
    }
}

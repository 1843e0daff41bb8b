package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the sections of the wallpaper picker: a vertical block that takes clicks as a whole.
 */
public abstract class SectionView extends LinearLayout {

    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Clickable, so the section itself takes any tap that none of its children takes.
        setClickable(true);
    }
}

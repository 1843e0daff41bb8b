/*
 * Preference row that shows an image in its widget area. initAttributes installs an icon widget
 * layout before the base setup, then applies a drawable, a square size and a tint read from the
 * row's XML through PrefStyleables.ICON_VIEW.
 */
package com.solririo.setting.preferences.preferences.prefs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import launcher.novel.launcher.app.v2.R;

import unnamed.PrefStyleables;

public class MDPrefIconView extends MDPrefView {

    public ImageView iconView;

    public MDPrefIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MDPrefIconView(Context context, AttributeSet attributeSet, int attrs) {
        super(context, attributeSet, attrs);
    }

    @Override
    public final void initAttributes(AttributeSet attrs) {
        // Must be set before super.applyAttributes, which inflates widgetLayoutRes into widgetFrame;
        // iconView is looked up in it afterwards.
        widgetLayoutRes = R.layout.md_pref_widget_icon;
        super.initAttributes(attrs);
        // Forced visible whatever state the base setup left it in, since this row always carries
        // the icon widget.
        widgetFrame.setVisibility(View.VISIBLE);

        iconView = (ImageView) widgetFrame.findViewById(R.id.widgetIcon);

        // attrs is null when the view is built in code; the icon then keeps whatever the inflated
        // layout gives it.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, PrefStyleables.ICON_VIEW);
            a.getIndexCount();
            if (a.hasValue(0)) {
                iconView.setImageDrawable(a.getDrawable(0));
            }


            if (a.hasValue(2))
            {
                int imageSize = a.getDimensionPixelSize(2, 0);
                // A size of 0 is skipped, so the layout's own width and height stay. Any other
                // value makes the icon square, with both sides set to the same pixel count.
                if (imageSize != 0) {
                    ViewGroup.LayoutParams l = iconView.getLayoutParams();
                    l.width = imageSize;
                    l.height = imageSize;
                }
            }

            if (a.hasValue(3))
            {
                iconView.setImageTintList(a.getColorStateList(3));
            }

            a.recycle();
        }



    }
}

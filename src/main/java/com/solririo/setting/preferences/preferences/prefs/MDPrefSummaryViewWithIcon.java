/*
 * Shows a preference row whose widget area holds an icon instead of a text summary widget. It
 * selects the icon widget layout before the base setup inflates the row. It then reads an icon
 * drawable, a size and a tint from XML attributes into that widget.
 */
package com.solririo.setting.preferences.preferences.prefs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import launcher.novel.launcher.app.v2.R;

import unnamed.PrefStyleables;

public class MDPrefSummaryViewWithIcon extends MDPrefSummaryListView {

    public ImageView widgetIconView;

    public MDPrefSummaryViewWithIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MDPrefSummaryViewWithIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This is a no-op, so calling setIcon on this row changes nothing; the widget icon can only
     * come from XML, and the base icon view keeps whatever the base setup put there.
     */
    @Override
    public final void setIcon(Drawable icon) {
    }

    @Override
    public final void initAttributes(AttributeSet attrs) {
        // This must be set before calling super, which inflates widgetLayoutRes into the widget
        // frame. An explicit widget layout attribute still overrides it there.
        widgetLayoutRes = R.layout.md_pref_widget_icon;

        super.initAttributes(attrs);

        // The base setup hides the frame only when no widget layout is set, so this makes sure the
        // frame is shown.
        widgetFrame.setVisibility(VISIBLE);
        widgetIconView = widgetFrame.findViewById(R.id.widgetIcon);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, PrefStyleables.iconAttrs);
            a.getIndexCount();

            if (a.hasValue(0)) {
                Drawable icon = a.getDrawable(0);
                widgetIconView.setImageDrawable(icon);
            }

            // A size of 0, or no value, keeps the layout's own size. Otherwise the icon becomes
            // square in pixels, for example 24dp at density 2 gives 48 by 48.
            if (a.hasValue(2)) {
                int iconSize = a.getDimensionPixelSize(2, 0);
                if (iconSize != 0) {
                    ViewGroup.LayoutParams iconParams = widgetIconView.getLayoutParams();
                    iconParams.width = iconSize;
                    iconParams.height = iconSize;
                }
            }

            if (a.hasValue(3)) {
                widgetIconView.setImageTintList(a.getColorStateList(3));
            }

            a.recycle();
        }
    }

}

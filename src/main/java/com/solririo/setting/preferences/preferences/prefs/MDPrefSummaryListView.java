/*
 * List preference that adds its own attribute read to the base setup and switches the widget area
 * to an icon-or-text layout when resultDisplay is 2.
 */
package com.solririo.setting.preferences.preferences.prefs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import launcher.novel.launcher.app.v2.R;

public class MDPrefSummaryListView extends MDPrefSummaryListBaseView {
    /**
     * These positions differ from the base class's PrefStyleables set; the constructor reads only
     * index 6.
     */
    public static final int[] summaryListAttrs = new int[]{
            // 0
            R.attr.canSelectMultiple,
            // 1
            R.attr.entries,
            // 2
            R.attr.entryIcons,
            // 3
            R.attr.entrySummaries,
            // 4
            R.attr.entryValues,
            // 5
            R.attr.requireConfirmation,
            // 6
            R.attr.resultDisplay,
    };

    public MDPrefSummaryListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MDPrefSummaryListView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        // Read after super returns, when the base setup has already built the row, so
        // replaceWidget acts on an existing widget area.
        TypedArray a = context.obtainStyledAttributes(attrs, summaryListAttrs);

        try {
            int resultDisplayType = a.getInt(6, 0);
            if (resultDisplayType == 2)
            {
                replaceWidget(R.layout.md_pref_widget_iconortext);
            }

            ImageView widgetIcon = (ImageView) findViewById(R.id.widgetIcon);
            TextView widgetText = (TextView) findViewById(R.id.widgetText);
        } finally {
            // The array is recycled in finally, so it is released even if a lookup throws.
            a.recycle();
        }

    }
}

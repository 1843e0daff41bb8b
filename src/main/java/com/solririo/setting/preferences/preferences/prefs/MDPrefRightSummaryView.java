/*
 * Preference row that moves its summary into the right-hand widget area. It installs a
 * right-summary widget layout before the base setup, hides the standard summary view, and sends
 * setSummary calls and String values to the right-side TextView.
 */
package com.solririo.setting.preferences.preferences.prefs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import launcher.novel.launcher.app.v2.R;

public class MDPrefRightSummaryView extends MDPrefView {

    public TextView summaryView;

    public MDPrefRightSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MDPrefRightSummaryView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {
        // Set before super.initAttributes so the base setup inflates this layout into widgetFrame,
        // where right_summary is then found.
        widgetLayoutRes = R.layout.pref_layout_right_summary_layout;
        super.initAttributes(attrs);

        summaryView = (TextView) widgetFrame.findViewById(R.id.right_summary);
        // The field declared here shadows the base one, so super.summaryView names the standard
        // summary view, which gets hidden.
        if (super.summaryView != null)
            super.summaryView.setVisibility(View.GONE);

        if (summaryView != null) {
            summaryView.setText(summary);
        }
    }

    @Override
    public final void setSummary(CharSequence s) {
        if (summaryView != null) {
            summaryView.setText(s);
        }
    }

    @Override
    public final void setValue(Object value) {
        this.value = value;
        // Only String values update the text; other types are stored without changing the display.
        if (value instanceof String) {
            setSummary((String) value);
        }
    }

}

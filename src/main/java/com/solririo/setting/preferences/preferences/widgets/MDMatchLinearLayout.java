/*
 * A LinearLayout whose children receive MatchLayoutParams, built from their XML attributes, in
 * place of the standard LinearLayout parameters.
 */
package com.solririo.setting.preferences.preferences.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.MatchLayoutParams;

public class MDMatchLinearLayout extends LinearLayout {

    public MDMatchLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MDMatchLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 0);
    }

    @Override
    public final LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MatchLayoutParams(getContext(), attrs);
    }

}

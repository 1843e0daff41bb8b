/*
 * A preference row holding a checkbox or switch whose checked state is saved under key. Tapping
 * anywhere on the row flips the button. The button's change listener then writes the new state
 * through saveValue, so clicks, setChecked and setValue all save through the same path whenever
 * the state actually changes.
 */
package com.solririo.setting.preferences.preferences.prefs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import launcher.novel.launcher.app.v2.R;

public class MDPrefCheckableView extends MDPrefView
        implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    public CompoundButton checkBox;
    public boolean useSwitch;

    public MDPrefCheckableView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public MDPrefCheckableView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        saveValue(isChecked, key);
    }

    @Override
    public final void onClick(View v) {
        checkBox.setChecked(!checkBox.isChecked());
    }

    @Override
    public final void initAttributes(AttributeSet set) {
        // Must be chosen before super.initAttributes, which inflates widgetLayoutRes into
        // widgetFrame; the switch layout replaces it when useSwitch is set.
        widgetLayoutRes = R.layout.md_pref_widget_checkbox;
        boolean value = false;
        if (set != null) {
            TypedArray ta = getContext().obtainStyledAttributes(set, CHECKABLE_ATTRS);
            ta.getIndexCount();
            // Indices 0 and 1 follow the order of CHECKABLE_ATTRS: checked first, then useSwitch.
            if (ta.hasValue(0)) {
                value = ta.getBoolean(0, false);
            }
            if (ta.hasValue(1)) {
                useSwitch = ta.getBoolean(1, false);
            }
            ta.recycle();
        }
        if (useSwitch) {
            widgetLayoutRes = R.layout.md_pref_widget_switch;
        }
        super.initAttributes(set);
        widgetFrame.setVisibility(VISIBLE);
        // The inflated widget is expected as the first child of widgetFrame, and it must be a
        // CompoundButton.
        checkBox = (CompoundButton) (widgetFrame.getChildAt(0));
        checkBox.setOnCheckedChangeListener(this);
        // The listener is attached first, so a value that differs from the inflated button's state
        // fires onCheckedChanged and is saved at once.
        checkBox.setChecked(value);
        setOnClickListener(this);
    }

    public final void setChecked(boolean isChecked) {
        checkBox.setChecked(isChecked);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // checkBox exists only once initAttributes has run.
        checkBox.setEnabled(enabled);
    }

    @Override
    public final void setValue(Object newValue) {
        this.value = newValue;
        // value is stored whatever its type, but only a Boolean moves the button. The button then
        // saves the value through onCheckedChanged if its state changed.
        if (newValue instanceof Boolean) {
            checkBox.setChecked(((Boolean) newValue));
        }
    }

    public static final int[] CHECKABLE_ATTRS = new int[]{
            android.R.attr.checked,
            R.attr.useSwitch
    };
}

/*
 * Preference row with a seek bar whose progress is saved on every change and echoed in a value
 * label. initAttributes reads the row layout before the base setup and the maximum and format
 * after it, then finds the bar and the label in the inflated row. setValue pushes a stored Integer
 * back into both.
 */
package com.solririo.setting.preferences.preferences.prefs;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import launcher.novel.launcher.app.v2.R;

public class MDPrefSeekBarView extends MDPrefView implements SeekBar.OnSeekBarChangeListener {

    public SeekBar seekBar;
    public TextView valueText;
    public int progress = 0;
    public int maxValue;

    public String format;
    public MDPrefSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MDPrefSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The order matters: initAttributes reads entries by position, for example 4 for the maximum
     * and 7 for the row layout.
     */
    public static final int seekBarAttrs[] = new int[]{
            // 0
            android.R.attr.textColor,
            // 1
            android.R.attr.orientation,
            // 2
            android.R.attr.text,
            // 3
            R.attr.format,
            // 4
            R.attr.max,
            // 5
            R.attr.min,
            // 6
            R.attr.stepSize,
            // 7
            R.attr.preferenceRowLayout,
    };

    @Override
    public final void initAttributes(AttributeSet attrs) {

        // The row layout is resolved before super.initAttributes because the base setup inflates
        // layoutRes; an XML preferenceRowLayout replaces the default.
        layoutRes = R.layout.md_pref_seekbar_row;
        TypedArray a = getContext().obtainStyledAttributes(attrs, seekBarAttrs);

        layoutRes = a.getResourceId(7, layoutRes);

        super.initAttributes(attrs);


        try
        {
            a.getInt(6, 1);
            a.getInt(5, 0);
            // maxValue is still 0 at this point, so without a max attribute the bar's maximum is
            // 0.
            maxValue =a.getInt(4, maxValue);
            Log.i("测试", "init: maxSize" + maxValue);






            format = a.getString(3);
            // With no format attribute, the label shows a percentage of the maximum.
            if (format == null)
                format = "PERCENT";
            a.recycle();
        } catch (Throwable e)
        {
            a.recycle();
        }



        seekBar = (SeekBar) findViewById(R.id.seekBar);
        valueText = (TextView) findViewById(R.id.valueText);


        seekBar.setMax(maxValue);       //最大刻度  Maximum scale




        seekBar.setOnSeekBarChangeListener(this);

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every progress change saves the bar's progress under key, whether it comes from the user
        // or from setProgress in setValue.
        updateValueText(progress);
        int id = seekBar.getProgress();
        saveValue(id, key);
    }


    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }


    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }



    @Override
    public final void setValue(Object value) {
        this.value = value;
        // Values that are not Integer are stored, but they leave the bar and the label untouched.
        if (value instanceof Integer) {
            progress = (Integer) value;
            if (valueText != null)
                updateValueText(progress);
            if (seekBar != null)
                seekBar.setProgress(progress);
        }

    }


    public final void updateValueText(int value) {
        if (TextUtils.equals(format, "PERCENT")) {
            // Percentage of the maximum, truncated: progress 25 of 50 gives 50, and 1 of 3 gives
            // 33.
            int percent = (int) ((value * 1.0f / maxValue) * 100);
            valueText.setText(getResources().getString(R.string.color_picker_alpha, percent));
        } else if (format != null && (format.length() == 0 || format.contains("%"))) {
            valueText.setText(String.format(format, value));
        }
    }



}

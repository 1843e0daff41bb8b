/*
 * Shows a preference row that lets the user pick a time. Tapping the row opens a 24-hour time
 * picker, and the chosen time becomes the row's summary and its saved string value.
 */
package com.solririo.setting.preferences.preferences.prefs;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

public class MDPrefTimePickerView extends MDPrefRightSummaryView
        implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {

    public MDPrefTimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MDPrefTimePickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);

        setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The dialog always opens at 18:00 in 24-hour mode; it does not start from the stored
        // value.
        final TimePickerDialog dialog = new TimePickerDialog(context, this,
                18, 0, true);
        dialog.show();
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The hour and minute are zero-padded, so 9 and 5 become "09:05".
        String time = String.format("%02d:%02d", hourOfDay, minute);
        setSummary(time);
        // The value is saved as a String, so it goes through the String branch of saveValue and
        // then notifies valueListener.
        saveValue(time, key);
    }

}

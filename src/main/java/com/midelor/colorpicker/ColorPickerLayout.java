package com.midelor.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

import launcher.novel.launcher.app.v2.R;

/**
 * Content of the advanced colour picker dialog: the picker, a panel with the colour picked so
 * far and a hex field; typing a hex colour and pressing done moves the picker to it.
 */
public class ColorPickerLayout extends LinearLayout implements ColorPickerView.OnColorChangedListener {
    public ColorPickerView colorPickerView;
    public View newColorPanel;
    public ColorPanelDrawable newColorDrawable;
    public EditText hexInput;
    public boolean hexInputEnabled = true;
    /** The colour picked so far. */
    public int color;

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        colorPickerView = findViewById(R.id.color_picker_view);
        newColorPanel = findViewById(R.id.color_picker_new_color);
        hexInput = findViewById(R.id.color_picker_hex);
        // 8 dp squares. The panel starts from the colour held when inflation ends; later colours
        // reach it through onColorChanged.
        newColorDrawable = new ColorPanelDrawable(color, (int) (8 * getResources().getDisplayMetrics().density));
        if (newColorPanel != null) {
            newColorPanel.setBackground(newColorDrawable);
        }
        if (colorPickerView != null) {
            // Drags on the picker come back here and update the panel and the hex field.
            colorPickerView.listener = this;
        }
        if (hexInput != null) {
            // A hidden field stays empty: updateHexValue does nothing while hexInputEnabled is
            // false.
            hexInput.setVisibility(hexInputEnabled ? VISIBLE : GONE);
            hexInput.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String text = v.getText().toString().trim();
                    try {
                        int parsed = ColorPickerPreference.parseColor(text);
                        // Notifying calls onColorChanged here, which repaints the panel and
                        // rewrites the field in the #AARRGGBB or #RRGGBB form.
                        colorPickerView.setColor(parsed, true);
                    } catch (IllegalArgumentException e) {
                        // Bad digits throw NumberFormatException, an IllegalArgumentException, so
                        // they land here too; the field goes back to the colour picked so far.
                        updateHexValue(color);
                    }
                    // The action is consumed, so its default handling does not run.
                    return true;
                }
                return false;
            });
        }
    }

    @Override
    public void onColorChanged(int newColor) {
        color = newColor;
        if (newColorDrawable != null) {
            newColorDrawable.color = newColor;
            // The panel draws with its paint, not with its color field, so both are set.
            newColorDrawable.paint.setColor(newColor);
            newColorDrawable.invalidateSelf();
        }
        updateHexValue(newColor);
    }

    /** Shows {@code value} in the hex field: #AARRGGBB with the alpha slider, #RRGGBB without. */
    public void updateHexValue(int value) {
        if (hexInput == null || !hexInputEnabled) {
            return;
        }
        String hex;
        if (colorPickerView != null && colorPickerView.alphaSliderVisible) {
            // 0x80FF0000 shows as "#80FF0000"; without the slider the alpha is masked off and it
            // shows as "#FF0000".
            hex = String.format(Locale.US, "#%08X", value);
        } else {
            hex = String.format(Locale.US, "#%06X", value & 0xFFFFFF);
        }
        // The field is rewritten only when the text differs, so an unchanged value leaves the text
        // and its cursor alone.
        if (!TextUtils.equals(hex, hexInput.getText())) {
            hexInput.setText(hex);
        }
        hexInput.setTextColor(Color.alpha(value) == 0 ? Color.GRAY : hexInput.getCurrentTextColor());
    }
}

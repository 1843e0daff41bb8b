package com.solririo.setting.preferences.preferences.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

import unnamed.GridPickerListener;
import unnamed.NumberPickerAccessibilityProvider;

/**
 * Picks a whole number between {@link #minValue} and {@link #maxValue}: the value sits in an edit
 * field in the middle, the next value is drawn above it and the previous one below; a tap on the
 * upper region steps up, a tap on the lower region steps down, and a number typed into the field
 * is taken when the field loses focus or the keyboard's done key is pressed.
 */
public class NumberPicker extends LinearLayout {

    public int value;
    public int minValue;
    /**
     * The range is 0 to 9 until setMin or setMax change it.
     */
    public int maxValue = 9;
    /** Steps past the maximum wrap around to the minimum and the other way round. */
    public boolean wrapSelectorWheel;
    public final EditText inputText;
    /** Bottom edge of the upper (step up) region. */
    public int upperRegionBottom;
    /** Top edge of the lower (step down) region. */
    public int lowerRegionTop;
    /** Told of each change of the value. */
    public GridPickerListener request;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public NumberPickerAccessibilityProvider accessibilityProvider;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // A LinearLayout skips onDraw unless this is cleared, and onDraw draws the neighbouring
        // values.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        int rowHeight = (int) (48 * density);
        setMinimumWidth((int) (64 * density));
        setMinimumHeight(rowHeight * 3);
        // The field is the middle of three rows; the top and bottom padding rows are the tap
        // regions where the neighbours are drawn.
        setPadding(0, rowHeight, 0, rowHeight);

        inputText = new EditText(context);
        inputText.setGravity(Gravity.CENTER);
        inputText.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputText.setSingleLine(true);
        inputText.setBackground(null);
        // A typed number is taken when the field loses focus.
        inputText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                takeTypedValue();
            }
        });
        inputText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                takeTypedValue();
                // Clearing the focus calls takeTypedValue again; by then the value is unchanged,
                // so the listener is not told twice.
                inputText.clearFocus();
            }
            // Returning false lets the keyboard's own handling of the action run too.
            return false;
        });
        addView(inputText, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        textPaint.setColor(inputText.getCurrentTextColor());
        // The neighbouring values use the field's text colour, dimmed to alpha 140 of 255.
        textPaint.setAlpha(140);
        updateInputText();
    }

    public final void setMin(int min) {
        minValue = min;
        // The other bound moves so that min never exceeds max; the value is then clamped again
        // without telling the listener.
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        setValue(value, false);
    }

    public final void setMax(int max) {
        maxValue = max;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        setValue(value, false);
    }

    /** Sets the value, clamped (or wrapped) into the range; {@code notify} tells the listener. */
    public final void setValue(int newValue, boolean notify) {
        if (wrapSelectorWheel) {
            // Wrapping 0..9: 10 gives 0, -1 gives 9, 23 gives 0 + 13 % 10 = 3.
            newValue = getWrappedSelectorIndex(newValue);
        } else {
            newValue = Math.max(minValue, Math.min(maxValue, newValue));
        }
        int oldValue = value;
        value = newValue;
        updateInputText();
        invalidate();
        // The listener hears only real changes, not a value clamped back to itself.
        if (notify && oldValue != newValue && request != null) {
            request.onValueChange(this, oldValue, newValue);
        }
    }

    /** Steps the value up or down by one and tells the listener. */
    public final void changeValueByOne(boolean increment) {
        setValue(increment ? value + 1 : value - 1, true);
    }

    /** Wraps an index that ran past either end of the range back into it. */
    public final int getWrappedSelectorIndex(int index) {
        int count = maxValue - minValue + 1;
        if (index > maxValue) {
            return minValue + (index - maxValue - 1) % count;
        }
        if (index < minValue) {
            return maxValue - (minValue - index - 1) % count;
        }
        return index;
    }

    public static String formatNumber(int number) {
        // The digits follow the default locale.
        return String.format(Locale.getDefault(), "%d", number);
    }

    public final void updateInputText() {
        String text = formatNumber(value);
        // The field is rewritten only when the text differs, so typing and the cursor are not
        // disturbed.
        if (!text.contentEquals(inputText.getText())) {
            inputText.setText(text);
        }
    }

    public final void takeTypedValue() {
        try {
            // Empty text, non-numbers and numbers beyond the int range throw, and the field goes
            // back to the current value.
            setValue(Integer.parseInt(inputText.getText().toString().trim()), true);
        } catch (NumberFormatException e) {
            updateInputText();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The tap regions follow the field after each layout: above the field steps up, below it
        // steps down.
        upperRegionBottom = inputText.getTop();
        lowerRegionTop = inputText.getBottom();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        // Half of ascent plus descent centres the text vertically on the given y.
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2f;
        int next = wrapSelectorWheel ? getWrappedSelectorIndex(value + 1) : value + 1;
        // Without wrapping, nothing is drawn past either end; with wrapping, the neighbours are
        // always in range and always drawn.
        if (next <= maxValue) {
            canvas.drawText(formatNumber(next), x, upperRegionBottom / 2f - textOffset, textPaint);
        }
        int previous = wrapSelectorWheel ? getWrappedSelectorIndex(value - 1) : value - 1;
        if (previous >= minValue) {
            canvas.drawText(formatNumber(previous), x,
                    (lowerRegionTop + getHeight()) / 2f - textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Only the lifting of a finger acts. A tap on the field itself changes nothing, and
        // returning true keeps the rest of the gesture coming.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float y = event.getY();
            if (y < upperRegionBottom) {
                changeValueByOne(true);
            } else if (y > lowerRegionTop) {
                changeValueByOne(false);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider() {
        // The provider is made once, on the first request.
        if (accessibilityProvider == null) {
            accessibilityProvider = new NumberPickerAccessibilityProvider(this);
        }
        return accessibilityProvider;
    }
}

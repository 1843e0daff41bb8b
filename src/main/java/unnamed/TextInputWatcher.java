/*
 * Watches an EditText inside a TextInputLayout and acts only after each edit. It calls the
 * layout's C with the negation of J0, then v and D with the new text when u and C are set. It also
 * tracks the field's line count, and when the count drops it sets the field's minimum height to
 * the layout's C0 if it differs.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class TextInputWatcher implements TextWatcher {
    public final TextInputLayout inputLayout;
    public final EditText editText;
    public int previousLineCount;

    public TextInputWatcher(TextInputLayout inputLayout, EditText editText) {
        this.inputLayout = inputLayout;
        this.editText = editText;
        // Seeded at construction, so the first edit is compared with the line count the field had
        // then.
        previousLineCount = editText.getLineCount();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextInputLayout textInputLayout = this.inputLayout;
        textInputLayout.C(!textInputLayout.J0, false);
        if (textInputLayout.u) {
            textInputLayout.v(editable);
        }
        if (textInputLayout.C) {
            textInputLayout.D(editable);
        }
        EditText editText = this.editText;
        int lineCount = editText.getLineCount();
        int previous = this.previousLineCount;
        if (lineCount != previous) {
            // Only a shrink resets the minimum height: 3 lines down to 2 applies C0, while 2 up to
            // 3 only records the new count.
            if (lineCount < previous) {
                WeakHashMap weakHashMap = ViewUtilsCompat.viewMap;
                int minimumHeight = editText.getMinimumHeight();
                int min = textInputLayout.C0;
                if (minimumHeight != min) {
                    editText.setMinimumHeight(min);
                }
            }
            // Recorded on every change, up or down, so each later edit is compared with the latest
            // count.
            previousLineCount = lineCount;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}

package unnamed;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The clear-text end icon of a text field: a click empties the field (editText) and the icon's
 * state is shown again.
 */
public final class ClearTextDelegate {
    public final TextInputLayout layout;
    public EditText editText;

    public ClearTextDelegate(TextInputLayout layout) {
        this.layout = layout;
        // Read once here; null when the layout has no edit text yet, and one added later is not
        // picked up.
        this.editText = layout.getEditText();
    }

    /** Shows the end icon's state (its drawable state) for the field's current text. */
    public void refreshState() {
        this.layout.refreshEndIconDrawableState();
    }
}

package unnamed;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The password toggle end icon of a text field: a click shows or hides the password in
 * editText, and the icon's state is shown again.
 */
public final class PasswordToggleDelegate {
    public final TextInputLayout layout;
    public EditText editText;

    public PasswordToggleDelegate(TextInputLayout layout) {
        this.layout = layout;
        // Taken once here, and null if the layout has no edit text yet.
        this.editText = layout.getEditText();
    }

    /** Shows the end icon's state (checked while the password shows). */
    public void refreshState() {
        this.layout.refreshEndIconDrawableState();
    }
}

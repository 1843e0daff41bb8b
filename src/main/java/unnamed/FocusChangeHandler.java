package unnamed;

import android.view.View;

/**
 * Focus listener picked by kind. Kind 3 follows the focus of the field of an exposed dropdown
 * menu (owner): losing focus closes the dropdown.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;

    public FocusChangeHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // kind is not checked. owner must be an ExposedDropdownMenuDelegate or the cast throws.
        ExposedDropdownMenuDelegate delegate = (ExposedDropdownMenuDelegate) owner;
        delegate.editTextFocused = hasFocus;
        // Refreshed so the end icon's drawable state follows the new focus.
        delegate.endIconView.refreshDrawableState();
        if (!hasFocus) {
            delegate.setDropdownShowing(false);
            // Cleared along with the dropdown, so a leftover flag does not swallow the next
            // toggle.
            delegate.ignoreNextToggle = false;
        }
    }
}

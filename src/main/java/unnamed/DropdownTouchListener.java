package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener picked by kind. Kind 0 is on the field of an exposed dropdown menu (owner): a
 * tap opens or closes the dropdown, and the touch goes on to the field.
 */
public final class DropdownTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;

    public DropdownTouchListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // kind is never checked, so every instance acts as kind 0. Only the lift toggles, even
        // after the finger has moved.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ExposedDropdownMenuDelegate delegate = (ExposedDropdownMenuDelegate) owner;
            delegate.toggleDropdown();
            // The click that follows this touch within 300 ms must not toggle again.
            delegate.ignoreNextToggle = true;
            delegate.lastToggleTime = System.currentTimeMillis();
        }
        // false leaves the touch unconsumed, so the field still gets its focus and click.
        return false;
    }
}

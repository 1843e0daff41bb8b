package unnamed;

import android.widget.AutoCompleteTextView;

/**
 * Marks the dropdown for refresh when it closes and records when it closed.
 */
public final class SearchDismissListener implements AutoCompleteTextView.OnDismissListener {

    public final DropdownController owner;

    public SearchDismissListener(DropdownController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        DropdownController owner = this.owner;
        owner.popupDirty = true;
        // The close time lets the owner tell a dismissal apart from a click right after it.
        owner.popupDismissedAt = System.currentTimeMillis();
        owner.setEndIconChecked(false);
    }
}

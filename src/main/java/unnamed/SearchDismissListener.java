/*
 * On dropdown dismissal, tells the owner to ignore its next toggle, stamps the dismissal time and
 * marks the dropdown as hidden.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public final class SearchDismissListener implements AutoCompleteTextView.OnDismissListener {

    public final ExposedDropdownMenuDelegate owner;

    public SearchDismissListener(ExposedDropdownMenuDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        ExposedDropdownMenuDelegate owner = this.owner;
        // Both values are set before setDropdownShowing(false), so they are already in place when
        // that call runs.
        owner.ignoreNextToggle = true;
        owner.lastToggleTime = System.currentTimeMillis();
        owner.setDropdownShowing(false);
    }
}

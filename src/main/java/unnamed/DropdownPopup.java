package unnamed;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Drop-down list of a spinner preference row. It stands in the row's dialog slot, so it answers
 * the dialog calls: cancel and dismiss both close it.
 */
public final class DropdownPopup extends PopupWindow implements DialogInterface {
    /** Padding of the popup's background, read while the popup is measured. */
    public Rect paddingRect;

    public DropdownPopup(View content) {
        // content becomes the popup's view.
        super(content);
    }

    @Override
    public final void cancel() {
        // Cancel has no path of its own: both it and dismiss close the popup the same way, so a
        // dismiss listener runs for either.
        dismiss();
    }
}

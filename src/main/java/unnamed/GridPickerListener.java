package unnamed;

import com.solririo.setting.preferences.preferences.widgets.MDGridPreviewView;
import com.solririo.setting.preferences.preferences.widgets.NumberPicker;

/**
 * Ties the rows and columns pickers of the grid dialog to its preview: a change on either picker
 * redraws the preview with the rows and columns now picked.
 */
public final class GridPickerListener {
    public final MDGridPreviewView preview;
    public final NumberPicker rowsPicker;
    public final NumberPicker columnsPicker;

    public GridPickerListener(MDGridPreviewView preview, NumberPicker rowsPicker, NumberPicker columnsPicker) {
        this.preview = preview;
        this.rowsPicker = rowsPicker;
        this.columnsPicker = columnsPicker;
    }

    /**
     * Both pickers are read, not newValue, so a change on either one gives the full rows and
     * columns pair.
     */
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        preview.rows = rowsPicker.value;
        preview.columns = columnsPicker.value;
        // Asks the preview to redraw with the new values.
        preview.invalidate();
    }
}

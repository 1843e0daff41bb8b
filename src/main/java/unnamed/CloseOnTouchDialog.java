package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog that keeps its cancel settings where its click and insets handlers can
 * read them: whether it can be cancelled (enabled, cancelable), whether a touch outside cancels it
 * (cancelOnTouchOutside, taken from the theme until set, attrsLoaded telling whether it is
 * known), its sheet behavior and the sheet view.
 */
public class CloseOnTouchDialog extends BottomSheetDialog {
    public boolean enabled = true;
    public boolean cancelable = true;
    public boolean cancelOnTouchOutside = true;
    public boolean attrsLoaded;
    public BottomSheetBehavior behavior;
    public FrameLayout bottomSheet;
    public InsetsSheetCallback insetsCallback;

    public CloseOnTouchDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
        // Both flags follow; a dialog made non-cancelable is also disabled.
        this.enabled = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // As with Dialog, cancelling on an outside touch makes a non-cancelable dialog cancelable
        // again.
        if (cancel && !this.cancelable) {
            this.cancelable = true;
            this.enabled = true;
        }
        this.cancelOnTouchOutside = cancel;
        // Marks the value as known, so it no longer has to come from the theme.
        this.attrsLoaded = true;
    }

    /** Looks up the sheet and its behavior once the content is set. */
    public void ensureBehavior() {
        // Null until the content is set, so call this afterwards.
        this.bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        this.behavior = getBehavior();
    }
}

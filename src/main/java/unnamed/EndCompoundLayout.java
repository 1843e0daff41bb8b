package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The end part of a text field: its end icon button and the tint of the icon.
 */
public final class EndCompoundLayout extends LinearLayout {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton endIconView;
    /**
     * The tint of the end icon together with endIconTintMode.
     */
    public ColorStateList endIconTintList;
    public PorterDuff.Mode endIconTintMode;

    public EndCompoundLayout(TextInputLayout textInputLayout) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // The button uses the text field's context and is added as this layout's child, so it
        // exists before any delegate is made.
        this.endIconView = new CheckableImageButton(getContext());
        addView(endIconView);
    }

    /** Redraws the end icon for its current state. */
    public void refreshEndIcon() {
        // Call after the checked or checkable state changes, so the drawable shows the new state.
        endIconView.refreshDrawableState();
    }

    public void setEndIconCheckable(boolean checkable) {
        endIconView.setCheckable(checkable);
    }
}

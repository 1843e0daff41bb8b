package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The behaviour of a text field's end icon: which icon it shows, what a click on it does, and
 * how it follows the field's text, focus and accessibility events.
 */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;
    public final EndCompoundLayout endLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    /**
     * Takes the field, context and icon button from the end layout, so the layout must be fully
     * built before a delegate is created.
     */
    public EndIconDelegate(EndCompoundLayout endLayout) {
        this.textInputLayout = endLayout.textInputLayout;
        this.endLayout = endLayout;
        this.context = endLayout.getContext();
        this.endIconView = endLayout.endIconView;
    }

    public abstract int getIconRes();

    public abstract int getContentDescriptionRes();

    public abstract void onEditTextChanged();

    public abstract View.OnFocusChangeListener getFocusChangeListener();

    public abstract View.OnClickListener getIconClickListener();

    /**
     * Returns Object, so the caller must cast it to the listener type it expects.
     */
    public abstract Object getTouchExplorationListener();

    /**
     * Whether this icon works with the field's box background mode.
     */
    public abstract boolean supportsBoxMode(int boxBackgroundMode);

    public abstract boolean isDropdownShowing();

    public abstract void attachEditText(EditText editText);

    public abstract void onInitNodeInfo(AccessibilityNodeInfoCompat info);

    public abstract void onAccessibilityEvent(AccessibilityEvent event);

    public abstract void setUp();

    public abstract void tearDown();
}

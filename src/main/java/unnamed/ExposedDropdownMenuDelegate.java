/*
 * Drives the dropdown-arrow end icon of a text field whose EditText is an AutoCompleteTextView.
 * setUp builds the two fade animators and fetches the AccessibilityManager, so it must run before
 * attachEditText, setDropdownShowing or any accessibility callback, because they all read those
 * fields. Icon clicks, touches on the text view and accessibility events all lead into
 * toggleDropdown, which flips dropdownShowing and shows or dismisses the popup. ignoreNextToggle
 * and lastToggleTime are shared by onAccessibilityEvent and toggleDropdown, so a toggle raised by
 * an accessibility event is not repeated by the call that follows it. tearDown removes the
 * listeners that attachEditText installed.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import launcher.novel.launcher.app.v2.R;

public final class ExposedDropdownMenuDelegate extends EndIconDelegate {
    /**
     * The three listeners are created once per delegate and returned by the getters below, so the
     * host layout always receives the same instances.
     */
    public final ViewClickHandler clickListener = new ViewClickHandler(5, this);
    public final FocusChangeHandler focusChangeListener = new FocusChangeHandler(3, this);
    public final CallbackAdapter2 touchExplorationListener = new CallbackAdapter2(3, this);
    public AccessibilityManager accessibilityManager;
    public ValueAnimator fadeOutAnimator;
    public ValueAnimator fadeInAnimator;
    public final int fadeInDuration;
    public final int fadeOutDuration;
    public final TimeInterpolator interpolator;
    /**
     * Set after an accessibility-driven toggle. The next toggleDropdown call within 300 ms uses up
     * the flag instead of toggling.
     */
    public boolean ignoreNextToggle;
    /**
     * Starts at Long.MAX_VALUE so that the current time minus it is negative, which clears
     * ignoreNextToggle on the first toggle.
     */
    public long lastToggleTime = Long.MAX_VALUE;
    public boolean dropdownShowing;
    public boolean editTextFocused;
    public AutoCompleteTextView autoCompleteTextView;

    public ExposedDropdownMenuDelegate(EndCompoundLayout endCompoundLayout) {
        super(endCompoundLayout);
        Context context = endCompoundLayout.getContext();
        // Both durations are read through the same theme attribute, with 67 passed for the fade-in
        // and 50 for the fade-out.
        int i = R.attr.motionDurationShort3;
        this.fadeInDuration = Coroutines.resolveColorAttr(context, i, 67);
        this.fadeOutDuration = Coroutines.resolveColorAttr(endCompoundLayout.getContext(), i, 50);
        this.interpolator = Coroutines.resolveInterpolator(endCompoundLayout.getContext(), R.attr.motionEasingLinearInterpolator, Interpolators.linearInterpolator);
    }

    /**
     * Acts only when the state actually changes, so repeated calls with the same value start no
     * animation. In either direction it cancels the fade-in and runs the fade-out. Both animators
     * are created in setUp and are null before it runs.
     */
    public final void setDropdownShowing(boolean z) {
        if (this.dropdownShowing != z) {
            this.dropdownShowing = z;
            this.fadeInAnimator.cancel();
            this.fadeOutAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (this.autoCompleteTextView != null) {
            // A toggle that follows an accessibility toggle within 300 ms is ignored once
            long currentTimeMillis = System.currentTimeMillis() - this.lastToggleTime;
            // A negative gap, from the initial MAX_VALUE or from the clock moving back, clears the
            // flag, and so does a gap over 300 ms. Example: an accessibility toggle at t=1000 and
            // a click at t=1200 give 200, so the click is swallowed and the flag cleared. A click
            // at t=1400 gives 400 and toggles normally.
            if (currentTimeMillis < 0 || currentTimeMillis > 300) {
                this.ignoreNextToggle = false;
            }
            if (!this.ignoreNextToggle) {
                setDropdownShowing(!this.dropdownShowing);
                if (this.dropdownShowing) {
                    this.autoCompleteTextView.requestFocus();
                    this.autoCompleteTextView.showDropDown();
                } else {
                    this.autoCompleteTextView.dismissDropDown();
                }
            } else {
                this.ignoreNextToggle = false;
            }
        }
    }

    @Override // unnamed.EndIconDelegate
    public final int getIconRes() {
        return R.drawable.mtrl_dropdown_arrow;
    }

    @Override // unnamed.EndIconDelegate
    public final int getContentDescriptionRes() {
        return R.string.exposed_dropdown_menu_content_description;
    }

    @Override // unnamed.EndIconDelegate
    public final void onEditTextChanged() {
        // With touch exploration on, an editable field (input type not 0) drops its popup on a
        // text change unless the end icon itself holds focus.
        if (this.accessibilityManager.isTouchExplorationEnabled() && this.autoCompleteTextView.getInputType() != 0 && !this.endIconView.hasFocus()) {
            this.autoCompleteTextView.dismissDropDown();
        }
        // The follow-up task is posted to the view's message queue, so it runs after the current
        // change has been handled.
        this.autoCompleteTextView.post(new DelayedTask(17, this));
    }

    @Override // unnamed.EndIconDelegate
    public final View.OnFocusChangeListener getFocusChangeListener() {
        return this.focusChangeListener;
    }

    @Override // unnamed.EndIconDelegate
    public final View.OnClickListener getIconClickListener() {
        return this.clickListener;
    }

    @Override // unnamed.EndIconDelegate
    public final CallbackAdapter2 getTouchExplorationListener() {
        return this.touchExplorationListener;
    }

    @Override // unnamed.EndIconDelegate
    public final boolean supportsBoxMode(int i) {
        // Every box mode except 0 is supported.
        if (i != 0) {
            return true;
        }
        return false;
    }

    @Override // unnamed.EndIconDelegate
    public final boolean isDropdownShowing() {
        return this.dropdownShowing;
    }

    @Override // unnamed.EndIconDelegate
    public final void attachEditText(EditText editText) {
        if (editText instanceof AutoCompleteTextView) {
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
            this.autoCompleteTextView = autoCompleteTextView;
            autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(0, this));
            this.autoCompleteTextView.setOnDismissListener(new SearchDismissListener(this));
            this.autoCompleteTextView.setThreshold(0);
            EndCompoundLayout endCompoundLayout = this.endLayout;
            CheckableImageButton checkableImageButton = endCompoundLayout.endIconView;
            // The drawable is cleared and refreshEndIcon is called. The layout's end-icon tint
            // list and tint mode are then reapplied to the button.
            checkableImageButton.setImageDrawable(null);
            endCompoundLayout.refreshEndIcon();
            ImageViewCompat.setImageTintList(checkableImageButton, endCompoundLayout.endIconTintList);
            ImageViewCompat.setImageTintMode(checkableImageButton, endCompoundLayout.endIconTintMode);
            // For a non-editable field under touch exploration the icon is removed from
            // accessibility (2 is IMPORTANT_FOR_ACCESSIBILITY_NO). In that case
            // onAccessibilityEvent toggles the menu from the field itself.
            if (editText.getInputType() == 0 && this.accessibilityManager.isTouchExplorationEnabled()) {
                this.endIconView.setImportantForAccessibility(2);
            }
            this.endLayout.setEndIconCheckable(true);
            return;
        }
        // Any EditText that is not an AutoCompleteTextView reaches this call instead, and no
        // listeners are installed.
        Assertions.fail("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
    }

    @Override // unnamed.EndIconDelegate
    public final void onInitNodeInfo(AccessibilityNodeInfoCompat nodeInfoCompat) {
        // A non-editable field is announced as a Spinner, and a hint that is showing is removed
        // from the node.
        if (this.autoCompleteTextView.getInputType() == 0) {
            nodeInfoCompat.setClassName(Spinner.class.getName());
        }
        if (nodeInfoCompat.isShowingHintText()) {
            nodeInfoCompat.setHintText(null);
        }
    }

    @Override // unnamed.EndIconDelegate
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        if (this.accessibilityManager.isEnabled() && this.autoCompleteTextView.getInputType() == 0) {
            boolean z = false;
            // Event types 32768 and 8 are accessibility focus and view focus. They count as a
            // toggle only when dropdownShowing is true but the popup is not actually showing,
            // which brings the flag back in line with the popup.
            if ((accessibilityEvent.getEventType() == 32768 || accessibilityEvent.getEventType() == 8) && this.dropdownShowing && !this.autoCompleteTextView.isPopupShowing()) {
                z = true;
            }
            // Type 1 is a view click. After the toggle, the flag and timestamp are set so that
            // toggleDropdown drops the next call made within 300 ms.
            if (accessibilityEvent.getEventType() == 1 || z) {
                toggleDropdown();
                this.ignoreNextToggle = true;
                this.lastToggleTime = System.currentTimeMillis();
            }
        }
    }

    @Override // unnamed.EndIconDelegate
    public final void setUp() {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setInterpolator(this.interpolator);
        ofFloat.setDuration(this.fadeInDuration);
        // Both animators get the same kind of update listener. Only the fade-out also gets an end
        // listener.
        ofFloat.addUpdateListener(new RulerUpdateListener(4, this));
        this.fadeInAnimator = ofFloat;
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat2.setInterpolator(this.interpolator);
        ofFloat2.setDuration(this.fadeOutDuration);
        ofFloat2.addUpdateListener(new RulerUpdateListener(4, this));
        this.fadeOutAnimator = ofFloat2;
        ofFloat2.addListener(new AnimationEndListener(14, this));
        // The AccessibilityManager is obtained here, so every method that reads it needs setUp to
        // have run first.
        this.accessibilityManager = (AccessibilityManager) this.context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Override // unnamed.EndIconDelegate
    public final void tearDown() {
        // Only the two listeners are removed. The text view reference stays set.
        AutoCompleteTextView autoCompleteTextView = this.autoCompleteTextView;
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setOnTouchListener(null);
            this.autoCompleteTextView.setOnDismissListener(null);
        }
    }
}

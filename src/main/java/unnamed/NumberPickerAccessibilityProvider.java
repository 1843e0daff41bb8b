/*
 * Exposes a NumberPicker to accessibility services as three virtual children plus the host. Id 1
 * is the next value, drawn in the lower region; 2 is the input text; 3 is the previous value, in
 * the upper region; and -1 (HOST_VIEW_ID) is the picker itself. Text search, node creation and
 * actions all dispatch on these ids. performAction records the single accessibility-focused id in
 * accessibilityFocusedId and changes the value through changeValueByOne. The neighbour texts come
 * from getPreviousValueText and getNextValueText, which apply the picker's wrap setting and range.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.solririo.setting.preferences.preferences.widgets.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NumberPickerAccessibilityProvider extends AccessibilityNodeProvider {
    public final NumberPicker picker;
    /**
     * Virtual view id holding accessibility focus: -1, 1, 2 or 3, or Integer.MIN_VALUE when none
     * does. Only one id holds it at a time, and focusing another id overwrites it.
     */
    public int accessibilityFocusedId = Integer.MIN_VALUE;

    public NumberPickerAccessibilityProvider(NumberPicker picker) {
        this.picker = picker;
        new Rect();
    }

    public final String getPreviousValueText() {
        // With wrapping on, the index is folded back by getWrappedSelectorIndex before the bound
        // test. With it off, value 0 at minValue 0 gives -1, which fails the test and yields null.
        int previousValue = this.picker.value - 1;
        if (this.picker.wrapSelectorWheel) {
            previousValue = this.picker.getWrappedSelectorIndex(previousValue);
        }
        if (previousValue >= this.picker.minValue) {
            return NumberPicker.formatNumber(previousValue);
        }
        return null;
    }

    public final String getNextValueText() {
        // Mirror of the previous-value case: with wrapping off and value equal to maxValue, value
        // + 1 exceeds it and null is returned, so callers must handle null.
        int nextValue = this.picker.value + 1;
        if (this.picker.wrapSelectorWheel) {
            nextValue = this.picker.getWrappedSelectorIndex(nextValue);
        }
        if (nextValue <= this.picker.maxValue) {
            return NumberPicker.formatNumber(nextValue);
        }
        return null;
    }

    /**
     * Adds the node for one virtual id when that part's current text contains the query, which the
     * caller has already lowercased once. Null or empty text never matches, and unknown ids add
     * nothing.
     */
    public final void addNodesMatchingText(int numberPickerVirtualViewId, String searchedLowerCase, ArrayList<AccessibilityNodeInfo> nodes) {
        switch (numberPickerVirtualViewId) {
            case 1:
                String nextValueText = getNextValueText();
                if (!TextUtils.isEmpty(nextValueText) && nextValueText.toString().toLowerCase().contains(searchedLowerCase)) {
                    nodes.add(createAccessibilityNodeInfo(1));
                    return;
                }
                return;
            case 2:
                CharSequence charSequence = this.picker.inputText.getText();
                if (!TextUtils.isEmpty(charSequence) && charSequence.toString().toLowerCase().contains(searchedLowerCase)) {
                    nodes.add(createAccessibilityNodeInfo(2));
                    return;
                }
                CharSequence charSequence2 = this.picker.inputText.getText();
                if (!TextUtils.isEmpty(charSequence2) && charSequence2.toString().toLowerCase().contains(searchedLowerCase)) {
                    nodes.add(createAccessibilityNodeInfo(2));
                    return;
                }
                return;
            case 3:
                String previousValueText = getPreviousValueText();
                if (!TextUtils.isEmpty(previousValueText) && previousValueText.toString().toLowerCase().contains(searchedLowerCase)) {
                    nodes.add(createAccessibilityNodeInfo(3));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // Ids 1, 3 and -1 each get a node from AccessibilityNodeInfo.obtain(); id 2 uses the input
        // text view's own node; any other id goes to the superclass.
        switch (virtualViewId) {
            case 1:
                getNextValueText();
                this.picker.getScrollX();
                this.picker.getScrollX();
                this.picker.getRight();
                this.picker.getLeft();
                this.picker.getScrollY();
                this.picker.getBottom();
                this.picker.getTop();
                return AccessibilityNodeInfo.obtain();
            case 2:
                this.picker.getScrollX();
                this.picker.getScrollX();
                this.picker.getRight();
                this.picker.getLeft();
                return this.picker.inputText.createAccessibilityNodeInfo();
            case 3:
                getPreviousValueText();
                this.picker.getScrollX();
                this.picker.getScrollY();
                this.picker.getScrollX();
                this.picker.getRight();
                this.picker.getLeft();
                return AccessibilityNodeInfo.obtain();
            default:
                return super.createAccessibilityNodeInfo(virtualViewId);
            case -1:
                this.picker.getScrollX();
                this.picker.getScrollY();
                this.picker.getScrollX();
                this.picker.getRight();
                this.picker.getLeft();
                this.picker.getScrollY();
                this.picker.getBottom();
                this.picker.getTop();
                return AccessibilityNodeInfo.obtain();
        }
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String searched, int virtualViewId) {
        // A null or empty query returns the immutable empty list without touching the picker.
        if (TextUtils.isEmpty(searched)) {
            return Collections.emptyList();
        }
        // Lowercasing uses the default locale, as does addNodesMatchingText for each part's text.
        String searedLowerCase = searched.toLowerCase();
        ArrayList<AccessibilityNodeInfo> result = new ArrayList<>();
        switch (virtualViewId) {
            default:
                return super.findAccessibilityNodeInfosByText(searched, virtualViewId);
            case -1:
                // For the host, parts are searched in the order previous, input, next, and matches
                // are appended in that order.
                addNodesMatchingText(3, searedLowerCase, result);
                addNodesMatchingText(2, searedLowerCase, result);
                addNodesMatchingText(1, searedLowerCase, result);
                break;
            case 1:
            case 2:
            case 3:
                addNodesMatchingText(virtualViewId, searedLowerCase, result);
                break;
        }
        return result;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // Action numbers are AccessibilityNodeInfo constants: 1 ACTION_FOCUS, 2
        // ACTION_CLEAR_FOCUS, 16 ACTION_CLICK, 32 ACTION_LONG_CLICK, 64
        // ACTION_ACCESSIBILITY_FOCUS, 128 ACTION_CLEAR_ACCESSIBILITY_FOCUS, 4096
        // ACTION_SCROLL_FORWARD and 8192 ACTION_SCROLL_BACKWARD. Each branch returns false when
        // the action has no effect.
        switch (virtualViewId) {
            case -1:
                switch (action) {
                    case 64:
                        // Focus returns false when this id already holds it, and clearing returns
                        // false when it does not, so repeated requests report no change.
                        if (this.accessibilityFocusedId == virtualViewId) {
                            return false;
                        }
                        this.accessibilityFocusedId = virtualViewId;
                        return true;
                    case 128:
                        if (this.accessibilityFocusedId != virtualViewId) {
                            return false;
                        }
                        this.accessibilityFocusedId = Integer.MIN_VALUE;
                        return true;
                    case 4096:
                        // Scroll forward needs an enabled picker and room to grow: with wrapping
                        // off, value 10 at maxValue 10 returns false; with wrapping on it always
                        // advances.
                        if (this.picker.isEnabled() && (this.picker.wrapSelectorWheel || this.picker.value < this.picker.maxValue)) {
                            this.picker.changeValueByOne(true);
                            return true;
                        }
                        return false;
                    case 8192:
                        // Scroll backward applies the same rule against minValue.
                        if (this.picker.isEnabled() && (this.picker.wrapSelectorWheel || this.picker.value > this.picker.minValue)) {
                            this.picker.changeValueByOne(false);
                            return true;
                        }
                        return false;
                    default:
                        // Other host actions go to the superclass, which by default handles none
                        // and returns false.
                        return super.performAction(virtualViewId, action, arguments);
                }
            case 1:
                switch (action) {
                    case 16:
                        // Clicking id 1 is a step up, gated only on the picker being enabled.
                        if (this.picker.isEnabled()) {
                            this.picker.changeValueByOne(true);
                            performIncrement(virtualViewId);
                            return true;
                        }
                        return false;
                    case 64:
                        if (this.accessibilityFocusedId == virtualViewId) {
                            return false;
                        }
                        this.accessibilityFocusedId = virtualViewId;
                        performIncrement(virtualViewId);
                        // Only the strip from lowerRegionTop to the picker's bottom is redrawn, so
                        // the focus change shows on id 1's area.
                        this.picker.invalidate(0, this.picker.lowerRegionTop, this.picker.getRight(), this.picker.getBottom());
                        return true;
                    case 128:
                        if (this.accessibilityFocusedId != virtualViewId) {
                            return false;
                        }
                        this.accessibilityFocusedId = Integer.MIN_VALUE;
                        performIncrement(virtualViewId);
                        this.picker.invalidate(0, this.picker.lowerRegionTop, this.picker.getRight(), this.picker.getBottom());
                        return true;
                    default:
                        return false;
                }
            case 2:
                switch (action) {
                    case 1:
                        // Input focus is requested only when the text field lacks it, and the
                        // result of requestFocus is passed back unchanged.
                        if (this.picker.isEnabled() && !this.picker.inputText.isFocused()) {
                            return this.picker.inputText.requestFocus();
                        }
                        return false;
                    case 2:
                        if (this.picker.isEnabled() && this.picker.inputText.isFocused()) {
                            this.picker.inputText.clearFocus();
                            return true;
                        }
                        return false;
                    case 16:
                        if (this.picker.isEnabled()) {
                            // Click and long click on the input part act on the whole picker, not
                            // on the text field.
                            this.picker.performClick();
                            return true;
                        }
                        return false;
                    case 32:
                        if (this.picker.isEnabled()) {
                            this.picker.performLongClick();
                            return true;
                        }
                        return false;
                    case 64:
                        if (this.accessibilityFocusedId == virtualViewId) {
                            return false;
                        }
                        this.accessibilityFocusedId = virtualViewId;
                        performIncrement(virtualViewId);
                        this.picker.inputText.invalidate();
                        return true;
                    case 128:
                        if (this.accessibilityFocusedId != virtualViewId) {
                            return false;
                        }
                        this.accessibilityFocusedId = Integer.MIN_VALUE;
                        performIncrement(virtualViewId);
                        this.picker.inputText.invalidate();
                        return true;
                    default:
                        // Actions not handled here are passed to the text field, so editing
                        // actions reach it directly.
                        return this.picker.inputText.performAccessibilityAction(action, arguments);
                }
            case 3:
                switch (action) {
                    case 16:
                        if (this.picker.isEnabled()) {
                            this.picker.changeValueByOne(false);
                            // Clicking id 3 steps down, the mirror of id 1's click.
                            performIncrement(virtualViewId);
                            return true;
                        }
                        return false;
                    case 64:
                        if (this.accessibilityFocusedId == virtualViewId) {
                            return false;
                        }
                        this.accessibilityFocusedId = virtualViewId;
                        performIncrement(virtualViewId);
                        // Id 3 redraws the top strip up to upperRegionBottom, the mirror of id 1's
                        // lower strip.
                        this.picker.invalidate(0, 0, this.picker.getRight(), this.picker.upperRegionBottom);
                        return true;
                    case 128:
                        if (this.accessibilityFocusedId != virtualViewId) {
                            return false;
                        }
                        this.accessibilityFocusedId = Integer.MIN_VALUE;
                        performIncrement(virtualViewId);
                        this.picker.invalidate(0, 0, this.picker.getRight(), this.picker.upperRegionBottom);
                        return true;
                    default:
                        return false;
                }
            default:
                // Ids outside -1 to 3 fall through to the superclass.
                return super.performAction(virtualViewId, action, arguments);
        }
    }

    // Reads the text of the adjacent value when that value exists; nothing else is done with it.
    public final void performIncrement(int virtualViewId) {
        switch (virtualViewId) {
            case 1:
                // Same room test as scroll forward, so no text is read when the value sits at
                // maxValue with wrapping off.
                if (this.picker.wrapSelectorWheel || this.picker.value < this.picker.maxValue) {
                    String nextValue = getNextValueText();
                }
                return;
            case 3:
                if (this.picker.wrapSelectorWheel || this.picker.value > this.picker.minValue) {
                    String previousValue = getPreviousValueText();
                }
                return;
            default:
                return;
        }
    }
}

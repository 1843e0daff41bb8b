/*
 * One accessibility delegate class serves several widgets: the kind number says what the target
 * object is and how each callback treats it, and a kind that a callback has no case for goes to
 * the superclass. The kinds in use are 0 CloseOnTouchDialog, 1 BottomSheetDragHandleView, 2
 * CheckableImageButton, 3 DrawerLayout, 4 MaterialButtonToggleGroup, 5 MaterialCalendar, 6
 * NavigationMenuItemView, 7 TextInputLayout and 8 ViewPager. Most cases first let the superclass
 * or the wrapped View.AccessibilityDelegate in k fill the event or node. They then adjust the
 * class name, checked state, scroll state, actions or text from the target's state.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

import launcher.novel.launcher.app.v2.R;

public final class MultiAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * Must match the type of target, since every case casts target without a check; a mismatch
     * throws ClassCastException when that case runs.
     */
    public final int kind;
    public final Object target;

    /**
     * General constructor; the caller is responsible for pairing kind with a target of the
     * matching type.
     */
    public MultiAccessibilityDelegate(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 3 for a DrawerLayout target.
     */
    public MultiAccessibilityDelegate(DrawerLayout target) {
        super();
        this.kind = 3;
        this.target = target;
        new Rect();
    }

    /**
     * Fixes kind 7 for a TextInputLayout target.
     */
    public MultiAccessibilityDelegate(TextInputLayout target) {
        super();
        this.kind = 7;
        this.target = target;
    }

    /**
     * For kind 3 an event of type 32 (TYPE_WINDOW_STATE_CHANGED) is reported as handled by
     * returning true. Every other event type goes straight to the wrapped delegate's
     * dispatchPopulateAccessibilityEvent, so the superclass's a is never reached for that kind.
     */
    @Override
    public final boolean a(View v, AccessibilityEvent event) {
        int kind = this.kind;
        switch(kind) {
            case 3: {
                DrawerLayout mDrawerLayout = (DrawerLayout) this.target;
                if(event.getEventType() == 32) {
                    event.getText();
                    View findDrawerWithGravity = mDrawerLayout.e();
                    if(findDrawerWithGravity != null) {
                        int gravity = mDrawerLayout.g(findDrawerWithGravity);
                        WeakHashMap viewMap = ViewCompat.a;
                        Gravity.getAbsoluteGravity(gravity, mDrawerLayout.getLayoutDirection());
                    }
                }
                else {
                    return this.k.dispatchPopulateAccessibilityEvent(v, event);
                }

                return true;
            }
        }

        return super.a(v, event);
    }

    /**
     * Adjusts an event after the superclass has filled it. Kind 2 copies the button's n flag into
     * the checked state, and kinds 3 and 8 replace the class name.
     */
    @Override
    public final void c(View v, AccessibilityEvent event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2: {
                super.c(v, event);
                CheckableImageButton button = (CheckableImageButton)target;
                boolean checked = button.n;
                event.setChecked(checked);
                return;
            }
            case 3: {
                String classNameString = "androidx.drawerlayout.widget.DrawerLayout";
                super.c(v, event);
                event.setClassName(classNameString);
                return;
            }
            case 8: {
                ViewPager mViewPager = (ViewPager)target;
                super.c(v, event);
                event.setClassName(ViewPager.class.getName());
                // The pager counts as scrollable only when it has an adapter and adapter.c() is
                // above 1; with no adapter the flag stays false.
                boolean scrollable = false;
                PagerAdapter adapter = mViewPager.o;
                if(adapter != null) {
                    int count = adapter.c();
                    scrollable = count > 1;
                }

                event.setScrollable(scrollable);
                // For a scroll event (0x1000, TYPE_VIEW_SCROLLED) the item count comes from
                // adapter.c(), and both the from and to index are p, so the event names a single
                // page.
                if(event.getEventType() == 0x1000 && mViewPager.o != null) {
                    event.setItemCount(mViewPager.o.c());
                    event.setFromIndex(mViewPager.p);
                    event.setToIndex(mViewPager.p);
                }

                return;
            }
        }

        super.c(v, event);
    }

    /**
     * Fills the node info for the target. Each case starts with the wrapped delegate's
     * onInitializeAccessibilityNodeInfo on the raw node and then overrides fields from the
     * target's state; kinds without a case use the superclass's d.
     */
    @Override
    public final void d(View v, AccessibilityNodeInfoCompat nodeInfo) {
        int kind = this.kind;
        Object target = this.target;
        View.AccessibilityDelegate delegate = this.k;
        switch(kind) {
            case 0: {
                AccessibilityNodeInfo info = nodeInfo.a;
                delegate.onInitializeAccessibilityNodeInfo(v, info);
                // The dismiss action (0x100000, ACTION_DISMISS) is added and the node marked
                // dismissable only while the dialog is cancelable, which matches case 0 of g,
                // since g cancels only then.
                if(((CloseOnTouchDialog)target).cancelable) {
                    nodeInfo.a(0x100000);
                    nodeInfo.a.setDismissable(true);
                    return;
                }

                nodeInfo.a.setDismissable(false);
                return;
            }
            case 2: {
                AccessibilityNodeInfo info = nodeInfo.a;
                delegate.onInitializeAccessibilityNodeInfo(v, info);
                CheckableImageButton button = (CheckableImageButton)target;
                // Checkable comes from the button's o flag and checked from its n flag.
                nodeInfo.a.setCheckable(button.o);
                nodeInfo.a.setChecked(button.n);
                return;
            }
            case 3: {
                int[] layoutAttrs = DrawerLayout.L;
                String classNameString = "androidx.drawerlayout.widget.DrawerLayout";
                AccessibilityNodeInfo info = nodeInfo.a;
                delegate.onInitializeAccessibilityNodeInfo(v, info);
                nodeInfo.k(classNameString);
                // The drawer node is never focusable or focused, and the two actions held in
                // AccessibilityActionCompat.e and f are removed from it.
                nodeInfo.a.setFocusable(false);
                nodeInfo.a.setFocused(false);
                ((AccessibilityNodeInfo)nodeInfo.a).removeAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionCompat.e.a);
                ((AccessibilityNodeInfo)nodeInfo.a).removeAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionCompat.f.a);
                return;
            }
            case 4: {
                AccessibilityNodeInfo info = nodeInfo.a;
                delegate.onInitializeAccessibilityNodeInfo(v, info);
                // itemIndex stays -1 when v is not a MaterialButton or is not found among the
                // group's children.
                int itemIndex = -1;
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup)target;
                int groupStyle = MaterialButtonToggleGroup.u;
                int visibleCount = 0;
                if(v instanceof MaterialButton) {
                    int visibleButtonIndex = 0;
                    while(true) {
                        if(visibleButtonIndex >= group.getChildCount()) {
                            break;
                        }

                        // Counts the children before v that are MaterialButtons and pass
                        // group.c(i); the count reached at v is its index. E.g. children A (c
                        // true), B (c false), then v give index 1.
                        if(group.getChildAt(visibleButtonIndex) == v) {
                            itemIndex = visibleCount;
                            break;
                        }

                        if((group.getChildAt(visibleButtonIndex) instanceof MaterialButton) && group.c(visibleButtonIndex)) {
                            ++visibleCount;
                        }

                        ++visibleButtonIndex;
                    }
                }

                // The index goes in as the third argument, beside 0, 1, 1, false and the button's
                // y flag.
                nodeInfo.l(ActionAdapter.obtainCollectionItemInfo(0, 1, itemIndex, 1, false, ((MaterialButton)v).y));
                return;
            }
            case 5: {
                delegate.onInitializeAccessibilityNodeInfo(v, nodeInfo.a);
                MaterialCalendar calendar = (MaterialCalendar)target;
                // Picks the year-selection string while w0 is visible (0 is View.VISIBLE) and the
                // day-selection string otherwise.
                nodeInfo.o(calendar.w0.getVisibility() == 0 ? calendar.x(R.string.mtrl_picker_toggle_to_year_selection)
                        : calendar.x(R.string.mtrl_picker_toggle_to_day_selection));
                return;
            }
            case 6: {
                AccessibilityNodeInfo info = nodeInfo.a;
                delegate.onInitializeAccessibilityNodeInfo(v, info);
                nodeInfo.a.setCheckable(((NavigationMenuItemView)target).H);
                return;
            }
            // Combines the field's input text, hint from h(), error from g(), counter overflow
            // text and counter description into the node's text, error, max length and label
            // links.
            case 7: {
                AccessibilityNodeInfo info = nodeInfo.a;
                delegate.onInitializeAccessibilityNodeInfo(v, info);
                TextInputLayout tyl = (TextInputLayout)target;
                EditText editText0 = tyl.n;
                CharSequence text = null;
                CharSequence inputText = editText0 == null ? null : editText0.getText();
                CharSequence hintText = tyl.h();
                CharSequence error = tyl.g();
                CharSequence counterOverflowDescription = null;
                // The overflow text B is used only while C is set, and the counter's content
                // description only while u and w are set and y exists.
                if(tyl.C && tyl.B != null) {
                    counterOverflowDescription = tyl.B;
                }

                int counterMaxLength = tyl.v;
                if(tyl.u && tyl.w && tyl.y != null) {
                    text = tyl.y.getContentDescription();
                }

                boolean isEmpty = TextUtils.isEmpty(inputText);
                boolean isEmpty1 = TextUtils.isEmpty(hintText);
                boolean hintExpanded = tyl.D0;
                boolean isEmpty2 = TextUtils.isEmpty(error);
                // An error counts as shown when either the error text or the counter description
                // is non-empty; the error text wins when both are set.
                boolean errorShown = !isEmpty2 || !TextUtils.isEmpty(text);
                CharSequence hint = isEmpty1 ? "" : hintText.toString();
                StartCompoundLayout textLabelHolder = tyl.l;
                View label = textLabelHolder.l;
                // A visible label view (0 is View.VISIBLE) is linked with setLabelFor and passed
                // to u; otherwise the holder's n view goes to u.
                if(label.getVisibility() == 0) {
                    nodeInfo.a.setLabelFor(((View)label));
                    nodeInfo.u(label);
                }
                else {
                    nodeInfo.u(textLabelHolder.n);
                }

                // Text priority: non-empty input first; else the hint, joined with the overflow
                // text when D0 is false (e.g. "Name, Too long"); else the overflow text alone.
                if(!isEmpty) {
                    nodeInfo.t(inputText);
                }
                else if(!TextUtils.isEmpty(((CharSequence)hint))) {
                    nodeInfo.t(hint);
                    if(!hintExpanded && counterOverflowDescription != null) {
                        nodeInfo.t(hint + ", " + counterOverflowDescription);
                    }
                }
                else if(counterOverflowDescription != null) {
                    nodeInfo.t(counterOverflowDescription);
                }

                // A non-empty hint goes to o on API 26 and above. Below that it goes to t, placed
                // after the input text when there is input, e.g. "Bob, Name".
                if(!TextUtils.isEmpty(((CharSequence)hint))) {
                    if(Build.VERSION.SDK_INT >= 26) {
                        nodeInfo.o(hint);
                    }
                    else {
                        if(!isEmpty) {
                            hint = inputText + ", " + hint;
                        }

                        nodeInfo.t(hint);
                    }

                    // s receives whether the input is empty.
                    nodeInfo.s(isEmpty);
                }

                // The max length is reported only when the input length equals v exactly;
                // otherwise -1 is set.
                int maxLength = -1;
                if(inputText != null && inputText.length() == counterMaxLength) {
                    maxLength = counterMaxLength;
                }

                nodeInfo.a.setMaxTextLength(maxLength);
                if(errorShown) {
                    if(isEmpty2) {
                        error = text;
                    }

                    nodeInfo.a.setError(error);
                }

                // The counter view y held by t, when present, is linked with setLabelFor.
                AppCompatTextView counterView = tyl.t.y;
                if(counterView != null) {
                    nodeInfo.a.setLabelFor(((View)counterView));
                }

                // Last, the node is handed to m.b().m.
                tyl.m.b().m(nodeInfo);
                return;
            }
            case 8: {
                String classNameString = ViewPager.class.getName();
                delegate.onInitializeAccessibilityNodeInfo(v, nodeInfo.a);
                nodeInfo.k(classNameString);
                boolean scrollable = false;
                ViewPager mViewPager = (ViewPager)target;
                PagerAdapter adapter = mViewPager.o;
                // Scrollable only with an adapter whose c() is above 1.
                if(adapter != null && adapter.c() > 1) {
                    scrollable = true;
                }

                nodeInfo.r(scrollable);
                // Forward scroll (0x1000, ACTION_SCROLL_FORWARD) is offered only if the pager can
                // scroll right (direction 1), and backward (0x2000) only if it can scroll left. g
                // carries out these same two actions.
                if(mViewPager.canScrollHorizontally(1)) {
                    nodeInfo.a(0x1000);
                }

                if(mViewPager.canScrollHorizontally(-1)) {
                    nodeInfo.a(0x2000);
                }

                return;
            }
        }

        super.d(v, nodeInfo);
    }

    /**
     * Runs after the superclass handles the event. For kind 1 a click event (type 1,
     * TYPE_VIEW_CLICKED) calls the handle's a(), and for kind 7 every event is passed on to
     * m.b().n.
     */
    @Override
    public final void e(View host, AccessibilityEvent event) {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 1: {
                super.e(host, event);
                if(event.getEventType() == 1) {
                    BottomSheetDragHandleView handleView = (BottomSheetDragHandleView)target;
                    int handleStyle = BottomSheetDragHandleView.w;
                    handleView.a();
                }

                return;
            }
            case 7: {
                super.e(host, event);
                ((TextInputLayout)target).m.b().n(event);
                return;
            }
        }

        super.e(host, event);
    }

    /**
     * For kind 3, a child's request to send an event goes straight to the wrapped delegate's
     * onRequestSendAccessibilityEvent and skips the superclass's f.
     */
    @Override
    public final boolean f(ViewGroup viewGroup, View child, AccessibilityEvent event) {
        int kind = this.kind;
        switch(kind) {
            case 3: {
                int[] layoutAttrs = DrawerLayout.L;
                return this.k.onRequestSendAccessibilityEvent(viewGroup, child, event);
            }
        }

        return super.f(viewGroup, child, event);
    }

    /**
     * Performs an accessibility action on the target and returns true when it was handled.
     */
    @Override
    public final boolean g(View view, int action, Bundle args) {
        int kind = this.kind;
        boolean handled = true;
        Object target = this.target;
        switch(kind) {
            case 0: {
                // Kind 0 handles only the dismiss action, and only while the dialog is cancelable,
                // by cancelling it and returning true; every other action goes to the superclass.
                if(action != 0x100000) {
                    return super.g(view, action, args);
                }
                else if(((CloseOnTouchDialog)target).cancelable) {
                    ((CloseOnTouchDialog)target).cancel();
                    return handled;
                }
                else {
                    return super.g(view, action, args);
                }
            }
            case 8: {
                ViewPager mViewPager = (ViewPager)target;
                // The superclass gets the first try. Only when it returns false does the pager
                // move itself: forward to page p + 1 or backward to p - 1, each only if it can
                // scroll that way, and otherwise it returns false. E.g. p = 2 with a backward
                // action calls x(1).
                if(!super.g(view, action, args)) {
                    if(action != 0x1000) {
                        if(action != 0x2000 || !mViewPager.canScrollHorizontally(-1)) {
                            return false;
                        }

                        mViewPager.x(mViewPager.p - 1);
                        return handled;
                    }
                    else {
                        if(!mViewPager.canScrollHorizontally(1)) {
                            return false;
                        }

                        mViewPager.x(mViewPager.p + 1);
                        return handled;
                    }
                }

                return handled;
            }
        }

        return super.g(view, action, args);
    }
}

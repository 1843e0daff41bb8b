package launcher.novel.launcher.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import launcher.novel.launcher.app.v2.R;

import unnamed.Insettable;

/**
 * A FrameLayout that hands the window insets to its children: an {@link Insettable} child takes
 * them itself, any other child gets them as extra margins unless its layout params say to ignore
 * them.
 */
public class InsettableFrameLayout extends FrameLayout implements ViewGroup.OnHierarchyChangeListener, Insettable {

    public final Rect insets = new Rect();

    public InsettableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(this);
    }

    public void setFrameLayoutChildInsets(View child, Rect newInsets, Rect oldInsets) {
        // The cast holds because checkLayoutParams admits only this class's LayoutParams.
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // An Insettable child handles insets itself, and its margins are left alone.
        if (child instanceof Insettable) {
            ((Insettable) child).setInsets(newInsets);
        } else if (!lp.ignoreInsets) {
            // The old insets are taken off first, so the margins hold exactly the new ones.
            lp.topMargin += (newInsets.top - oldInsets.top);
            lp.leftMargin += (newInsets.left - oldInsets.left);
            lp.rightMargin += (newInsets.right - oldInsets.right);
            lp.bottomMargin += (newInsets.bottom - oldInsets.bottom);
        }
        // Set even when nothing changed, which asks for a new layout.
        child.setLayoutParams(lp);
    }

    @Override
    public void setInsets(Rect insets) {
        // An unchanged inset would only add nothing, so it is skipped.
        if (insets.equals(this.insets)) {
            return;
        }
        // The children are updated before this.insets is replaced, since the old value is needed
        // for the difference.
        final int n = getChildCount();
        for (int i = 0; i < n; i++) {
            final View child = getChildAt(i);
            setFrameLayoutChildInsets(child, insets, this.insets);
        }
        // Copied into the field, so the caller's rect can change afterwards without effect.
        this.insets.set(insets);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public boolean ignoreInsets = false;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.InsettableFrameLayout_Layout);
            // ignoreInsets comes from the layout XML and defaults to false.
            ignoreInsets = a.getBoolean(R.styleable.InsettableFrameLayout_Layout_layout_ignoreInsets, false);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams lp) {
            super(lp);
        }
    }

    /**
     * Empty old insets mean the full current insets are added on top of the margins the child came
     * with.
     */
    @Override
    public void onChildViewAdded(View parent, View child) {
        // A child added after the insets were set still gets them.
        setFrameLayoutChildInsets(child, insets, new Rect());
    }

    /**
     * A removed child keeps the inset margins it was given.
     */
    @Override
    public void onChildViewRemoved(View parent, View child) {
    }

    /**
     * Hands the insets to the children of any view group, as an InsettableFrameLayout does.
     */
    public static void dispatchInsets(ViewGroup parent, Rect insets) {
        // Unlike setInsets, only Insettable children are told; other children get no margins and
        // no difference is taken.
        final int n = parent.getChildCount();
        for (int i = 0; i < n; i++) {
            final View child = parent.getChildAt(i);
            if (child instanceof Insettable) {
                ((Insettable) child).setInsets(insets);
            }
        }
    }
}

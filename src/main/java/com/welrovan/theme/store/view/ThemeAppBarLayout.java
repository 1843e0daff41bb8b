/*
 * A vertical LinearLayout for an app bar that takes its background from the app-bar style
 * attributes and passes window insets to a CallbackAdapter2. Children carry the nested
 * LayoutParams, which hold scroll flags and an optional interpolator read from XML. The check and
 * generate overrides convert any other params to that type, and onLayout relies on this when it
 * casts. After each layout it recomputes hasLiftableChild from the children's flags and refreshes
 * the drawable state when that value changes.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Objects;

import launcher.novel.launcher.app.v2.R;

import unnamed.CallbackAdapter2;
import unnamed.StringUtil;
import unnamed.ThemeStyleable;
import unnamed.ViewHelper;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public final class ThemeAppBarLayout extends LinearLayout {
    /** The window insets last applied while the layout fits system windows (null otherwise). */
    public androidx.core.view.WindowInsetsCompat lastInsets;

    public static final int defaultFlags = 0;
    public AppBarLayout.OnOffsetChangedListener offsetListener;
    public boolean hasLiftableChild;
    public int[] drawableStateBuffer;

    public ThemeAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ArrayList<>();
        this.drawableStateBuffer = new int[2];
        new ArrayList<>();
        // 1 is LinearLayout.VERTICAL.
        this.setOrientation(1);
        // BOUNDS makes the elevation shadow follow the view's rectangle.
        this.setOutlineProvider(ViewOutlineProvider.BOUNDS);

        // The ColorAppBarLayout style supplies any value the XML leaves out.
        TypedArray a = context.obtainStyledAttributes(attrs, ThemeStyleable.appBarLayout, defaultFlags, R.style.ColorAppBarLayout);
        // If attribute 0 is present but has no resource id, or loading it throws,
        // setBackground(null) clears any background.
        if (a.hasValue(0)) {
            Drawable d = null;
            try {
                int i = a.getResourceId(0, -1);
                if (i != -1) {
                    d = AppCompatResources.getDrawable(context, i);
                }
            } catch (Exception e) {
                d = null;
            }

            setBackground(d);
        }

        if (a.hasValue(2)) {
            a.getBoolean(2, false);
            this.requestLayout();
        }

        a.recycle();
        CallbackAdapter2 insetsCallback = new CallbackAdapter2(20, this);
        ViewCompat.setOnApplyWindowInsetsListener(this, insetsCallback);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // The null check covers calls made before the constructor body has assigned the buffer,
        // such as calls from the superclass constructor.
        if (this.drawableStateBuffer == null) {
            this.drawableStateBuffer = new int[2];
        }

        return super.onCreateDrawableState(extraSpace);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        this.getHeight();
    }

    @Override
    public final void onLayout(boolean changed, int layoutL, int layoutT, int layoutR, int layoutB) {
        super.onLayout(changed, layoutL, layoutT, layoutR, layoutB);

        int count;
        int i;
        boolean total = false;
        for (count = this.getChildCount(), i = 0; i < count; ++i) {
            View child = this.getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            LayoutParams params = (LayoutParams) lp;
            if (params.scrollInterpolator != null) {
                break;
            }
        }

        i = 0;

        for (count = this.getChildCount(); i < count; ++i) {
            View child = this.getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // The cast holds because checkLayoutParams rejects other types and
            // generateLayoutParams converts them when a child is added.
            LayoutParams params = (LayoutParams) lp;
            int flags = params.scrollFlags;
            // Bit value 1 must be set, together with value 2 or value 8; flags 3 qualifies, while
            // flags 1 or flags 8 alone do not.
            if ((flags & 1) == 1 && (flags & 10) != 0) {
                total = true;
                break;
            }
        }

        // Drawable state is refreshed only when the liftable result changes, not on every layout
        // pass.
        if (this.hasLiftableChild != total) {
            this.hasLiftableChild = total;
            this.refreshDrawableState();
        }

    }

    /**
     * LinearLayout.LayoutParams is tested first because it extends MarginLayoutParams; this keeps
     * weight and gravity, and otherwise at least the margins.
     */
    public static LayoutParams convertLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof LinearLayout.LayoutParams) {
            return new LayoutParams((LinearLayout.LayoutParams) lp);
        } else {
            return lp instanceof ViewGroup.MarginLayoutParams ? new LayoutParams((ViewGroup.MarginLayoutParams) lp) : new LayoutParams(lp);
        }
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public final LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        return new LayoutParams(-1, -2);
    }

    @Override
    public final LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // requireNonNull throws a NullPointerException instead of building params from a null
        // context.
        Context context = Objects.requireNonNull(this.getContext());
        return new LayoutParams(context, attrs);
    }

    @Override
    public final LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return convertLayoutParams(p);
    }

    public static final class LayoutParams extends LinearLayout.LayoutParams {
        public int scrollFlags;
        public Interpolator scrollInterpolator;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, ThemeStyleable.appBarLayoutParams);
            // Attribute 1 holds the scroll flags and defaults to 0; attribute 0 holds an optional
            // interpolator resource.
            scrollFlags = a.getInt(1, 0);
            if (a.hasValue(0)) {
                int res = a.getResourceId(0, 0);
                Interpolator interpolator = AnimationUtils.loadInterpolator(c, res);
                scrollInterpolator = interpolator;
            }

            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Params copied or created by size keep scrollFlags at 0 and the interpolator null, so
         * such children never count as liftable.
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(LinearLayout.LayoutParams source) {
            super(source);
        }
    }
}

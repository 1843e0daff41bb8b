/*
 * Lays children out on a fixed grid of equal cells, 200 by 250 by default with the two-argument
 * and three-argument constructors. onMeasure turns each child's cellX and cellY into a size and a
 * padded pixel offset stored in its LayoutParams. onLayout then shifts those offsets to centre the
 * grid horizontally, so it depends on a measure pass having run first. columns and rows give the
 * grid size when the width is AT_MOST.
 */
package com.welrovan.extra.hideapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.Assertions;
import unnamed.StringUtils;

public final class PageLayout extends ViewGroup {
    public int columns;
    public int rows;
    public int cellWidth;
    public int cellHeight;

    public PageLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        cellWidth = 200;
        cellHeight = 250;
    }

    public PageLayout(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        cellWidth = 200;
        cellHeight = 250;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int hPadding = paddingLeft + paddingRight;
        // Full grid width including horizontal padding, reused below as a scratch variable.
        int i2 = hPadding + columns * cellWidth;
        r = getMeasuredWidth();
        // Half of the leftover width centres the grid. Measured width 1000 with 4 columns of 200
        // and no padding gives a shift of 100. lp.x already includes the left padding.
        l = (r - i2) / 2;
        int childCount = getChildCount();
        int i = 0;
        while (i < childCount) {
            View child = getChildAt(i);
            // GONE children take no space and keep whatever bounds they had.
            if (child.getVisibility() != View.GONE) {
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                LayoutParams lp = (LayoutParams) layoutParams;

                i2 = lp.x + l;
                // Only the horizontal position gets the centring shift; lp.y is used as measured.
                child.layout(i2, lp.y, i2 + lp.width, lp.y + lp.height);
            }
            i++;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // A mode of 0 is UNSPECIFIED; if either dimension is UNSPECIFIED, measurement skips to the
        // failure call below.
        if (widthMode != 0 && heightMode != 0) {
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();

            // Integer.MIN_VALUE is AT_MOST. Then both width and height become the exact grid size.
            // An EXACTLY width keeps both spec sizes as given, even when the height is AT_MOST.
            if (widthMode == Integer.MIN_VALUE) {
                int w = paddingLeft + paddingRight;
                widthSpecSize = w + columns * cellWidth;
                heightSpecSize = paddingTop + paddingBottom + rows * cellHeight;
            }

            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = getChildAt(i);
                LayoutParams lp = (LayoutParams) v.getLayoutParams();

                int cw = cellWidth;
                int ch = cellHeight;
                int cx = lp.cellX;
                int cy = lp.cellY;

                // Each child fills its cell minus its margins, and its origin is the padding plus
                // whole cells plus the leading margin. For example, cellX 2 with cellWidth 200 and
                // no padding gives x = 400 + leftMargin.
                lp.width = cw - lp.leftMargin - lp.rightMargin;
                lp.height = ch - lp.topMargin - lp.bottomMargin;
                lp.x = paddingLeft + cx * cw + lp.leftMargin;
                lp.y = paddingTop + cy * ch + lp.topMargin;
                v.measure(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(widthSpecSize, heightSpecSize);
            return;
        }
        Assertions.fail("SimpleCellLayout cannot have UNSPECIFIED dimensions");
    }

    public PageLayout(Context ctx) {
        super(ctx);
    }

    /**
     * cellX and cellY are grid coordinates chosen by whoever adds the child. x and y are pixel
     * offsets written by onMeasure and read by onLayout.
     */
    public static final class LayoutParams extends MarginLayoutParams {
        public int cellX;
        public int cellY;
        public int x;
        public int y;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        @Override
        public final String toString() {
            // Formats the cell as "(cellX, cellY)", for example "(2, 1)".
            return StringUtils.concat("(", cellX, ", ", cellY, ")");
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }
}

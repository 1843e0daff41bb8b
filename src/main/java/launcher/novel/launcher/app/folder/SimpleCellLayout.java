/*
 * Shows one page of an app-picker grid. showPage takes a slice of allApps.apps sized
 * columnCount*rowCount and builds a checkable icon-and-title view for each app. Each view's
 * checked state comes from allApps.selectedComponents, and each child gets LayoutParams holding
 * its column and row. onMeasure turns those cells into exact child sizes and pixel positions
 * stored back in the params, and onLayout places children at those positions, shifted to center
 * the grid horizontally. onLayout relies on values written during onMeasure, so a child is placed
 * correctly only after a measure pass.
 */
package launcher.novel.launcher.app.folder;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Set;

import launcher.novel.launcher.app.FastBitmapDrawable;
import launcher.novel.launcher.app.PagedView;
import unnamed.DensityUtils;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.widget.CheckableTextView;

import unnamed.AppComponentHolder;
import unnamed.AppInfo;

public final class SimpleCellLayout extends ViewGroup implements PagedView.PagedChildContainer {
    /**
     * Read on every showPage for the app list and the selected set, and set as the click listener
     * of every item.
     */
    public SimpleAllAppsView allApps;
    /**
     * Pixel sizes from dimension resources; every child is sized to one cell minus its margins.
     */
    public int cellHeight;
    public int cellWidth;
    public int columnCount;
    public int rowCount;

    public SimpleCellLayout(Context context, SimpleAllAppsView apps) {
        super(context);
        allApps = apps;
        Resources res = context.getResources();
        cellWidth = res.getDimensionPixelSize(R.dimen.folder_select_cell_width);
        cellHeight = res.getDimensionPixelSize(R.dimen.folder_select_cell_height);

        // Phones get 4x4 in portrait and 4x2 in landscape; a tablet always gets 7x4, whatever the
        // orientation.
        boolean isLandscape = (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE);
        columnCount = 4;
        rowCount = isLandscape ? 2 : 4;

        if(getResources().getBoolean(R.bool.is_tablet)) {
            columnCount = 7;
            rowCount = 4;
        }

        AppComponentHolder.getInstance(context).iconCache.loadThemeSettings();
    }

    @Override
    public final void clearViews() {
        // removeAllViewsInLayout drops the children without itself requesting a new layout pass.
        this.removeAllViewsInLayout();
    }

    @Override
    public final int getItemCount() {
        return getChildCount();
    }

    /**
     * Pages are zero-based. With 4x4 cells, page 2 starts at index 32 and ends at min(48, size),
     * so 40 apps give indices 32..39 (two full rows). A page at or past the end of the list leaves
     * the grid empty.
     */
    public final void showPage(int page) {
        removeAllViewsInLayout();

        int cellsPerPage = columnCount * rowCount;
        int pageStart = page * cellsPerPage;

        List apps = allApps.apps;
        Set selected = allApps.selectedComponents;

        int pageEnd = Math.min(pageStart + cellsPerPage, apps.size());
        for (int i = pageStart; i < pageEnd; i++) {
            AppInfo app = (AppInfo) apps.get(i);
            CheckableTextView item = new CheckableTextView(getContext());

            Bitmap scaledIcon = app.iconBitmap;

            // Scale the icon to 48dp wide
            float s = DensityUtils.pxFromDp(48.0F, getContext().getResources().getDisplayMetrics())
                    / (float) app.iconBitmap.getWidth();
            Matrix m = new Matrix();
            m.postScale(s, s);
            scaledIcon = Bitmap.createBitmap(scaledIcon, 0, 0,
                    scaledIcon.getWidth(), scaledIcon.getHeight(), m, true);

            item.setCompoundDrawablesWithIntrinsicBounds(null,
                    new FastBitmapDrawable(scaledIcon), null, null);

            item.setText(app.title);

            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            item.setTextColor(AppsSelectActivity.titleTextColor);
            item.setOnClickListener(allApps);
            // An item starts checked only if its component is already in the shared selected set.
            item.setChecked(selected.contains(app.componentName));
            // The top padding is 20 raw pixels, not dp, so it does not scale with density.
            item.setPadding(0, 20, 0, 0);
            // The tag lets the click handler, allApps, get back the AppInfo of the tapped view.
            item.setTag(app);
            if (AppsSelectActivity.typeface != null) {
                item.setTypeface(AppsSelectActivity.typeface, AppsSelectActivity.typefaceStyle);
            }

            // Converts the index within the page to row-major cell coordinates. With 4 columns,
            // index 6 gives cellX 2, cellY 1. Since the index stays below columnCount*rowCount,
            // both values already fall inside the grid.
            int index = i - pageStart;
            int cellX = index % columnCount;
            int cellY = index / columnCount;

            LayoutParams lp = new LayoutParams(cellX, cellY);
            if (lp.cellX >= 0 && lp.cellX <= columnCount - 1 &&
                    lp.cellY >= 0 && lp.cellY <= rowCount - 1) {
                addView(item, lp);
            }
        }
    }

    @Override
    protected final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();

        final int cellWidth = this.cellWidth;
        final int cellGap = 0;

        final int paddingLeft = getPaddingLeft();
        final int right = paddingLeft + getPaddingRight();
        final int offset = 0;
        // Center the grid horizontally
        final int offsetX = (getMeasuredWidth() - (right + (cellWidth + cellGap) * columnCount - cellGap)) / 2 + offset;
        final int offsetY = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // GONE children are skipped here, though onMeasure still measures and positions them.
            if (child.getVisibility() != View.GONE) {
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();

                int childLeft = offsetX + lp.pixelX;
                int childTop = offsetY + lp.pixelY;
                int childRight = childLeft + lp.width;
                int childBottom = childTop + lp.height;
                child.layout(childLeft, childTop, childRight, childBottom);
            }
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize =  MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize =  MeasureSpec.getSize(heightMeasureSpec);

        // A bounded size is required in both directions; a parent passing UNSPECIFIED gets a
        // RuntimeException.
        if (widthSpecMode == MeasureSpec.UNSPECIFIED || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            throw new RuntimeException("SimpleCellLayout cannot have UNSPECIFIED dimensions");
        }

        final int cellWidth = this.cellWidth;
        final int cellHeight = this.cellHeight;

        final int shift = 0;
        final int cellGap = 0;
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingLeftRight = paddingLeft + getPaddingRight();
        final int paddingTopBottom = paddingTop + getPaddingBottom();

        // Only the width mode is checked. Under AT_MOST, both dimensions become the exact grid
        // size, e.g. 4x4 cells of 200x240 with no padding gives 800x960; otherwise the spec sizes
        // are kept.
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            widthSpecSize = paddingLeftRight + (cellWidth * columnCount) + (cellGap * (columnCount - 1));
            heightSpecSize = paddingTopBottom + (cellHeight * rowCount) + (cellGap * (rowCount - 1));
        }

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            final int cw = cellWidth;
            final int ch = cellHeight;

            final int cellX = lp.cellX;
            final int cellY = lp.cellY;
            
            lp.width = cw - lp.leftMargin - lp.rightMargin;
            lp.height = ch - lp.topMargin - lp.bottomMargin;

            // Example: cellX 2, cw 200, paddingLeft 16 gives blockX 416; pixelX then adds the left
            // margin.
            int blockX = ((cw + cellGap) * cellX) + paddingLeft + shift;
            int blockY = ((ch + cellGap) * cellY) + paddingTop;

            lp.pixelX = blockX + lp.leftMargin;
            lp.pixelY = blockY + lp.topMargin;

            // Children are forced to their computed cell size, whatever width and height they
            // asked for.
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
            int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);

            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize);
    }

    @Override
    public final void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (child != null) {
            Rect r = new Rect();
            child.getDrawingRect(r);
            requestRectangleOnScreen(r);
        }
    }

    /**
     * cellX and cellY are set by the caller. pixelX, pixelY, width and height are overwritten in
     * each onMeasure and read in onLayout.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public int cellX, cellY;

        int pixelX, pixelY;

        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        public LayoutParams(int cellX, int cellY) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        @Override
        public final String toString() {
            // Prints the cell, e.g. "(2, 1)".
            return "(" + this.cellX + ", " + this.cellY + ")";
        }
    }
}

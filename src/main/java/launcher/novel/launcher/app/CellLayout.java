package launcher.novel.launcher.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.novel.launcher.app.v2.R;

import unnamed.CellAnimationUpdater;
import unnamed.CellMetrics;
import unnamed.CellOccupancy;
import unnamed.ItemInfo;
import unnamed.OutlineAnimator;
import unnamed.ViewClickHandler;

/**
 * A grid of cells that holds the items of one page (or of the dock, a folder or a drawer page).
 * Its child container places each item at its cell; the layout keeps track of which cells are
 * taken, finds free cells, shows where a dragged item will land and moves items out of the way.
 */
public class CellLayout extends ViewGroup {

    /**
     * Container types, read from the containerType XML attribute. WORKSPACE is the default.
     */
    public static final int WORKSPACE = 0;
    public static final int HOTSEAT = 1;
    public static final int FOLDER = 2;
    public static final int DRAWER = 3;

    /**
     * Reorder modes. Only MODE_ON_DROP makes moves permanent in performReorder; every other mode
     * moves items to temporary cells.
     */
    public static final int MODE_DRAG_OVER = 1;
    public static final int MODE_ON_DROP = 2;
    public static final int MODE_ACCEPT_DROP = 4;

    /**
     * Duration of the moves that make room for a dragged item, in ms.
     */
    public static final int REORDER_ANIMATION_DURATION = 150;

    public final Launcher launcher;

    @ViewDebug.ExportedProperty(category = "launcher")
    public int cellWidth;
    @ViewDebug.ExportedProperty(category = "launcher")
    public int cellHeight;
    /**
     * -1 means no fixed size: onMeasure divides the available space between the cells instead.
     */
    public int fixedCellWidth = -1;
    public int fixedCellHeight = -1;

    @ViewDebug.ExportedProperty(category = "launcher")
    public int countX;
    @ViewDebug.ExportedProperty(category = "launcher")
    public int countY;

    public final int containerType;
    public final CellContainerLayout childContainer;
    public CellMetrics cellMetrics;

    /**
     * occupied tracks the real cells. tmpOccupied is a scratch grid for the temporary cells used
     * during a drag.
     */
    public CellOccupancy occupied;
    public CellOccupancy tmpOccupied;

    public final int[] tmpPoint = new int[2];
    public final int[] tempLocation = new int[2];
    public final Rect tempRect = new Rect();

    public final ArrayList<View> intersectingViews = new ArrayList<>();
    /**
     * Holds at most one running move per item, keyed by its params. A new move cancels the old one
     * first.
     */
    public final HashMap<LayoutParams, Animator> reorderAnimators = new HashMap<>();
    /** Progress bars of items that are being installed on this page. */
    public final ArrayList progressTrackers = new ArrayList();

    // These are temporary variables to prevent having to allocate a new object just to
    // return an (x, y) value from helper functions. Do NOT use them to maintain other state.
    public final int[] tmpXY = new int[2];

    public Drawable background;
    public float backgroundAlpha;
    /** A highlight of the whole page that fades out after a page change. */
    public float highlightAlpha;
    public boolean isDragOverlapping = false;

    /** How far a folder preview grows while an item is dragged over it. */
    public float previewMagnitude = 1f;

    // When a drag operation is in progress, holds the nearest cell to the touch point
    public final int[] dragCell = new int[2];
    /**
     * Four outlines are used in a ring. The previous outline fades out while the next one fades
     * in, which leaves a trail.
     */
    public final Rect[] dragOutlines = new Rect[4];
    public final float[] dragOutlineAlphas = new float[dragOutlines.length];
    public final OutlineAnimator[] dragOutlineAnims = new OutlineAnimator[dragOutlines.length];
    public int dragOutlineCurrent = 0;
    public final Paint dragOutlinePaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /**
     * Set when a drop moved items into new cells for good. Callers read it and clear it.
     */
    public boolean itemPlacementDirty = false;
    public View.OnTouchListener interceptTouchListener;
    /** The button that deletes this desktop page in the edit mode; made when first shown. */
    public View deleteButton;

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CellLayout, defStyle, 0);
        containerType = a.getInteger(R.styleable.CellLayout_containerType, WORKSPACE);
        a.recycle();

        // A ViewGroup usually does not draw, but CellLayout needs to draw a rectangle to show
        // the user where a dragged item will land when dropped.
        setWillNotDraw(false);
        setClipToPadding(false);
        launcher = findLauncher(context);

        // Without a launcher or a device profile (for example, in a preview) the grid falls back
        // to 4 x 5 and cellMetrics stays null.
        if (launcher != null && launcher.deviceProfile != null) {
            countX = launcher.deviceProfile.grid.numColumns;
            countY = launcher.deviceProfile.grid.numRows;
            cellMetrics = launcher.deviceProfile.cellMetrics;
        } else {
            countX = 4;
            countY = 5;
        }
        // -1 until onMeasure or setCellDimensions sets a real size.
        cellWidth = cellHeight = -1;
        occupied = new CellOccupancy(countX, countY);
        tmpOccupied = new CellOccupancy(countX, countY);

        Resources res = getResources();
        background = res.getDrawable(R.drawable.bg_celllayout);
        background.setCallback(this);
        // backgroundAlpha is still 0 here, so the background starts hidden.
        background.setAlpha((int) (backgroundAlpha * 255));

        for (int i = 0; i < dragOutlines.length; i++) {
            dragOutlines[i] = new Rect(-1, -1, -1, -1);
        }
        dragOutlinePaint.setColor(getResources().getColor(R.color.outline_color));

        // When dragging things around the home screens, we show a green outline of where the
        // item will land. The outlines gradually fade out, leaving a trail behind the drag path.
        final int duration = res.getInteger(R.integer.config_dragOutlineFadeTime);
        final float fromAlphaValue = 0;
        // An alpha on the 0 to 255 scale, because onDraw passes it to the paint directly.
        final float toAlphaValue = (float) res.getInteger(R.integer.config_dragOutlineMaxAlpha);

        for (int i = 0; i < dragOutlineAnims.length; i++) {
            final OutlineAnimator anim = new OutlineAnimator(this, duration, fromAlphaValue, toAlphaValue);
            anim.getAnimator().setInterpolator(new DecelerateInterpolator(2.5f));
            anim.getAnimator().addUpdateListener(new CellAnimationUpdater(this, anim, i));
            // The animation holds a reference to the drag outline bitmap as long is it's
            // running. This way the bitmap can be GCed when the animations are complete.
            anim.getAnimator().addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The bitmap is dropped only when the fade ended fully out at 0. An outline
                    // that ended faded in keeps drawing its bitmap.
                    if ((Float) ((ValueAnimator) animation).getAnimatedValue() == 0f) {
                        anim.tag = null;
                    }
                }
            });
            dragOutlineAnims[i] = anim;
        }

        childContainer = new CellContainerLayout(context, containerType);
        // The sizes are -1 at this point; the container gets real ones once onMeasure works them
        // out.
        childContainer.setCellCoordinates(cellWidth, cellHeight, countX);
        addView(childContainer);
    }

    /**
     * The launcher the view lives in, or null when it is shown by another activity (a settings
     * preview).
     */
    public static Launcher findLauncher(Context context) {
        // Unwraps wrappers such as theme wrappers until a Launcher, or a context that is not a
        // wrapper, is reached.
        while (!(context instanceof Launcher) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Launcher ? (Launcher) context : null;
    }

    // ---- grid size ----

    /**
     * Sets fixed cell sizes; the layout then measures itself to the grid.
     */
    public void setCellDimensions(int width, int height) {
        // Both sizes above 0 make onMeasure size the layout to the grid whenever the parent's size
        // is not exact.
        fixedCellWidth = cellWidth = width;
        fixedCellHeight = cellHeight = height;
        childContainer.setCellCoordinates(cellWidth, cellHeight, countX);
    }

    public void setGridSize(int x, int y) {
        countX = x;
        countY = y;
        // The new grids are empty, so children placed before this call are no longer marked and
        // must be marked again.
        occupied = new CellOccupancy(countX, countY);
        tmpOccupied = new CellOccupancy(countX, countY);
        childContainer.setCellCoordinates(cellWidth, cellHeight, countX);
        requestLayout();
    }

    public int getCountX() {
        return countX;
    }

    public int getCountY() {
        return countY;
    }

    public CellContainerLayout getShortcutsAndWidgets() {
        return childContainer;
    }

    public int getDesiredWidth() {
        // For example, 4 columns of 100 px with 8 px padding on each side give 416.
        return getPaddingLeft() + getPaddingRight() + (countX * cellWidth);
    }

    public int getDesiredHeight() {
        return getPaddingTop() + getPaddingBottom() + (countY * cellHeight);
    }

    /**
     * The height the grid needs for the given number of items, row by row.
     */
    public int getContentHeight(int count) {
        // Rounds up, so 9 items in 4 columns need 3 rows. 0 items still get one row.
        int rows = countX <= 0 ? 0 : (count + countX - 1) / countX;
        return getPaddingTop() + getPaddingBottom() + Math.max(1, rows) * cellHeight;
    }

    public int getUnusedHorizontalSpace() {
        // The part of the width the cells do not fill. It is negative when the grid is wider than
        // the measured space.
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - (countX * cellWidth);
    }

    // ---- measure, layout, draw ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSize = widthSize - (getPaddingLeft() + getPaddingRight());
        int childHeightSize = heightSize - (getPaddingTop() + getPaddingBottom());

        // If either size is not fixed, the cells split the space evenly and any remainder is left
        // unused. For example, 1003 px across 4 columns gives cells of 250 px with 3 px unused.
        if (fixedCellWidth < 0 || fixedCellHeight < 0) {
            int cw = countX <= 0 ? 0 : childWidthSize / countX;
            int ch = countY <= 0 ? 0 : childHeightSize / countY;
            if (cw != cellWidth || ch != cellHeight) {
                cellWidth = cw;
                cellHeight = ch;
                childContainer.setCellCoordinates(cellWidth, cellHeight, countX);
            }
        }

        int newWidth = childWidthSize;
        int newHeight = childHeightSize;
        // This uses > 0 where the check above uses < 0. A fixed size of 0 therefore neither
        // recomputes the cells nor sizes the layout to the grid.
        boolean fixed = fixedCellWidth > 0 && fixedCellHeight > 0;
        // When both specs are EXACTLY, the parent's size wins even with fixed cells.
        if (fixed && (widthSpecMode != MeasureSpec.EXACTLY || heightSpecMode != MeasureSpec.EXACTLY)) {
            // With fixed cells the grid decides its size, within what the parent allows.
            newWidth = countX * cellWidth;
            newHeight = countY * cellHeight;
            if (widthSpecMode == MeasureSpec.AT_MOST) {
                newWidth = Math.min(newWidth, childWidthSize);
            }
            if (heightSpecMode == MeasureSpec.AT_MOST) {
                newHeight = Math.min(newHeight, childHeightSize);
            }
            widthSize = newWidth + getPaddingLeft() + getPaddingRight();
            heightSize = newHeight + getPaddingTop() + getPaddingBottom();
        }

        // Clamped to 0 because padding larger than the given size would otherwise give a negative
        // spec size.
        childContainer.measure(
                MeasureSpec.makeMeasureSpec(Math.max(0, newWidth), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, newHeight), MeasureSpec.EXACTLY));
        if (deleteButton != null) {
            int size = MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.edit_page_delete_button_size), MeasureSpec.EXACTLY);
            deleteButton.measure(size, size);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // Unused space is split between both sides. For example, 4 px unused moves each edge
        // inward by 2 px.
        left += (int) Math.ceil(getUnusedHorizontalSpace() / 2f);
        int right = r - l - getPaddingRight();
        right -= (int) Math.ceil(getUnusedHorizontalSpace() / 2f);

        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();

        // The background covers the page with its padding.
        background.setBounds(0, 0, r - l, b - t);
        childContainer.layout(left, top, right, bottom);
        if (deleteButton != null) {
            // In the top end corner of the page.
            deleteButton.layout(right - deleteButton.getMeasuredWidth(), top, right, top + deleteButton.getMeasuredHeight());
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // The background's callback is this view, so it must be recognized here for its
        // invalidations to redraw the page.
        return super.verifyDrawable(who) || (who == background);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background is drawn while it is faded in: during a drag over the page, while the
        // pages change, or when the page is highlighted.
        float alpha = Math.max(backgroundAlpha, highlightAlpha);
        // Alpha values 0 to 1 are scaled to 0 to 255 for the drawable.
        if (alpha > 0.0f) {
            background.setAlpha((int) (alpha * 255));
            background.draw(canvas);
        }

        final Paint paint = dragOutlinePaint;
        for (int i = 0; i < dragOutlines.length; i++) {
            final float outlineAlpha = dragOutlineAlphas[i];
            if (outlineAlpha > 0) {
                final Bitmap b = (Bitmap) dragOutlineAnims[i].tag;
                // Adding .5 rounds to the nearest value instead of truncating.
                paint.setAlpha((int) (outlineAlpha + .5f));
                if (b != null) {
                    canvas.drawBitmap(b, null, dragOutlines[i], paint);
                } else {
                    canvas.drawRect(dragOutlines[i], paint);
                }
            }
        }
    }

    public float getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public void setBackgroundAlpha(float alpha) {
        // Nothing is redrawn when the alpha does not change.
        if (backgroundAlpha != alpha) {
            backgroundAlpha = alpha;
            invalidate();
        }
    }

    /**
     * Replaces the drawable drawn behind the page while it is faded in.
     */
    public void setCellBackground(Drawable drawable) {
        if (background != null) {
            // Detaching the old drawable's callback stops it from invalidating this view.
            background.setCallback(null);
        }
        background = drawable;
        background.setCallback(this);
        // Sized from the current size; onLayout sets the bounds again on each layout.
        background.setBounds(0, 0, getWidth(), getHeight());
        invalidate();
    }

    /**
     * Shows or hides the button that deletes this page (ViewClickHandler kind 2) in the edit mode.
     */
    public void setDeleteButtonVisible(boolean visible) {
        // The button is made only once, the first time it is shown. After that it is only hidden
        // with GONE.
        if (deleteButton == null && visible) {
            ImageView button = new ImageView(getContext());
            button.setImageResource(R.drawable.ic_option_delete);
            button.setContentDescription(getResources().getString(R.string.delete_screen));
            button.setOnClickListener(new ViewClickHandler(2, this));
            deleteButton = button;
            // Added to this layout itself, not to the cell container, so it is not a cell item and
            // is measured and laid out on its own.
            addView(button);
        }
        if (deleteButton != null) {
            deleteButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setIsDragOverlapping(boolean isDragOverlapping) {
        if (this.isDragOverlapping != isDragOverlapping) {
            this.isDragOverlapping = isDragOverlapping;
            // Shown fully while a drag overlaps the page, and hidden otherwise.
            setBackgroundAlpha(isDragOverlapping ? 1f : 0f);
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Children show their pressed state at once rather than after a delay.
        return false;
    }

    @Override
    public void cancelLongPress() {
        super.cancelLongPress();
        // Cancel long press for all children
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            child.cancelLongPress();
        }
    }

    public void setOnInterceptTouchListener(View.OnTouchListener listener) {
        interceptTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a listener this layout never intercepts touches.
        return interceptTouchListener != null && interceptTouchListener.onTouch(this, ev);
    }

    // ---- children ----

    /**
     * Adds the view at its cell. Returns false when the cell is outside the grid.
     */
    public boolean addViewToCellLayout(View child, int index, LayoutParams params, boolean markCells) {
        final LayoutParams lp = params;

        // Hotseat icons - remove text
        if (child instanceof BubbleTextView && containerType == HOTSEAT) {
            BubbleTextView bubbleChild = (BubbleTextView) child;
            bubbleChild.setTextVisibility(false);
        }

        // A view may arrive scaled; it always starts at full size here.
        child.setScaleX(1f);
        child.setScaleY(1f);

        // Generate an id for each view, this assumes we have at most 256x256 cells
        // per workspace screen
        if (lp.cellX >= 0 && lp.cellX <= countX - 1 && lp.cellY >= 0 && lp.cellY <= countY - 1) {
            // If the horizontal or vertical span is set to -1, it is taken to
            // mean that it spans the extent of the CellLayout
            if (lp.cellHSpan < 0) {
                lp.cellHSpan = countX;
            }
            if (lp.cellVSpan < 0) {
                lp.cellVSpan = countY;
            }

            // The view's id is set to the index it was given.
            child.setId(index);
            // The index is capped at the child count, so a large index appends; -1 stays -1, which
            // also appends.
            childContainer.addView(child, Math.min(index, childContainer.getChildCount()), lp);

            // With markCells false the caller must mark the cells.
            if (markCells) {
                markCellsAsOccupiedForView(child);
            }

            return true;
        }
        return false;
    }

    @Override
    public void removeAllViews() {
        // The whole grid is reset, so no per-view unmarking is needed.
        occupied = new CellOccupancy(countX, countY);
        childContainer.removeAllViews();
    }

    @Override
    public void removeAllViewsInLayout() {
        // Does nothing when there are no children.
        if (childContainer.getChildCount() > 0) {
            occupied = new CellOccupancy(countX, countY);
            childContainer.removeAllViewsInLayout();
        }
    }

    @Override
    public void removeView(View view) {
        // Cells must be freed before removal: once the view's parent is no longer the container,
        // unmarking does nothing and the cells would stay taken.
        markCellsAsUnoccupiedForView(view);
        childContainer.removeView(view);
    }

    @Override
    public void removeViewAt(int index) {
        // Same order as removeView: free the cells while the view is still attached.
        markCellsAsUnoccupiedForView(childContainer.getChildAt(index));
        childContainer.removeViewAt(index);
    }

    @Override
    public void removeViewInLayout(View view) {
        markCellsAsUnoccupiedForView(view);
        childContainer.removeViewInLayout(view);
    }

    @Override
    public void removeViews(int start, int count) {
        for (int i = start; i < start + count; i++) {
            // The cells of every view in the range are freed before any of them is removed.
            markCellsAsUnoccupiedForView(childContainer.getChildAt(i));
        }
        childContainer.removeViews(start, count);
    }

    @Override
    public void removeViewsInLayout(int start, int count) {
        for (int i = start; i < start + count; i++) {
            markCellsAsUnoccupiedForView(childContainer.getChildAt(i));
        }
        childContainer.removeViewsInLayout(start, count);
    }

    /**
     * Takes the icons off this page and returns them, so that another page can take them in.
     */
    public ArrayList<BubbleTextView> detachIcons() {
        ArrayList<BubbleTextView> icons = new ArrayList<>();
        // Walking backwards and inserting at the front keeps the container's order. All icons are
        // collected before any is removed, so removals do not shift the indices being walked.
        for (int i = childContainer.getChildCount() - 1; i >= 0; i--) {
            View child = childContainer.getChildAt(i);
            if (child instanceof BubbleTextView) {
                icons.add(0, (BubbleTextView) child);
            }
        }
        for (View icon : icons) {
            // removeView also frees each icon's cells.
            removeView(icon);
        }
        return icons;
    }

    public View getChildAtCell(int x, int y) {
        return childContainer.findViewAtCell(x, y);
    }

    public boolean isOccupied(int x, int y) {
        // Cells outside the grid throw instead of returning false.
        if (x < countX && y < countY && x >= 0 && y >= 0) {
            return occupied.occupied[x][y];
        } else {
            throw new RuntimeException("Position exceeds the bound of this CellLayout");
        }
    }

    public void markCellsForView(View view) {
        markCellsAsOccupiedForView(view);
    }

    public void markCellsAsOccupiedForView(View view) {
        // Does nothing for null and for views that are not in this layout's container, including
        // views that were already removed.
        if (view == null || view.getParent() != childContainer) {
            return;
        }
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        occupied.setRegion(true, lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan);
    }

    public void markCellsAsUnoccupiedForView(View view) {
        if (view == null || view.getParent() != childContainer) {
            return;
        }
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        occupied.setRegion(false, lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan);
    }

    // ---- cells and points ----

    /**
     * Given a point, return the cell that strictly encloses that point
     *
     * @param x X coordinate of the point
     * @param y Y coordinate of the point
     * @param result Array of 2 ints to hold the x and y coordinate of the cell
     */
    public void pointToCellExact(int x, int y, int[] result) {
        final int hStartPadding = getPaddingLeft();
        final int vStartPadding = getPaddingTop();

        // For example, 10 px padding, 100 px cells and x = 255 give (255 - 10) / 100 = 2. A cell
        // size of 0 or less, as before the first measure, gives 0.
        result[0] = cellWidth <= 0 ? 0 : (x - hStartPadding) / cellWidth;
        result[1] = cellHeight <= 0 ? 0 : (y - vStartPadding) / cellHeight;

        final int xAxis = countX;
        final int yAxis = countY;

        // Points outside the grid map to the nearest edge cell.
        if (result[0] < 0) result[0] = 0;
        if (result[0] >= xAxis) result[0] = xAxis - 1;
        if (result[1] < 0) result[1] = 0;
        if (result[1] >= yAxis) result[1] = yAxis - 1;
    }

    /**
     * Given a cell coordinate, return the point that represents the upper left corner of that
     * cell
     */
    public void cellToPoint(int cellX, int cellY, int[] result) {
        final int hStartPadding = getPaddingLeft();
        final int vStartPadding = getPaddingTop();

        // Not clamped: a cell outside the grid gives a point outside the grid.
        result[0] = hStartPadding + cellX * cellWidth;
        result[1] = vStartPadding + cellY * cellHeight;
    }

    /**
     * Given a cell coordinate, return the point that represents the center of the cell
     */
    public void cellToCenterPoint(int cellX, int cellY, int[] result) {
        regionToCenterPoint(cellX, cellY, 1, 1, result);
    }

    /**
     * Given a cell coordinate and span return the point that represents the center of the region
     */
    public void regionToCenterPoint(int cellX, int cellY, int spanX, int spanY, int[] result) {
        final int hStartPadding = getPaddingLeft();
        final int vStartPadding = getPaddingTop();
        // For example, cell 1 with span 2, 100 px cells and 10 px padding gives 10 + 100 + 100 =
        // 210.
        result[0] = hStartPadding + cellX * cellWidth + (spanX * cellWidth) / 2;
        result[1] = vStartPadding + cellY * cellHeight + (spanY * cellHeight) / 2;
    }

    public void cellToRect(int cellX, int cellY, int cellHSpan, int cellVSpan, Rect resultRect) {
        final int cellWidth = this.cellWidth;
        final int cellHeight = this.cellHeight;

        final int hStartPadding = getPaddingLeft();
        final int vStartPadding = getPaddingTop();

        int x = hStartPadding + cellX * cellWidth;
        int y = vStartPadding + cellY * cellHeight;

        // Right and bottom are exclusive. A span of 0 gives an empty rect.
        resultRect.set(x, y, x + cellHSpan * cellWidth, y + cellVSpan * cellHeight);
    }

    public float getDistanceFromCell(float x, float y, int[] cell) {
        cellToCenterPoint(cell[0], cell[1], tmpPoint);
        // The distance in pixels from the point to the cell's center.
        return (float) Math.hypot(x - tmpPoint[0], y - tmpPoint[1]);
    }

    /**
     * The cell of the item with the given rank, filling the grid row by row.
     */
    public int[] getCellForRank(int[] out, int rank) {
        int[] result = out == null ? new int[2] : out;
        // At least one column, so a grid with countX 0 does not divide by zero. For example, rank
        // 9 with 4 columns gives cell (1, 2).
        int columns = Math.max(1, countX);
        result[0] = rank % columns;
        result[1] = rank / columns;
        return result;
    }

    /**
     * Finds the first free area of the given span, row by row. Returns false when none fits.
     */
    public boolean findCellForSpan(int spanX, int spanY, int[] cellXY) {
        // Scans row by row, so the top-most row wins and, within it, the left-most cell.
        for (int y = 0; y + spanY <= countY; y++) {
            for (int x = 0; x + spanX <= countX; x++) {
                if (occupied.isRegionFree(x, y, spanX, spanY)) {
                    cellXY[0] = x;
                    cellXY[1] = y;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Find a vacant area that will fit the given bounds nearest the requested
     * cell location. Uses Euclidean distance to score multiple vacant areas.
     */
    public int[] findNearestVacantArea(int pixelX, int pixelY, int spanX, int spanY, int[] result) {
        // With ignoreOccupied false, only free cells count; the 5-argument overload accepts taken
        // cells.
        return findNearestArea(pixelX, pixelY, spanX, spanY, spanX, spanY, false, result, null);
    }

    public int[] findNearestArea(int pixelX, int pixelY, int spanX, int spanY, int[] result) {
        return findNearestArea(pixelX, pixelY, spanX, spanY, spanX, spanY, true, result, null);
    }

    /**
     * Find a vacant area that will fit the given bounds nearest the requested
     * cell location. Uses Euclidean distance to score multiple vacant areas.
     *
     * @param pixelX The X location at which you want to search for a vacant area.
     * @param pixelY The Y location at which you want to search for a vacant area.
     * @param minSpanX The minimum horizontal span required
     * @param minSpanY The minimum vertical span required
     * @param spanX Horizontal span of the object.
     * @param spanY Vertical span of the object.
     * @param ignoreOccupied If true, the result can be an occupied cell
     * @param result Array in which to place the result, or null (in which case a new array will
     *        be allocated)
     * @return The X, Y cell of a vacant area that can contain this object,
     *         nearest the requested location.
     */
    public int[] findNearestArea(int pixelX, int pixelY, int minSpanX, int minSpanY, int spanX,
                                 int spanY, boolean ignoreOccupied, int[] result, int[] resultSpan) {
        // For items with a spanX / spanY > 1, the passed in point (pixelX, pixelY) corresponds
        // to the center of the item, but we are searching based on the top-left cell, so
        // we translate the point over to correspond to the top-left.
        pixelX -= cellWidth * (spanX - 1) / 2f;
        pixelY -= cellHeight * (spanY - 1) / 2f;

        // Keep track of best-scoring drop area
        final int[] bestXY = result != null ? result : new int[2];
        double bestDistance = Double.MAX_VALUE;
        final Rect bestRect = new Rect(-1, -1, -1, -1);

        final int countX = this.countX;
        final int countY = this.countY;

        // Invalid spans return bestXY as it came in. An array created here reads 0, 0, not -1, -1.
        if (minSpanX <= 0 || minSpanY <= 0 || spanX <= 0 || spanY <= 0
                || spanX < minSpanX || spanY < minSpanY) {
            return bestXY;
        }

        // Only top-left cells where the minimum span still fits inside the grid are tried.
        for (int y = 0; y < countY - (minSpanY - 1); y++) {
            inner:
            for (int x = 0; x < countX - (minSpanX - 1); x++) {
                int ySize = -1;
                int xSize = -1;
                if (ignoreOccupied) {
                    // When occupancy is ignored, the span is clipped at the grid's edge.
                    xSize = Math.min(spanX, countX - x);
                    ySize = Math.min(spanY, countY - y);
                } else {
                    // First, let's see if this thing fits anywhere
                    for (int i = 0; i < minSpanX; i++) {
                        for (int j = 0; j < minSpanY; j++) {
                            if (occupied.occupied[x + i][y + j]) {
                                continue inner;
                            }
                        }
                    }
                    xSize = minSpanX;
                    ySize = minSpanY;

                    // We know that the item will fit at _some_ acceptable size, now let's see
                    // how big we can make it. We'll alternate between incrementing x and y
                    // spans until we hit a limit.
                    boolean incX = true;
                    boolean hitMaxX = xSize >= spanX;
                    boolean hitMaxY = ySize >= spanY;
                    while (!(hitMaxX && hitMaxY)) {
                        if (incX && !hitMaxX) {
                            for (int j = 0; j < ySize; j++) {
                                // The next column is outside the grid, or one of its cells in the
                                // current rows is taken.
                                if (x + xSize > countX - 1 || occupied.occupied[x + xSize][y + j]) {
                                    // We can't move out horizontally
                                    hitMaxX = true;
                                }
                            }
                            if (!hitMaxX) {
                                xSize++;
                            }
                        } else if (!hitMaxY) {
                            for (int i = 0; i < xSize; i++) {
                                if (y + ySize > countY - 1 || occupied.occupied[x + i][y + ySize]) {
                                    // We can't move out vertically
                                    hitMaxY = true;
                                }
                            }
                            if (!hitMaxY) {
                                ySize++;
                            }
                        }
                        hitMaxX |= xSize >= spanX;
                        hitMaxY |= ySize >= spanY;
                        // Alternates between growing the width and the height, so free space grows
                        // the area in both directions.
                        incX = !incX;
                    }
                }
                // tmpXY is shared scratch and is valid only until the next call.
                final int[] cellXY = tmpXY;
                cellToCenterPoint(x, y, cellXY);

                double distance = Math.hypot(cellXY[0] - pixelX, cellXY[1] - pixelY);

                // <= lets a later cell in the scan win a tie, so the lower or further-right cell
                // is chosen.
                if (distance <= bestDistance) {
                    bestDistance = distance;
                    bestXY[0] = x;
                    bestXY[1] = y;
                    if (resultSpan != null) {
                        resultSpan[0] = xSize;
                        resultSpan[1] = ySize;
                    }
                    bestRect.set(x, y, x + xSize, y + ySize);
                }
            }
        }

        // Return -1, -1 if no suitable location found
        if (bestDistance == Double.MAX_VALUE) {
            bestXY[0] = -1;
            bestXY[1] = -1;
        }
        return bestXY;
    }

    // ---- animating children ----

    /**
     * Moves the child to the given cell, animated. A permanent move changes its cell; an
     * adjustOccupied move also moves its place in the occupancy. Returns false when the child is
     * not on this layout or the cell is taken.
     */
    public boolean animateChildToPosition(final View child, int cellX, int cellY, int duration,
                                          int delay, boolean permanent, boolean adjustOccupied) {
        CellContainerLayout clc = childContainer;

        // A view that is not in this layout returns false and changes nothing.
        if (child == null || clc.indexOfChild(child) == -1) {
            return false;
        }
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        final ItemInfo info = child.getTag() instanceof ItemInfo ? (ItemInfo) child.getTag() : null;

        // We cancel any existing animations
        if (reorderAnimators.containsKey(lp)) {
            // Cancelled before lp.x and lp.y are read, so the new move starts from wherever the
            // interrupted one stopped.
            reorderAnimators.get(lp).cancel();
            reorderAnimators.remove(lp);
        }

        final int oldX = lp.x;
        final int oldY = lp.y;
        // The old region is cleared using the cell before it is updated below. A permanent move
        // edits occupied; a temporary one edits tmpOccupied.
        if (adjustOccupied) {
            CellOccupancy occ = permanent ? occupied : tmpOccupied;
            occ.setRegion(false, lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan);
            occ.setRegion(true, cellX, cellY, lp.cellHSpan, lp.cellVSpan);
        }
        // setup computes x and y only while the item is locked. The item is locked just long
        // enough to learn the target position, then unlocked so the animator controls x and y.
        lp.isLockedToGrid = true;
        if (permanent) {
            lp.cellX = cellX;
            lp.cellY = cellY;
            if (info != null) {
                info.cellX = cellX;
                info.cellY = cellY;
            }
        } else {
            lp.tmpCellX = cellX;
            lp.tmpCellY = cellY;
        }
        clc.setupLp(child);
        lp.isLockedToGrid = false;
        final int newX = lp.x;
        final int newY = lp.y;

        // The view is put back at its old position so the animation starts there.
        lp.x = oldX;
        lp.y = oldY;

        // Exit early if we're not actually moving the view
        if (oldX == newX && oldY == newY) {
            // Nothing will animate, so the item is locked again here.
            lp.isLockedToGrid = true;
            return true;
        }

        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(duration);
        // Registered before the start, so a later move can cancel it even during the start delay.
        reorderAnimators.put(lp, va);

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // For example, r = 0.5 puts the item halfway between the old and new positions.
                // The cast truncates.
                float r = (Float) animation.getAnimatedValue();
                lp.x = (int) ((1 - r) * oldX + r * newX);
                lp.y = (int) ((1 - r) * oldY + r * newY);
                child.requestLayout();
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            boolean cancelled = false;

            @Override
            public void onAnimationEnd(Animator animation) {
                // If the animation was cancelled, it means that another animation
                // has interrupted this one, and we don't want to lock the item into
                // place just yet.
                if (!cancelled) {
                    lp.isLockedToGrid = true;
                    child.requestLayout();
                }
                if (reorderAnimators.containsKey(lp)) {
                    reorderAnimators.remove(lp);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }
        });
        va.setStartDelay(delay);
        va.start();
        return true;
    }

    // ---- drag feedback and reorder ----

    public void onDragEnter() {
        isDragOverlapping = true;
    }

    /**
     * Called when a drag leaves this layout: the outline fades and the items that were moved
     * aside go back.
     */
    public void onDragExit() {
        isDragOverlapping = false;
        // Invalidate the drag data
        dragCell[0] = dragCell[1] = -1;
        // Fades the current outline and moves the ring on, so the next drag starts with a fresh
        // outline.
        dragOutlineAnims[dragOutlineCurrent].animateOut();
        dragOutlineCurrent = (dragOutlineCurrent + 1) % dragOutlineAnims.length;
        // Moves the items that were set aside back to their own cells.
        revertTempState();
        setIsDragOverlapping(false);
    }

    /**
     * Shows where the dragged item would land: an outline of it at the given cell, which fades
     * in while the old one fades out.
     */
    public void visualizeDropLocation(View v, Bitmap dragOutline, int cellX, int cellY, int spanX,
                                      int spanY, boolean resize) {
        // The old cell is kept to tell whether the drag has moved to a new cell.
        final int oldDragCellX = dragCell[0];
        final int oldDragCellY = dragCell[1];

        // With neither an outline bitmap nor a view there is nothing to show.
        if (dragOutline == null && v == null) {
            return;
        }

        // A drag that stays in the same cell leaves the current outline's animation running.
        if (cellX != oldDragCellX || cellY != oldDragCellY) {
            dragCell[0] = cellX;
            dragCell[1] = cellY;

            final int oldIndex = dragOutlineCurrent;
            dragOutlineAnims[oldIndex].animateOut();
            // Steps around the ring of outlines; for example, index 3 moves to 0.
            dragOutlineCurrent = (oldIndex + 1) % dragOutlines.length;
            Rect r = dragOutlines[dragOutlineCurrent];

            cellToRect(cellX, cellY, spanX, spanY, r);
            if (dragOutline != null) {
                // Centre the outline in the cell area.
                int w = Math.min(r.width(), dragOutline.getWidth());
                int h = Math.min(r.height(), dragOutline.getHeight());
                // For example, a 200 x 100 area and an 80 x 80 bitmap give left r.left + 60 and
                // top r.top + 10.
                int left = r.left + (r.width() - w) / 2;
                int top = r.top + (r.height() - h) / 2;
                r.set(left, top, left + w, top + h);
            }

            // The tag keeps the bitmap for as long as this outline animates. A null bitmap draws a
            // plain rect instead.
            dragOutlineAnims[dragOutlineCurrent].tag = dragOutline;
            dragOutlineAnims[dragOutlineCurrent].animateIn();
        }
    }

    public void clearDragOutlines() {
        // Unlike onDragExit, this does not advance the ring.
        final int oldIndex = dragOutlineCurrent;
        dragOutlineAnims[oldIndex].animateOut();
        dragCell[0] = dragCell[1] = -1;
    }

    /**
     * Finds the cell for the dragged item near the point and makes room there: items in the way
     * move to the nearest free cells, for now (drag over) or for good (drop). Returns the cell,
     * or -1, -1 when nothing fits.
     */
    public int[] performReorder(int pixelX, int pixelY, int spanX, int spanY, View dragView,
                                int[] result, int mode) {
        // Occupancy is ignored here, so the result is -1, -1 only when the span does not fit the
        // grid at all.
        result = findNearestArea(pixelX, pixelY, spanX, spanY, result);
        if (result[0] < 0) {
            return result;
        }
        boolean commit = mode == MODE_ON_DROP;

        // Start from the real places, without the dragged view.
        revertTempState();
        // The real grid is copied only after temporary moves are reverted, so it starts from the
        // items' own cells.
        occupied.copyTo(tmpOccupied);
        // The dragged item's own cells count as free, so it can land on or overlap its old place.
        if (dragView != null && dragView.getParent() == childContainer) {
            LayoutParams dlp = (LayoutParams) dragView.getLayoutParams();
            tmpOccupied.setRegion(false, dlp.cellX, dlp.cellY, dlp.cellHSpan, dlp.cellVSpan);
        }
        // The cells are already free, so nothing needs to move.
        if (tmpOccupied.isRegionFree(result[0], result[1], spanX, spanY)) {
            return result;
        }

        // Collect the views in the way.
        intersectingViews.clear();
        // In cells, with the right and bottom edges exclusive, so adjacent spans do not intersect.
        Rect target = new Rect(result[0], result[1], result[0] + spanX, result[1] + spanY);
        Rect r = new Rect();
        for (int i = 0; i < childContainer.getChildCount(); i++) {
            View child = childContainer.getChildAt(i);
            if (child == dragView) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            r.set(lp.cellX, lp.cellY, lp.cellX + lp.cellHSpan, lp.cellY + lp.cellVSpan);
            if (Rect.intersects(target, r)) {
                if (!lp.canReorder) {
                    // Something that may not move is in the way: use the nearest free area.
                    return findNearestFreeArea(pixelX, pixelY, spanX, spanY, dragView, result);
                }
                intersectingViews.add(child);
            }
        }

        // Find a free place for each, outside the target.
        CellOccupancy solution = new CellOccupancy(countX, countY);
        // The solution grid holds the other items. The items to move are freed first and the
        // target is marked afterwards, so no item can move into the target.
        tmpOccupied.copyTo(solution);
        for (View v : intersectingViews) {
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            solution.setRegion(false, lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan);
        }
        solution.setRegion(true, result[0], result[1], spanX, spanY);
        int[][] moves = new int[intersectingViews.size()][];
        for (int i = 0; i < intersectingViews.size(); i++) {
            View v = intersectingViews.get(i);
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            // Each item goes to the free area nearest its own top-left cell. That area is marked
            // before the next item is handled, and items are handled in child order.
            int[] cell = findNearestFreeCell(solution, lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan);
            if (cell == null) {
                // No item has moved yet, so nothing needs undoing before falling back to the
                // nearest free area.
                return findNearestFreeArea(pixelX, pixelY, spanX, spanY, dragView, result);
            }
            solution.setRegion(true, cell[0], cell[1], lp.cellHSpan, lp.cellVSpan);
            moves[i] = cell;
        }

        for (int i = 0; i < intersectingViews.size(); i++) {
            View v = intersectingViews.get(i);
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            // On drop, items move to new cells for good. During a drag they get temporary cells
            // that revertTempState can undo.
            if (commit) {
                animateChildToPosition(v, moves[i][0], moves[i][1], REORDER_ANIMATION_DURATION, 0, true, false);
                itemPlacementDirty = true;
            } else {
                // Must be set before the move, so setup lays the item out from its temporary cell.
                lp.useTmpCoords = true;
                animateChildToPosition(v, moves[i][0], moves[i][1], REORDER_ANIMATION_DURATION, 0, false, false);
            }
        }
        if (commit) {
            // Rebuilt from the children's new cells, without the dragged view. Its cells are
            // marked when it is placed, for example by onDropChild.
            occupied = new CellOccupancy(countX, countY);
            for (int i = 0; i < childContainer.getChildCount(); i++) {
                View child = childContainer.getChildAt(i);
                if (child != dragView) {
                    markCellsAsOccupiedForView(child);
                }
            }
        }
        return result;
    }

    private int[] findNearestFreeArea(int pixelX, int pixelY, int spanX, int spanY, View dragView, int[] result) {
        // The dragged view's cells count as free only during the search and are marked again
        // afterwards. For a view not in this layout, both calls do nothing.
        revertTempState();
        if (dragView != null) {
            markCellsAsUnoccupiedForView(dragView);
        }
        // Gives -1, -1 when no free area fits.
        findNearestVacantArea(pixelX, pixelY, spanX, spanY, result);
        if (dragView != null) {
            markCellsAsOccupiedForView(dragView);
        }
        return result;
    }

    private int[] findNearestFreeCell(CellOccupancy occ, int cellX, int cellY, int spanX, int spanY) {
        int[] best = null;
        double bestDistance = Double.MAX_VALUE;
        // Distance is measured in cells from the item's own top-left. The strict < keeps the first
        // cell in row order on a tie. Returns null when nothing fits.
        for (int y = 0; y + spanY <= countY; y++) {
            for (int x = 0; x + spanX <= countX; x++) {
                if (occ.isRegionFree(x, y, spanX, spanY)) {
                    double d = Math.hypot(x - cellX, y - cellY);
                    if (d < bestDistance) {
                        bestDistance = d;
                        best = new int[]{x, y};
                    }
                }
            }
        }
        return best;
    }

    /**
     * Puts the items that were moved aside for a drag back in their own cells.
     */
    public void revertTempState() {
        final int count = childContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = childContainer.getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Only items whose temporary cell differs from their own are animated back. Every item
            // stops using temporary coordinates.
            if (lp.useTmpCoords && (lp.tmpCellX != lp.cellX || lp.tmpCellY != lp.cellY)) {
                lp.tmpCellX = lp.cellX;
                lp.tmpCellY = lp.cellY;
                animateChildToPosition(child, lp.cellX, lp.cellY, REORDER_ANIMATION_DURATION, 0, false, false);
            }
            lp.useTmpCoords = false;
        }
    }

    public boolean isItemPlacementDirty() {
        return itemPlacementDirty;
    }

    public void setItemPlacementDirty(boolean dirty) {
        itemPlacementDirty = dirty;
    }

    public void onDropChild(View child) {
        if (child != null) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.dropped = true;
            child.requestLayout();
            // The dropped child's cells are marked as taken.
            markCellsAsOccupiedForView(child);
        }
    }

    // ---- accessibility ----

    /**
     * Describes the cell for accessibility: the empty cell a drop would go to, or the item on it.
     */
    public String getLocationDescription(int cellX, int cellY) {
        if (containerType == HOTSEAT) {
            // The position is 1-based along the single row or column. For example, cell (2, 0)
            // gives 3.
            return getContext().getString(R.string.move_to_hotseat_position,
                    Math.max(cellX, cellY) + 1);
        } else {
            // 1-based row first, then column.
            return getContext().getString(R.string.move_to_empty_cell,
                    cellY + 1, cellX + 1);
        }
    }

    // ---- layout params ----

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's params are accepted; any others go through generateLayoutParams.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Cell 0, 0 with a 1 x 1 span.
        return new LayoutParams(p);
    }

    /**
     * The place of an item in the grid: its cell and span, and the pixel rect that setup works
     * out from them.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * Horizontal location of the item in the grid.
         */
        @ViewDebug.ExportedProperty
        public int cellX;

        /**
         * Vertical location of the item in the grid.
         */
        @ViewDebug.ExportedProperty
        public int cellY;

        /**
         * Temporary horizontal location of the item in the grid during reorder
         */
        public int tmpCellX;

        /**
         * Temporary vertical location of the item in the grid during reorder
         */
        public int tmpCellY;

        /**
         * Indicates that the temporary coordinates should be used to layout the items
         */
        public boolean useTmpCoords;

        /**
         * Number of cells spanned horizontally by the item.
         */
        @ViewDebug.ExportedProperty
        public int cellHSpan;

        /**
         * Number of cells spanned vertically by the item.
         */
        @ViewDebug.ExportedProperty
        public int cellVSpan;

        /**
         * Indicates whether the item will set its x, y, width and height parameters freely,
         * or whether these will be computed based on cellX, cellY, cellHSpan and cellVSpan.
         */
        public boolean isLockedToGrid = true;

        /**
         * Indicates whether this item can be reordered. Always true except in the case of the
         * the AllApps button and QSB place holder.
         */
        public boolean canReorder = true;

        // X coordinate of the view in the layout.
        @ViewDebug.ExportedProperty
        public int x;
        // Y coordinate of the view in the layout.
        @ViewDebug.ExportedProperty
        public int y;

        /**
         * Set by onDropChild.
         */
        public boolean dropped;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Every item starts as 1 x 1 unless told otherwise.
            cellHSpan = 1;
            cellVSpan = 1;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            cellHSpan = 1;
            cellVSpan = 1;
        }

        /**
         * Only the cell and span are copied. Temporary cells, flags and x and y take their
         * defaults.
         */
        public LayoutParams(LayoutParams source) {
            super(source);
            this.cellX = source.cellX;
            this.cellY = source.cellY;
            this.cellHSpan = source.cellHSpan;
            this.cellVSpan = source.cellVSpan;
        }

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            // Match parent is a starting value only; setup replaces width and height while the
            // item is locked.
            super(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }

        /**
         * Works out the pixel rect from the cell: x and y from the cell's corner, width and
         * height from the span, less the margins, divided by the cell scale.
         */
        public void setup(int cellWidth, int cellHeight, boolean invertHorizontally, int colCount,
                          float cellScaleX, float cellScaleY) {
            // While unlocked, x, y, width and height stay as the animators set them.
            if (isLockedToGrid) {
                final int myCellHSpan = cellHSpan;
                final int myCellVSpan = cellVSpan;
                int myCellX = useTmpCoords ? tmpCellX : cellX;
                int myCellY = useTmpCoords ? tmpCellY : cellY;

                if (invertHorizontally) {
                    // Mirrors the column. For example, with 4 columns, cell 0 with span 1 becomes
                    // 3, and cell 0 with span 2 becomes 2.
                    myCellX = colCount - myCellX - cellHSpan;
                }

                // For example, span 2, 100 px cells, scale 1 and 4 px margins on each side give
                // 192. At scale 0.5 the result is 392, because the margins are not scaled.
                width = (int) (myCellHSpan * cellWidth / cellScaleX - leftMargin - rightMargin);
                height = (int) (myCellVSpan * cellHeight / cellScaleY - topMargin - bottomMargin);
                // x and y are not divided by the cell scale.
                x = (myCellX * cellWidth + leftMargin);
                y = (myCellY * cellHeight + topMargin);
            }
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getX() {
            return x;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getY() {
            return y;
        }

        @Override
        public String toString() {
            // Shows only the cell, not the span or pixel position.
            return "(" + this.cellX + ", " + this.cellY + ")";
        }
    }
}

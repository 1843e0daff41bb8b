/*
 * Resizes a widget on a CellLayout through a floating frame in the drag layer. startResize
 * inflates the frame, frees the widget's cells and fits the frame around the widget. A touch near
 * an edge picks the borders to move. Moves then stretch the frame in pixels and, through
 * resizeWidgetIfNeeded, change the widget's cell span and position once a border passes two thirds
 * of a cell. runningHInc and runningVInc count the cells already applied, and the add-ons carry
 * them into the next drag. Removing the frame saves the final cells and marks them occupied again.
 */
package launcher.novel.launcher.app;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import launcher.novel.launcher.app.dragndrop.DragLayer;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.views.BaseDragLayer;

import unnamed.AnimatorUpdateDispatcher;
import unnamed.ItemInfo;
import unnamed.LongPressListener;
import unnamed.PostCallback;

/**
 * The frame drawn around a widget on the desktop while it is resized: dragging one of its four
 * handles changes the widget's span a cell at a time, as far as free cells and the widget's
 * minimum size allow. The new size is saved when the frame closes (a touch outside it).
 */
public class AppWidgetResizeFrame extends AbstractFloatingView implements View.OnKeyListener {
    /**
     * Length, in milliseconds, of the animated snap.
     */
    private static final int SNAP_DURATION = 150;
    /**
     * Alpha of the handles not being dragged; 0 hides them during the drag.
     */
    private static final float DIMMED_HANDLE_ALPHA = 0f;
    /**
     * A border must move more than this fraction of a cell, beyond the cells already applied,
     * before the span changes.
     */
    private static final float RESIZE_THRESHOLD = 0.66f;

    public Launcher launcher;
    public LongPressListener widgetView;
    public CellLayout cellLayout;
    public DragLayer dragLayer;

    public ImageView leftHandle;
    public ImageView rightHandle;
    public ImageView topHandle;
    public ImageView bottomHandle;

    private final Rect widgetRect = new Rect();
    /**
     * Space in pixels between the widget's bounds and the frame on each side.
     */
    private final int backgroundPadding;
    /**
     * Width of the band along each edge that grabs that border, twice the padding. With a padding
     * of 10 px, a touch within 20 px of the left edge grabs the left border.
     */
    private final int touchTargetWidth;

    private boolean leftBorderActive;
    private boolean rightBorderActive;
    private boolean topBorderActive;
    private boolean bottomBorderActive;
    private int resizeMode;
    private int minHSpan;
    private int minVSpan;
    /**
     * Pixel offsets of the active borders in the current drag, already clamped by updateDeltas.
     */
    private int deltaX;
    private int deltaY;
    /**
     * Pixels of the cells applied in earlier drags, so the next drag's fraction starts where the
     * last one ended.
     */
    private int deltaXAddOn;
    private int deltaYAddOn;
    /**
     * Whole cells the horizontal and vertical borders have moved so far, signed like the pixel
     * deltas.
     */
    private int runningHInc;
    private int runningVInc;
    /**
     * Frame size and position at touch down; each move's delta is applied to these rather than to
     * the current layout.
     */
    private int baselineWidth;
    private int baselineHeight;
    private int baselineX;
    private int baselineY;
    private int xDown;
    private int yDown;

    public AppWidgetResizeFrame(Context context) {
        this(context, null);
    }

    public AppWidgetResizeFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppWidgetResizeFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        launcher = Launcher.getLauncher(context);
        backgroundPadding = getResources().getDimensionPixelSize(R.dimen.resize_frame_background_padding);
        touchTargetWidth = 2 * backgroundPadding;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftHandle = findViewById(R.id.widget_resize_left_handle);
        rightHandle = findViewById(R.id.widget_resize_right_handle);
        topHandle = findViewById(R.id.widget_resize_top_handle);
        bottomHandle = findViewById(R.id.widget_resize_bottom_handle);
    }

    /**
     * Opens the resize frame around the widget, which lies on cellLayout.
     */
    public static void startResize(LongPressListener widget, CellLayout cellLayout) {
        Launcher launcher = Launcher.getLauncher(cellLayout.getContext());
        // Any open floating view, including an earlier resize frame, is closed before the new
        // frame is added.
        AbstractFloatingView.closeAllOpenViews(launcher);
        DragLayer dragLayer = launcher.dragLayer;
        AppWidgetResizeFrame frame = (AppWidgetResizeFrame) launcher.getLayoutInflater()
                .inflate(R.layout.app_widget_resize_frame, dragLayer, false);
        // Setup needs the handles found in onFinishInflate, which the inflate call has already
        // run.
        frame.setupForWidget(widget, cellLayout, dragLayer);
        ((BaseDragLayer.LayoutParams) frame.getLayoutParams()).customPosition = true;
        dragLayer.addView(frame);
        // Marked open only once it is in the drag layer; snapToWidget then sizes it around the
        // widget at once, without animation.
        frame.isOpen = true;
        frame.snapToWidget(false);
    }

    private void setupForWidget(LongPressListener widget, CellLayout cellLayout, DragLayer dragLayer) {
        this.cellLayout = cellLayout;
        this.widgetView = widget;
        this.dragLayer = dragLayer;
        AppWidgetProviderInfo info = widget.getAppWidgetInfo();
        // Without provider info, the widget is treated as resizable both ways with a minimum of
        // one cell each way.
        resizeMode = info == null ? AppWidgetProviderInfo.RESIZE_BOTH : info.resizeMode;
        minHSpan = 1;
        minVSpan = 1;
        if (info instanceof LauncherAppWidgetProviderInfo) {
            minHSpan = ((LauncherAppWidgetProviderInfo) info).minSpanX;
            minVSpan = ((LauncherAppWidgetProviderInfo) info).minSpanY;
        } else if (info != null) {
            LauncherAppWidgetProviderInfo launcherInfo = LauncherAppWidgetProviderInfo.fromProviderInfo(info, getContext());
            minHSpan = launcherInfo.minSpanX;
            minVSpan = launcherInfo.minSpanY;
        }
        // A widget resizable one way only loses the handles for the other way.
        // beginResizeIfPointInRegion also ignores those borders through the same resizeMode bits.
        if (resizeMode == AppWidgetProviderInfo.RESIZE_HORIZONTAL) {
            topHandle.setVisibility(GONE);
            bottomHandle.setVisibility(GONE);
        } else if (resizeMode == AppWidgetProviderInfo.RESIZE_VERTICAL) {
            leftHandle.setVisibility(GONE);
            rightHandle.setVisibility(GONE);
        }
        // While the frame is open the widget's cells are free, so it may grow into itself.
        cellLayout.markCellsAsUnoccupiedForView(widgetView);
        setOnKeyListener(this);
    }

    /** Decides which borders the touch at x, y (in this view) grabs; false for none. */
    public boolean beginResizeIfPointInRegion(int x, int y) {
        // RESIZE_BOTH sets both bits, so a touch in a corner band grabs two borders at once.
        boolean horizontalActive = (resizeMode & AppWidgetProviderInfo.RESIZE_HORIZONTAL) != 0;
        boolean verticalActive = (resizeMode & AppWidgetProviderInfo.RESIZE_VERTICAL) != 0;
        leftBorderActive = (x < touchTargetWidth) && horizontalActive;
        rightBorderActive = (x > getWidth() - touchTargetWidth) && horizontalActive;
        topBorderActive = (y < touchTargetWidth) && verticalActive;
        bottomBorderActive = (y > getHeight() - touchTargetWidth) && verticalActive;
        boolean anyBordersActive = leftBorderActive || rightBorderActive || topBorderActive || bottomBorderActive;
        if (anyBordersActive) {
            leftHandle.setAlpha(leftBorderActive ? 1.0f : DIMMED_HANDLE_ALPHA);
            rightHandle.setAlpha(rightBorderActive ? 1.0f : DIMMED_HANDLE_ALPHA);
            topHandle.setAlpha(topBorderActive ? 1.0f : DIMMED_HANDLE_ALPHA);
            bottomHandle.setAlpha(bottomBorderActive ? 1.0f : DIMMED_HANDLE_ALPHA);
        }
        baselineWidth = getMeasuredWidth();
        baselineHeight = getMeasuredHeight();
        baselineX = getLeft();
        baselineY = getTop();
        return anyBordersActive;
    }

    /** Keeps the deltas within the drag layer and the frame's minimum size. */
    private void updateDeltas(int dx, int dy) {
        if (leftBorderActive) {
            // The left edge can move left as far as the drag layer's edge, and right until the
            // frame is two touch bands wide. With baselineX 50, width 200 and bands of 20, deltaX
            // stays within -50 to 160.
            deltaX = Math.max(-baselineX, dx);
            deltaX = Math.min(baselineWidth - 2 * touchTargetWidth, deltaX);
        } else if (rightBorderActive) {
            // The right edge can reach the drag layer's right side, and can move inward until the
            // frame is two touch bands wide.
            deltaX = Math.min(dragLayer.getWidth() - (baselineX + baselineWidth), dx);
            deltaX = Math.max(-baselineWidth + 2 * touchTargetWidth, deltaX);
        }
        if (topBorderActive) {
            deltaY = Math.max(-baselineY, dy);
            deltaY = Math.min(baselineHeight - 2 * touchTargetWidth, deltaY);
        } else if (bottomBorderActive) {
            deltaY = Math.min(dragLayer.getHeight() - (baselineY + baselineHeight), dy);
            deltaY = Math.max(-baselineHeight + 2 * touchTargetWidth, deltaY);
        }
    }

    /** Moves the frame's borders with the touch and resizes the widget when a cell is crossed. */
    public void visualizeResizeForDelta(int dx, int dy) {
        updateDeltas(dx, dy);
        BaseDragLayer.LayoutParams lp = (BaseDragLayer.LayoutParams) getLayoutParams();
        if (leftBorderActive) {
            // A left or top border moves the frame's origin and shrinks the frame by the same
            // amount, so the opposite edge stays in place.
            lp.x = baselineX + deltaX;
            lp.width = baselineWidth - deltaX;
        } else if (rightBorderActive) {
            lp.width = baselineWidth + deltaX;
        }
        if (topBorderActive) {
            lp.y = baselineY + deltaY;
            lp.height = baselineHeight - deltaY;
        } else if (bottomBorderActive) {
            lp.height = baselineHeight + deltaY;
        }
        // The widget itself changes only when a whole cell is crossed; in between, only the frame
        // follows the finger.
        resizeWidgetIfNeeded(false);
        requestLayout();
    }

    private static int getSpanIncrement(float deltaFrac) {
        // Rounds the cells a border moved, once past the threshold: 0.7 gives 1, 0.5 gives 0, 1.6
        // gives 2, and -0.8 gives -1.
        return Math.abs(deltaFrac) > RESIZE_THRESHOLD ? Math.round(deltaFrac) : 0;
    }

    /**
     * Changes the widget's cells by the whole cells the borders moved, when those cells are free.
     * With onDismiss the new place is saved.
     */
    private void resizeWidgetIfNeeded(boolean onDismiss) {
        // At least 1, so the fraction stays finite while the layout has no cell size.
        float xThreshold = Math.max(1, cellLayout.cellWidth);
        float yThreshold = Math.max(1, cellLayout.cellHeight);
        // Cells moved beyond those already applied. With cellWidth 100, no add-on and nothing
        // applied, a deltaX of 70 gives 0.7 and an increment of 1. Once runningHInc is 1, a deltaX
        // of 120 gives 0.2 and no further change.
        int hSpanInc = getSpanIncrement((deltaX + deltaXAddOn) / xThreshold - runningHInc);
        int vSpanInc = getSpanIncrement((deltaY + deltaYAddOn) / yThreshold - runningVInc);
        // A dismissal continues even without a change, so the current cells are still saved.
        if (!onDismiss && hSpanInc == 0 && vSpanInc == 0) {
            return;
        }
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) widgetView.getLayoutParams();
        int spanX = lp.cellHSpan;
        int spanY = lp.cellVSpan;
        int cellX = lp.useTmpCoords ? lp.tmpCellX : lp.cellX;
        int cellY = lp.useTmpCoords ? lp.tmpCellY : lp.cellY;
        int countX = cellLayout.countX;
        int countY = cellLayout.countY;

        int hSpanDelta = 0;
        int vSpanDelta = 0;
        int cellXInc = 0;
        int cellYInc = 0;
        if (leftBorderActive || rightBorderActive) {
            int spanDelta = hSpanInc;
            if (leftBorderActive) {
                // A left border moved right by hSpanInc cells moves cellX right and shrinks the
                // span by the same amount, clamped so cellX stays at or above 0 and the span at or
                // above minHSpan. With cellX 2, span 3, minHSpan 2 and hSpanInc 2, cellXInc is 1
                // and spanDelta is -1, giving cellX 3 and span 2.
                cellXInc = Math.max(-cellX, spanDelta);
                cellXInc = Math.min(lp.cellHSpan - minHSpan, cellXInc);
                spanDelta *= -1;
                spanDelta = Math.min(cellX, spanDelta);
                spanDelta = Math.max(-(lp.cellHSpan - minHSpan), spanDelta);
            } else {
                // The right border grows into the columns left before countX and shrinks no
                // further than minHSpan. With countX 5, cellX 1, span 2 and hSpanInc 3, spanDelta
                // is cut to 2 and the span becomes 4.
                spanDelta = Math.min(countX - (cellX + spanX), spanDelta);
                spanDelta = Math.max(-(lp.cellHSpan - minHSpan), spanDelta);
            }
            // Recorded in the border's own direction, so runningHInc follows the pixel delta it is
            // compared with.
            hSpanDelta = leftBorderActive ? -spanDelta : spanDelta;
            spanX += spanDelta;
            cellX += cellXInc;
        }
        if (topBorderActive || bottomBorderActive) {
            int spanDelta = vSpanInc;
            if (topBorderActive) {
                // The top border works like the left one, on rows and minVSpan.
                cellYInc = Math.max(-cellY, spanDelta);
                cellYInc = Math.min(lp.cellVSpan - minVSpan, cellYInc);
                spanDelta *= -1;
                spanDelta = Math.min(cellY, spanDelta);
                spanDelta = Math.max(-(lp.cellVSpan - minVSpan), spanDelta);
            } else {
                spanDelta = Math.min(countY - (cellY + spanY), spanDelta);
                spanDelta = Math.max(-(lp.cellVSpan - minVSpan), spanDelta);
            }
            vSpanDelta = topBorderActive ? -spanDelta : spanDelta;
            spanY += spanDelta;
            cellY += cellYInc;
        }
        // Every increment was clamped away, for instance at the grid's edge or at the minimum
        // size.
        if (!onDismiss && vSpanDelta == 0 && hSpanDelta == 0) {
            return;
        }
        // Only free cells can be taken; the widget's own cells are free while the frame is open.
        if (cellLayout.occupied.isRegionFree(cellX, cellY, spanX, spanY)) {
            lp.tmpCellX = cellX;
            lp.tmpCellY = cellY;
            lp.cellX = cellX;
            lp.cellY = cellY;
            lp.cellHSpan = spanX;
            lp.cellVSpan = spanY;
            // The running counts grow only when the change was applied; a blocked change is tried
            // again on the next move.
            runningVInc += vSpanDelta;
            runningHInc += hSpanDelta;
        }
        if (onDismiss) {
            ItemInfo info = (ItemInfo) widgetView.getTag();
            if (info != null) {
                launcher.modelWriter.modifyItemInDatabase(info, info.container, info.screenId, lp.cellX, lp.cellY,
                        lp.cellHSpan, lp.cellVSpan);
            }
            // The widget's app is told its new size, in dp; the launcher's own widgets have no app.
            if (widgetView.getAppWidgetId() > 0) {
                float density = getResources().getDisplayMetrics().density;
                // Pixels to dp: 2 cells of 150 px at density 3 give 100. The same size is passed
                // as both the minimum and the maximum.
                int width = (int) (lp.cellHSpan * cellLayout.cellWidth / density);
                int height = (int) (lp.cellVSpan * cellLayout.cellHeight / density);
                widgetView.updateAppWidgetSize(null, width, height, width, height);
            }
        }
        widgetView.requestLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resizing is done: the widget's place is saved and its cells are taken again.
        resizeWidgetIfNeeded(true);
        cellLayout.markCellsAsOccupiedForView(widgetView);
    }

    /** Keeps the part of a border drag that did not make a whole cell, and snaps to the widget. */
    private void onTouchUp() {
        int xThreshold = cellLayout.cellWidth;
        int yThreshold = cellLayout.cellHeight;
        // With cellWidth 100 and one cell applied, deltaXAddOn becomes 100. A new drag with deltaX
        // 0 then gives (0 + 100) / 100 - 1 = 0, so nothing changes.
        deltaXAddOn = runningHInc * xThreshold;
        deltaYAddOn = runningVInc * yThreshold;
        deltaX = 0;
        deltaY = 0;
        // Runs after the current touch event has been handled.
        post(new PostCallback(8, this));
    }

    /**
     * Puts the frame around the widget's current bounds, sliding there when animate is set.
     */
    public void snapToWidget(boolean animate) {
        // The widget's bounds in drag layer coordinates; the frame extends backgroundPadding
        // beyond them on each side.
        dragLayer.getDescendantRectRelativeToSelf(widgetRect, widgetView);
        int newWidth = widgetRect.width() + 2 * backgroundPadding;
        int newHeight = widgetRect.height() + 2 * backgroundPadding;
        int newX = widgetRect.left - backgroundPadding;
        int newY = widgetRect.top - backgroundPadding;
        // The frame may go outside the drag layer at the top, not below the top inset.
        if (newY < 0) {
            newY = 0;
        }
        BaseDragLayer.LayoutParams lp = (BaseDragLayer.LayoutParams) getLayoutParams();
        if (!animate) {
            lp.width = newWidth;
            lp.height = newHeight;
            lp.x = newX;
            lp.y = newY;
            // Handles dimmed during a drag are shown again.
            leftHandle.setAlpha(1.0f);
            rightHandle.setAlpha(1.0f);
            topHandle.setAlpha(1.0f);
            bottomHandle.setAlpha(1.0f);
            requestLayout();
        } else {
            PropertyValuesHolder width = PropertyValuesHolder.ofInt("width", lp.width, newWidth);
            PropertyValuesHolder height = PropertyValuesHolder.ofInt("height", lp.height, newHeight);
            PropertyValuesHolder x = PropertyValuesHolder.ofInt("x", lp.x, newX);
            PropertyValuesHolder y = PropertyValuesHolder.ofInt("y", lp.y, newY);
            // The frame's layout params are animated from where the drag left them to the widget's
            // bounds.
            ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(lp, width, height, x, y);
            oa.addUpdateListener(new AnimatorUpdateDispatcher(1, this));
            oa.setDuration(SNAP_DURATION);
            oa.start();
            leftHandle.animate().alpha(1.0f).setDuration(SNAP_DURATION);
            rightHandle.animate().alpha(1.0f).setDuration(SNAP_DURATION);
            topHandle.animate().alpha(1.0f).setDuration(SNAP_DURATION);
            bottomHandle.animate().alpha(1.0f).setDuration(SNAP_DURATION);
        }
        // Taking focus lets the key listener set in setupForWidget receive keys.
        setFocusableInTouchMode(true);
        requestFocus();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // A key closes the frame and gives the focus back to the widget.
        if (event.getAction() == KeyEvent.ACTION_UP
                && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_ESCAPE || keyCode == KeyEvent.KEYCODE_BACK)) {
            close(false);
            widgetView.requestFocus();
            return true;
        }
        return false;
    }

    private boolean handleTouchDown(MotionEvent ev) {
        Rect hitRect = new Rect();
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        getHitRect(hitRect);
        // hitRect is in the parent's coordinates, so the point is shifted by the frame's origin
        // before the border bands are tested.
        if (hitRect.contains(x, y) && beginResizeIfPointInRegion(x - getLeft(), y - getTop())) {
            xDown = x;
            yDown = y;
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouch(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && handleTouchDown(ev)) {
            return true;
        }
        // A touch anywhere else ends the resizing.
        close(false);
        return false;
    }

    @Override
    public boolean onTouch(MotionEvent ev) {
        int action = ev.getAction();
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                return handleTouchDown(ev);
            case MotionEvent.ACTION_MOVE:
                // Each move is measured from the down point and the baseline, not from the
                // previous move.
                visualizeResizeForDelta(x - xDown, y - yDown);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The final position is applied before the leftover is stored, so the lift point
                // still counts.
                visualizeResizeForDelta(x - xDown, y - yDown);
                onTouchUp();
                xDown = 0;
                yDown = 0;
                break;
        }
        return true;
    }

    @Override
    public void closeWithAnimation(boolean animate) {
        // Removing the view detaches it, which saves the widget's cells through
        // onDetachedFromWindow; the animate flag is ignored.
        dragLayer.removeView(this);
    }

    @Override
    public boolean hasDragFlag(int type) {
        return (type & TYPE_WIDGET_RESIZE_FRAME) != 0;
    }

    @Override
    public void logCommandAction(int command) {
        launcher.getUserEventDispatcher().logActionCommand(command, this);
    }
}

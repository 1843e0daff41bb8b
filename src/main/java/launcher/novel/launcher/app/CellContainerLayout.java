/*
 * Places its child views at pixel rectangles that CellLayout.LayoutParams.setup works out from
 * this container's cellX, cellY and pageIndex, and pads icon children so they sit centred in a
 * cell whose height depends on containerType. onMeasure calls measureChild on each child that is
 * not GONE; measureChild runs setup, pads the child and measures it at exactly lp.width by
 * lp.height. onLayout then reads those same lp values to place each child, scales
 * LongPressListener children by the profile's appWidgetScale, and sends a wallpaper drop command
 * for children flagged as dropped. setCellCoordinates should run before measuring, because setup
 * reads the three fields it sets. The DeviceProfile comes from the launcher when there is one,
 * else from AppComponentHolder.
 */
package launcher.novel.launcher.app;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import launcher.novel.launcher.app.folder.FolderIcon;

import unnamed.DeviceProfile;
import unnamed.AppComponentHolder;
import unnamed.LongPressListener;
import unnamed.DensityUtils;

public final class CellContainerLayout extends ViewGroup {

    /**
     * Null is allowed here, and every profile lookup below falls back to AppComponentHolder in
     * that case.
     */
    public final Launcher launcher;
    /**
     * cellX, cellY and pageIndex belong to the container, not to a child; every lp.setup call
     * passes these same values for all children.
     */
    public int cellX;
    public int cellY;
    public int pageIndex;
    /**
     * Reused buffer for getLocationOnScreen in onLayout, so dropping a child needs no new array.
     */
    public final int[] locationOnScreen = new int[2];

    /**
     * Chooses the cell height in getCellHeight (0 to 3) and which padding rules measureChild
     * applies.
     */
    public final int containerType;
    /**
     * Read only by canShowWallpaper, whose result is passed to every lp.setup call.
     */
    public boolean enabled = false;
    /** Set on the pages of the edit mode's app picker. */
    public boolean inEditMode = false;
    public final WallpaperManager wallpaperManager;

    public CellContainerLayout(Context context, int type) {
        super(context);
        launcher = CellLayout.findLauncher(context);
        wallpaperManager = WallpaperManager.getInstance(context);
        containerType = type;
    }

    /**
     * Returns the cell height based on the container type.
     */
    public int getCellHeight() {
        DeviceProfile grid = (launcher != null)
                ? launcher.deviceProfile
                : AppComponentHolder.getInstance(getContext()).invariantProfile.getDeviceProfile(getContext());
        // Before the first measure this is 0, so the method returns 0 whatever the profile says.
        int height = getMeasuredHeight();
        int cellHeight = 0;
        // A containerType outside 0 to 3 leaves cellHeight at 0, so the result is min(height, 0).
        switch (containerType) {
            case 0:
                cellHeight = grid.cellHeightPx;
                break;
            case 1:
                cellHeight = grid.workspaceIconSizePx;
                break;
            case 2:
                cellHeight = grid.folderCellHeightPx;
                break;
            case 3:
                cellHeight = grid.drawerRowHeightPx;
                break;
        }
        // Capped by the container's own height, e.g. measured 100 with cellHeightPx 120 gives 100.
        return Math.min(height, cellHeight);
    }

    /**
     * Returns the view at {@param cellX, cellY}.
     */
    public View findViewAtCell(int cellX, int cellY) {
        int count = getChildCount();
        // Returns the first child in child order whose span covers the cell, e.g. a child at (1,0)
        // spanning 2x1 matches (2,0); it returns null if none covers it. Every child must carry
        // CellLayout.LayoutParams or the cast throws.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            if (lp.cellX <= cellX && cellX < lp.cellX + lp.cellHSpan &&
                    lp.cellY <= cellY && cellY < lp.cellY + lp.cellVSpan) {
                return child;
            }
        }
        return null;
    }

    public boolean canShowWallpaper() {
        // True only when enabled is set and DensityUtils.isRtl returns true for these resources.
        return enabled && DensityUtils.isRtl(getResources());
    }

    @Override
    public void cancelLongPress() {
        super.cancelLongPress();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Passes the cancel on so that no child goes on to report a long press.
            getChildAt(i).cancelLongPress();
        }
    }

    /**
     * Measures the child view.
     */
    public void measureChild(View child) {
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
        DeviceProfile profile = launcher != null
                ? launcher.deviceProfile
                : AppComponentHolder.getInstance(getContext()).invariantProfile.getDeviceProfile(getContext());

        // LongPressListener children get the profile's widget scale and no padding; every other
        // child gets scale 1 and the padding below.
        if (child instanceof LongPressListener) {
            lp.setup(cellX, cellY, canShowWallpaper(), pageIndex, profile.appWidgetScale.x, profile.appWidgetScale.y);
        } else {
            lp.setup(cellX, cellY, canShowWallpaper(), pageIndex, 1, 1);

            // Set padding for icon and label
            int cellHeight = getCellHeight();

            // Splits the extra height evenly, e.g. lp.height 200 and cellHeight 120 give 40 px top
            // padding; if the cell is taller than lp.height the padding is clamped to 0.
            int verticalPadding = (int) Math.max(0, (lp.height - cellHeight) / 2f);
            // Default side padding, used unless a type 0 branch below replaces it.
            int horizontalPadding = (int) (profile.edgeMarginPx / 2f);

            switch (containerType) {
                case 0:
                    if (child instanceof BubbleTextView) {
                        BubbleTextView tv = (BubbleTextView) child;
                        int tvWidth = tv.getIconWidth();
                        // Centres the icon across the cell, e.g. lp.width 180 and icon width 120
                        // give 30 px on each side; a negative result becomes 0.
                        int padding = (lp.width - tvWidth) / 2;
                        horizontalPadding = padding <= 0 ? 0 : padding;
                    } else if (child instanceof FolderIcon) {
                        FolderIcon fi = (FolderIcon) child;
                        BubbleTextView tv = fi.folderName;
                        int tvWidth = tv.getIconWidth();
                        int padding = (lp.width - tvWidth) / 2;
                        horizontalPadding = padding <= 0 ? 0 : padding;
                    }
                    break;
            }

            if (containerType == 3) {
                if (child instanceof FolderIcon) {
                    // In container type 3 a folder's height is its scaled icon, plus the gap, plus
                    // one line of label text, and that replaces cellHeight when centring
                    // vertically.
                    int folderHeightPx =
                            (int) (profile.drawerCellWidthPx * profile.drawerIconScale
                                    + profile.workspaceIconGapPx
                                    + DensityUtils.calculateTextHeight(profile.drawerIconTextSizePx));
                    verticalPadding = (int) Math.max(0, (lp.height - folderHeightPx) / 2f);
                }
            }
            // Bottom padding is always 0, so only the top padding moves the content down.
            child.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
        }

        // lp.width and lp.height are read only after lp.setup above has run, so the measure uses
        // the current cell rectangle.
        int widthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        child.measure(widthSpec, heightSpec);
    }

    /**
     * Works out the child's pixel rect from its cell, as a measure does, without measuring it.
     */
    public void setupLp(View child) {
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
        if (child instanceof LongPressListener) {
            DeviceProfile profile = launcher != null
                    ? launcher.deviceProfile
                    : AppComponentHolder.getInstance(getContext()).invariantProfile.getDeviceProfile(getContext());
            // Same setup call as in measureChild, so the child's pixel rect matches what a measure
            // would give.
            lp.setup(cellX, cellY, canShowWallpaper(), pageIndex, profile.appWidgetScale.x, profile.appWidgetScale.y);
        } else {
            lp.setup(cellX, cellY, canShowWallpaper(), pageIndex, 1, 1);
        }
    }

    /**
     * Sets the cell coordinates and span
     */
    public void setCellCoordinates(int cellX, int cellY, int pageIndex) {
        this.cellX = cellX;
        this.cellY = cellY;
        this.pageIndex = pageIndex;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Swallow touches while the container is fully transparent.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getAlpha() == 0f) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Children show their pressed state at once instead of waiting for a possible scroll.
        return false;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (child != null) {
            Rect r = new Rect();
            child.getDrawingRect(r);
            // Passes the focused child's drawing rect up so that scrolling ancestors can bring it
            // into view.
            requestRectangleOnScreen(r);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // GONE children keep their old bounds, as onMeasure also skips them.
            if (child.getVisibility() == View.GONE) continue;

            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            if (child instanceof LongPressListener) {
                LongPressListener lpi = (LongPressListener) child;
                DeviceProfile grid = (launcher != null)
                        ? launcher.deviceProfile
                        : AppComponentHolder.getInstance(getContext()).invariantProfile.getDeviceProfile(getContext());
                // Uses one uniform scale, the smaller of the two axes, so a widget keeps its
                // aspect ratio.
                lpi.scaleToFit = Math.min(grid.appWidgetScale.x, grid.appWidgetScale.y);
                lpi.setScaleX(lpi.scaleToFit);
                lpi.setScaleY(lpi.scaleToFit);
                // Offset that recentres the scaled child, e.g. lp.width 200 with appWidgetScale.x
                // 0.8 gives -(200 - 160) / 2 = -20.
                float trX = -(lp.width - grid.appWidgetScale.x * lp.width) / 2f;
                // The vertical offset uses the y scale in the same way as the horizontal one
                // above.
                float trY = -(lp.height - grid.appWidgetScale.y * lp.height) / 2f;
                lpi.translationForCentering.set(trX, trY);
                lpi.setTranslationX(trX);
                lpi.setTranslationY(trY);
            }
            // lp.x, lp.y, lp.width and lp.height come from the setup done during measure.
            child.layout(lp.x, lp.y,
                    lp.x + lp.width, lp.y + lp.height);

            if (lp.dropped) {
                // The flag is cleared first so each drop sends the wallpaper command only once,
                // not on every later layout pass.
                lp.dropped = false;
                getLocationOnScreen(locationOnScreen);

                final IBinder windowToken = getWindowToken();
                // Screen centre of the child, e.g. container at (0, 100) with lp.x 40, lp.width
                // 160, lp.y 20 and lp.height 80 gives (120, 160).
                final int centerX = locationOnScreen[0] + lp.x + lp.width / 2;
                final int centerY = locationOnScreen[1] + lp.y + lp.height / 2;

                wallpaperManager.sendWallpaperCommand(
                        windowToken,
                        WallpaperManager.COMMAND_DROP,
                        centerX,
                        centerY,
                        0 /* unused */,
                        null
                );
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Takes both spec sizes as its own whatever the spec mode, so it never wraps to its
        // content.
        setMeasuredDimension(widthSize, heightSize);

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            measureChild(child);
        }
    }
}

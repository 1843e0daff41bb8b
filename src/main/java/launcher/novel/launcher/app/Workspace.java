/*
 * Shows the home screen pages as a horizontally paged view, holds their item views, and handles
 * drags and drops onto them. Each page is a CellLayout that is stored twice: in workspaceScreens
 * by screen id, and in screenOrder by position. Every insert and remove updates both of these and
 * the child views together, so index i of screenOrder always names the page at child i. A drag
 * from a page starts in beginDragShared, which hides the view and frees its cells. onDragStart
 * then adds an extra empty page, onDragOver tracks the target layout and arms the reorder and
 * page-switch alarms, and onDrop either makes or fills a folder or reorders and writes the model.
 * onDropCompleted and onDragEnd then clear the drag state. Every touch passes through
 * handleGestures before the paging logic, and the wallpaper offset is synced on every scroll and
 * layout.
 */
package launcher.novel.launcher.app;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Toast;

import com.weather.widget.LiuDigtalClock;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.novel.launcher.app.dragndrop.DragLayer;
import launcher.novel.launcher.app.dragndrop.DragOptions;
import launcher.novel.launcher.app.folder.Folder;
import launcher.novel.launcher.app.folder.FolderIcon;
import launcher.novel.launcher.app.touch.ItemLongClickHandler;
import launcher.novel.launcher.app.util.WallpaperOffsetInterpolator;
import launcher.novel.launcher.app.v2.R;

import unnamed.AlarmTimer;
import unnamed.AppInfo;
import unnamed.Track;
import unnamed.CellItem;
import unnamed.ClockUpdateTask;
import unnamed.ClockWrapper;
import unnamed.ContextUtils;
import unnamed.DeferredUpdater;
import unnamed.DeviceProfile;
import unnamed.DragController;
import unnamed.DragListener;
import unnamed.DragShadowView;
import unnamed.DropInfo;
import unnamed.DropTarget;
import unnamed.FolderInfo;
import unnamed.GestureActionRunner;
import unnamed.Insettable;
import unnamed.ItemInfo;
import unnamed.ItemOperator;
import unnamed.LauncherState;
import unnamed.NavClickListener;
import unnamed.OnAlarmListener;
import unnamed.OverlayController;
import unnamed.PendingItem;
import unnamed.ProtoMessageInts;
import unnamed.WorkspaceScaleListener;

/**
 * The home screen: the pages of icons, folders and widgets. It holds one cell layout per screen
 * of the launcher database, takes drops from drags on the pages and the dock, starts drags of its
 * items, scrolls the wallpaper with the pages and turns the gestures on empty space into their
 * actions.
 */
public class Workspace extends PagedView<View> implements DropTarget, DragSource, DragListener, Insettable {

    /**
     * Tag for the log lines written when an item cannot be placed in addInScreen.
     */
    public static final String TAG = "Launcher.Workspace";

    /** The id of the empty page offered at the end while dragging. */
    public static final long EXTRA_EMPTY_SCREEN_ID = -201;
    /**
     * Pages whose id is greater than this may be stripped when empty and show a delete button in
     * edit mode. The first page and the extra page (whose id is negative) never pass that test.
     */
    public static final long FIRST_SCREEN_ID = 0;

    /**
     * onDragOver sets REORDER, setDragOverView sets the two folder modes, and setCurrentDropLayout
     * resets the mode to NONE. Only onDragOver reads it, to decide whether the reorder alarm has
     * to be armed again.
     */
    public static final int DRAG_MODE_NONE = 0;
    public static final int DRAG_MODE_CREATE_FOLDER = 1;
    public static final int DRAG_MODE_ADD_TO_FOLDER = 2;
    public static final int DRAG_MODE_REORDER = 3;

    /**
     * Delay in milliseconds before a drag that rests on a cell pushes the other items aside.
     * PAGE_SWITCH_TIMEOUT is the matching delay for resting at a screen edge.
     */
    public static final int REORDER_TIMEOUT = 350;
    public static final int FOLDER_CREATION_TIMEOUT = 0;
    public static final int PAGE_SWITCH_TIMEOUT = 500;
    public static final int ADJACENT_SCREEN_DROP_DURATION = 300;

    /** The fraction of an icon's size within which a drop on it makes or fills a folder. */
    public static final float MAX_DISTANCE_FOR_FOLDER_CREATION = 0.55f;

    // Gestures on empty desktop space; each is on while some action is set for it.
    public static boolean swipeGestureEnabled;
    /**
     * These flags are static, so they are shared by every workspace instance, and only
     * loadGestureSettings writes them.
     */
    public static boolean pinchGestureEnabled;
    public static boolean doubleTapGestureEnabled;
    public static boolean twoFingerSwipeGestureEnabled;
    public static boolean rotateGestureEnabled;

    /**
     * Found through the context in the constructor. Many methods check it for null first, but the
     * drag and drop paths such as findDropLayout and mapPointToLayout use it directly.
     */
    public final Launcher launcher;
    /**
     * Window token and offsets for the wallpaper are passed through wallpaperOffset, which is
     * synced on computeScroll, onScrollChanged and onLayout.
     */
    public final WallpaperManager wallpaperManager;
    public final WallpaperOffsetInterpolator wallpaperOffset;
    /** Set when new screens are bound while the wallpaper waits on the default page. */
    public boolean wallpaperOffsetPending = false;

    /**
     * Screen id to page view. It must hold the same set of pages as screenOrder and the child
     * views, and the extra empty page is stored under EXTRA_EMPTY_SCREEN_ID.
     */
    public final HashMap<Long, CellLayout> workspaceScreens = new HashMap<>();
    /**
     * Screen ids in page order, saved to the model by commitExtraEmptyScreen and
     * stripEmptyScreens.
     */
    public final ArrayList<Long> screenOrder = new ArrayList<>();

    /**
     * addInScreen registers a child that is a DropTarget only while this is set, and
     * removeWorkspaceItem unregisters it the same way.
     */
    public DragController dragController;
    /** Switches the page while an item is dragged over the edge of a page (a Track). */
    public Track badgeModel;
    public OverlayController overlayController;
    public final DeferredUpdater updater = new DeferredUpdater();

    /** The clock widgets of each screen; those of the current screen tick every second. */
    public final HashMap<Long, ArrayList<View>> clockViews = new HashMap<>();
    /**
     * Screen id whose clocks are ticking, or -1 for none; removeAllWorkspaceScreens resets it to
     * -1.
     */
    public long clockScreenId = -1;

    /** Whether a cancelled drag still drops where it is. */
    public boolean dropOnCancel = false;

    /**
     * Scratch buffers that are reused across calls to avoid allocation. tempXY is overwritten both
     * by beginDragShared and by mapPointToLayout, so its values do not survive from one call to
     * the next.
     */
    public final int[] tempXY = new int[2];
    public final int[] tempCell = new int[2];
    public final float[] dragViewVisualCenter = new float[2];
    /**
     * Reassigned from findNearestArea on every drag step, and a negative first entry means no area
     * fits the item.
     */
    public int[] targetCell = new int[2];
    public final Rect tempRect = new Rect();

    // The view being dragged from this workspace, and its item and place.
    public View dragCellView;
    public ItemInfo dragCellInfo;
    public CellLayout dragSourceLayout;
    public Bitmap dragOutline;

    /**
     * Layout currently under the drag. It changes only through setCurrentDropLayout, so that
     * layout always receives its enter and exit calls in pairs.
     */
    public CellLayout dragTargetLayout;
    public CellLayout dragOverlappingLayout;
    public int dragMode = DRAG_MODE_NONE;
    /**
     * Cell of the last armed reorder; -1 means none, which forces the next onDragOver to arm the
     * alarm again.
     */
    public int lastReorderX = -1;
    public int lastReorderY = -1;
    /**
     * The icon under the drag that would become a folder (shown scaled up), and the folder icon
     * that would take the item.
     */
    public View dragOverView;
    public FolderIcon dragOverFolderIcon;
    /**
     * Each alarm holds one listener, which is replaced every time the alarm is armed again.
     */
    public final AlarmTimer reorderAlarm = new AlarmTimer();
    public final AlarmTimer pageSwitchAlarm = new AlarmTimer();
    /**
     * -1, 0 or 1: the direction of the pending page switch, where 0 means none is armed.
     */
    public int pageSwitchDirection;

    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Start midpoint Y and start angle of the two-finger gesture, taken when the second finger
     * goes down.
     */
    public float twoFingerStartY;
    public float twoFingerStartAngle;
    public boolean twoFingerGesture;
    /**
     * While true, onInterceptTouchEvent and onTouchEvent consume every event, so no child and no
     * page scroll sees the rest of the gesture. It is reset on the next ACTION_DOWN and in
     * onTouchEvent on up or cancel.
     */
    public boolean gestureHandled;

    public Workspace(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Workspace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        launcher = CellLayout.findLauncher(context);
        wallpaperManager = WallpaperManager.getInstance(context);
        wallpaperOffset = new WallpaperOffsetInterpolator(this);

        setHapticFeedbackEnabled(false);
        setMotionEventSplittingEnabled(true);
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        // The page spacing comes from the device profile only when one exists; otherwise the
        // PagedView default stays.
        if (launcher != null && launcher.deviceProfile != null) {
            pageSpacing = launcher.deviceProfile.workspacePageSpacingPx;
        }

        // Loads the gesture flags before the detectors are built, so the first touch already sees
        // the current settings.
        loadGestureSettings(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapGestureEnabled && launcher != null && isOnEmptySpace(e)) {
                    // Returns whether the runner handled the action, which tells the detector
                    // whether the double tap was consumed.
                    return GestureActionRunner.perform(launcher, "pref_gesture_desktop_double_tap");
                }
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 can be null when the detector never saw the down event. A fling that ends a
                // two-finger gesture is left to handleGestures.
                if (!swipeGestureEnabled || launcher == null || e1 == null || twoFingerGesture) {
                    return false;
                }
                // Only a mostly vertical fling is a swipe gesture.
                if (Math.abs(velocityY) > Math.abs(velocityX) * 2 && touchState == TOUCH_STATE_REST) {
                    // For example, velocityY 1000 with velocityX 400 passes the check, since 1000
                    // > 800, and counts as a swipe down because velocityY is positive. Setting
                    // gestureHandled makes the touch handlers consume the rest of the touch.
                    gestureHandled = true;
                    return GestureActionRunner.perform(launcher,
                            velocityY > 0 ? "pref_gesture_swipe_down" : "pref_gesture_swipe_up");
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press on empty space opens the edit mode of the desktop.
                if (launcher != null && touchState == TOUCH_STATE_REST && isOnEmptySpace(e)
                        && launcher.stateManager != null
                        && launcher.stateManager.state == LauncherState.NORMAL
                        && !launcher.dragController.isDragActive()) {
                    // 0 is HapticFeedbackConstants.LONG_PRESS.
                    performHapticFeedback(0);
                    // The lift of this finger is no tap that would leave the edit mode again.
                    gestureHandled = true;
                    launcher.stateManager.goToState(LauncherState.WIDE);
                }
            }
        });
        // This detector receives events only while pinchGestureEnabled is set (see
        // handleGestures).
        scaleDetector = new ScaleGestureDetector(context, new WorkspaceScaleListener(this));
    }

    /**
     * Turns on the gestures that have an action set.
     */
    public static void loadGestureSettings(Context context) {
        // A setting of 0 means no action is chosen. Each flag is on as soon as either direction of
        // its gesture has an action.
        swipeGestureEnabled = ContextUtils.getSwipeDownSetting(context) != 0
                || ContextUtils.getSwipeUpSetting(context) != 0;
        pinchGestureEnabled = ContextUtils.getPinchInSetting(context) != 0
                || ContextUtils.getPinchOutSetting(context) != 0;
        twoFingerSwipeGestureEnabled = ContextUtils.getTwoFingersUpSetting(context) != 0
                || ContextUtils.getTwoFingersDownSetting(context) != 0;
        rotateGestureEnabled = ContextUtils.getRotateCcwSetting(context) != 0
                || ContextUtils.getRotateCwSetting(context) != 0;
        // Reads the same key that onDoubleTap later performs.
        doubleTapGestureEnabled = GestureActionRunner.getAction(context, "pref_gesture_desktop_double_tap") != 0;
    }

    @Override
    public void setInsets(Rect insets) {
        // The insets are kept even without a device profile, so later layouts still have them.
        this.insets.set(insets);
        if (launcher == null || launcher.deviceProfile == null) {
            return;
        }
        DeviceProfile grid = launcher.deviceProfile;
        // The pages keep clear of the status bar on top and of the dock at the bottom.
        Rect padding = grid.hotseatBounds;
        // Uses the same padding formula as insertNewWorkspaceScreen: hotseatBounds on every side,
        // plus cellLayoutPaddingPx on the left and right. Changing one without the other makes new
        // pages differ from the existing ones.
        int paddingLeft = padding.left + grid.cellLayoutPaddingPx;
        int paddingRight = padding.right + grid.cellLayoutPaddingPx;
        int paddingTop = padding.top;
        int paddingBottom = padding.bottom;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        // The new padding changes the size of the cells, so the pages must be measured again.
        requestLayout();
    }

    /**
     * Hooks the workspace up to the drag layer: its page indicator and the wallpaper.
     */
    public void initParentViews(View parent) {
        super.initParentViews(parent);
        // The indicator is looked up in the parent only when PagedView has not already set it.
        if (pageIndicator == null) {
            pageIndicator = parent.findViewById(R.id.page_indicator);
        }
        // Shows one marker per page that exists at this moment.
        if (pageIndicator instanceof launcher.novel.launcher.app.pageindicators.WorkspacePageIndicator) {
            ((launcher.novel.launcher.app.pageindicators.WorkspacePageIndicator) pageIndicator)
                    .setMarkersCount(getChildCount());
        }
    }

    // ---- screens ----

    public void removeAllWorkspaceScreens() {
        // Remove the pages and clear the screen lists
        removeAllViews();
        // Clears the id lists and the clock lists together with the views, so no id points at a
        // removed page.
        screenOrder.clear();
        workspaceScreens.clear();
        clockViews.clear();
        clockScreenId = -1;
    }

    public CellLayout insertNewWorkspaceScreen(long screenId) {
        // Appends the new page after the last one.
        return insertNewWorkspaceScreen(screenId, getChildCount());
    }

    public CellLayout insertNewWorkspaceScreen(long screenId, int insertIndex) {
        // A duplicate id would replace the map entry while the old view stayed as a child, which
        // would break the link between the map and the children.
        if (workspaceScreens.containsKey(screenId)) {
            throw new RuntimeException("Screen id " + screenId + " already exists!");
        }
        CellLayout newScreen = (CellLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.workspace_screen, this, false);
        if (launcher != null && launcher.deviceProfile != null) {
            DeviceProfile grid = launcher.deviceProfile;
            // Every new page takes the grid size and padding from the device profile, when there
            // is one.
            newScreen.setGridSize(grid.grid.numColumns, grid.grid.numRows);
            Rect padding = grid.hotseatBounds;
            newScreen.setPadding(padding.left + grid.cellLayoutPaddingPx, padding.top,
                    padding.right + grid.cellLayoutPaddingPx, padding.bottom);
        }
        workspaceScreens.put(screenId, newScreen);
        // insertIndex must be between 0 and the current page count; ArrayList.add throws outside
        // that range.
        screenOrder.add(insertIndex, screenId);
        addView(newScreen, insertIndex);
        // Individual pages are hidden from accessibility.
        newScreen.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        return newScreen;
    }

    /**
     * Adds the empty page at the end that a drag can drop on.
     */
    public void addEmptyScreen() {
        // Does nothing when the extra page already exists, so it can be called at every drag
        // start.
        if (!workspaceScreens.containsKey(EXTRA_EMPTY_SCREEN_ID)) {
            insertNewWorkspaceScreen(EXTRA_EMPTY_SCREEN_ID);
        }
    }

    public boolean hasExtraEmptyScreen() {
        // The extra page counts only when another page exists beside it, so it is never treated as
        // the only page.
        return workspaceScreens.containsKey(EXTRA_EMPTY_SCREEN_ID) && getChildCount() > 1;
    }

    /**
     * Removes the empty page at the end again, when it is still empty.
     */
    public void removeExtraEmptyScreen() {
        if (hasExtraEmptyScreen()) {
            CellLayout cl = workspaceScreens.get(EXTRA_EMPTY_SCREEN_ID);
            // A page that already holds an item is kept.
            if (cl.childContainer.getChildCount() > 0) {
                return;
            }
            // When the scroll is heading to this page, it first snaps one page back, so removing
            // the page does not leave the scroll past the last page.
            if (getNextPage() == indexOfChild(cl)) {
                snapToPage(getNextPage() - 1, SNAP_OFF_EMPTY_SCREEN_DURATION);
            }
            // Drops the page from the map, the order and the children together, keeping all three
            // in step.
            workspaceScreens.remove(EXTRA_EMPTY_SCREEN_ID);
            screenOrder.remove(Long.valueOf(EXTRA_EMPTY_SCREEN_ID));
            removeView(cl);
        }
    }

    public static final int SNAP_OFF_EMPTY_SCREEN_DURATION = 400;

    /**
     * Enters or leaves the edit mode: each page but the first shows its delete button, and the
     * add-page card (NavClickListener kind 7) follows the last page; a tap on the card makes it a
     * page of the database and puts a new card after it.
     */
    public void setEditMode(boolean editMode) {
        if (editMode) {
            // Runs the kind-7 NavClickListener directly as if it were tapped.
            new NavClickListener(7, this).onClick(this);
            // The tap handler is on the extra page. A tap commits the page, removes the handler so
            // a second tap does not commit it again, gives the page the normal cell background,
            // and then calls setEditMode again to add a new card after it.
            workspaceScreens.get(EXTRA_EMPTY_SCREEN_ID).setOnClickListener(v -> {
                CellLayout page = workspaceScreens.get(commitExtraEmptyScreen());
                page.setOnClickListener(null);
                page.setCellBackground(getResources().getDrawable(R.drawable.bg_celllayout));
                page.setBackgroundAlpha(0f);
                setEditMode(true);
            });
        } else {
            removeExtraEmptyScreen();
        }
        for (java.util.Map.Entry<Long, CellLayout> entry : workspaceScreens.entrySet()) {
            // Because the extra page has a negative id, the test `key > FIRST_SCREEN_ID` hides the
            // delete button on both the first page and the card. For example, ids 0, 5, 7 and -201
            // show the button only on 5 and 7.
            entry.getValue().setDeleteButtonVisible(editMode && entry.getKey() > FIRST_SCREEN_ID);
        }
    }

    /**
     * Makes the empty page a real page of the database, once something was dropped on it.
     * Returns its new id.
     */
    public long commitExtraEmptyScreen() {
        // The index is read before the page leaves the map, because getPageIndexForScreenId looks
        // the page up there.
        int index = getPageIndexForScreenId(EXTRA_EMPTY_SCREEN_ID);
        CellLayout cl = workspaceScreens.get(EXTRA_EMPTY_SCREEN_ID);
        workspaceScreens.remove(EXTRA_EMPTY_SCREEN_ID);
        screenOrder.remove(Long.valueOf(EXTRA_EMPTY_SCREEN_ID));

        // The new id comes from the model, and the same view is kept under it.
        long newId = LauncherModel.newScreenId(getContext().getContentResolver());
        workspaceScreens.put(newId, cl);
        // The id goes back in at the same position, so the view order and screenOrder stay aligned
        // without moving the child.
        screenOrder.add(index, newId);

        // Update the model for the new screen
        LauncherModel.saveScreenOrder(getContext(), screenOrder);
        // onDrop writes the dropped item under this id.
        return newId;
    }

    /**
     * Lays the pages out again after pages were added or removed, and puts the page indicator and
     * the scroll in line.
     */
    public void refreshScreens() {
        requestLayout();
        // Sets the indicator to show one marker per page.
        if (pageIndicator instanceof launcher.novel.launcher.app.pageindicators.PageIndicator) {
            ((launcher.novel.launcher.app.pageindicators.PageIndicator) pageIndicator).setMarkersCount(getChildCount());
        }
        // Asks PagedView to lay the pages out again before the next draw.
        relayoutPending = true;
        invalidate();
    }

    /**
     * Removes the pages that have nothing on them, except the first, and stores the new order.
     */
    public void stripEmptyScreens() {
        // The ids are collected first, because removing from workspaceScreens while iterating its
        // keySet would throw ConcurrentModificationException.
        ArrayList<Long> removeScreens = new ArrayList<>();
        // The page being scrolled to, which is what the current page has to follow.
        int currentPage = getNextPage();
        for (Long id : workspaceScreens.keySet()) {
            CellLayout cl = workspaceScreens.get(id);
            // A page that has nothing on it goes, but the first one stays.
            if (id > FIRST_SCREEN_ID && cl.childContainer.getChildCount() == 0) {
                removeScreens.add(id);
            }
        }
        int pageShift = 0;
        for (Long id : removeScreens) {
            CellLayout cl = workspaceScreens.get(id);
            workspaceScreens.remove(id);
            screenOrder.remove(id);
            // Each removal is a real one only while more than one page is left.
            if (getChildCount() > 1) {
                // Each removed page to the left of the current one moves the current index down by
                // one. For example, with current page 3 and pages at indices 1 and 4 removed,
                // pageShift is 1 and the current page becomes 2.
                if (indexOfChild(cl) < currentPage) {
                    pageShift++;
                }
                removeView(cl);
            } else {
                // The last page stays, as the extra empty one.
                workspaceScreens.put(EXTRA_EMPTY_SCREEN_ID, cl);
                // The only remaining page is not removed; it goes back under the extra id at the
                // end of the order.
                screenOrder.add(EXTRA_EMPTY_SCREEN_ID);
            }
        }
        if (!removeScreens.isEmpty()) {
            // Saves only when something was removed.
            LauncherModel.saveScreenOrder(getContext(), screenOrder);
        }
        if (pageShift >= 0) {
            setCurrentPage(currentPage - pageShift);
        }
    }

    public CellLayout getScreenWithId(long screenId) {
        return workspaceScreens.get(screenId);
    }

    public long getIdForScreen(CellLayout layout) {
        // Linear search by identity. It returns -1 for a layout that is not a page, such as the
        // hotseat's.
        for (java.util.Map.Entry<Long, CellLayout> entry : workspaceScreens.entrySet()) {
            if (entry.getValue() == layout) {
                return entry.getKey();
            }
        }
        return -1;
    }

    public int getPageIndexForScreenId(long screenId) {
        // An unknown id gives a null view, and indexOfChild(null) returns -1.
        return indexOfChild(workspaceScreens.get(screenId));
    }

    /**
     * The screen id of the page at the index, or -1.
     */
    public long getScreenIdForPage(int index) {
        // Out-of-range indices return -1 instead of throwing.
        if (0 <= index && index < screenOrder.size()) {
            return screenOrder.get(index);
        }
        return -1;
    }

    public ArrayList<Long> getScreenOrder() {
        // Returns the live list, so changing it changes the workspace's own order.
        return screenOrder;
    }

    /**
     * The item containers of the pages, in page order.
     */
    public ArrayList<CellContainerLayout> getItemContainers() {
        ArrayList<CellContainerLayout> childrenLayouts = new ArrayList<>();
        int screenCount = getChildCount();
        for (int screen = 0; screen < screenCount; screen++) {
            // Assumes every child is a CellLayout; any other child would throw ClassCastException.
            childrenLayouts.add(((CellLayout) getChildAt(screen)).childContainer);
        }
        return childrenLayouts;
    }

    /**
     * The height of a page.
     */
    public float getPageHeight() {
        View page = getChildAt(0);
        // Falls back to the workspace's own height when there are no pages.
        return page == null ? getMeasuredHeight() : page.getMeasuredHeight();
    }

    /**
     * How far the next page sits from its scroll position in the viewport.
     */
    public int getPageOffsetX() {
        View page = getPageAt(getNextPage());
        if (page == null) {
            return 0;
        }
        // Subtracts the padding, the left inset and the page's scroll position from the page's
        // left edge. The result is 0 when the page sits exactly where its scroll puts it.
        return page.getLeft() - getPaddingLeft() - insets.left - getScrollForPage(getNextPage());
    }

    /**
     * The offset of the viewport from the scroll position.
     */
    public int getScrollOffset() {
        return getViewportOffsetX();
    }

    @Override
    public String getCurrentPageDescription() {
        // While a snap is running, the page being scrolled to is announced. The page number is
        // one-based.
        int page = (nextPage != INVALID_PAGE) ? nextPage : currentPage;
        return getContext().getString(R.string.default_scroll_format, page + 1, getChildCount());
    }

    /**
     * Called when a page has no room for an item.
     */
    public void onLayoutFull(CellLayout layout) {
        // Only shows a short message; nothing is moved or written.
        Toast.makeText(getContext(), getContext().getString(R.string.out_of_space), Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the page change to the given page; a duration of 0 moves there at once.
     */
    public void scrollToPage(int page, int duration) {
        // A zero or negative duration jumps to the page without animation.
        if (duration <= 0) {
            setCurrentPage(page);
        } else {
            snapToPage(page, duration);
        }
    }

    /**
     * Puts the scroll back on the current page after the pages were bound.
     */
    public void restoreScrollPosition() {
        // Setting the current page again puts the scroll back on that page, and the wallpaper is
        // synced with it.
        setCurrentPage(getCurrentPage());
        wallpaperOffset.syncWithScroll();
    }

    // ---- items ----

    /**
     * Adds the item's view at its place: a page of the desktop or the dock.
     */
    public void addInScreen(ItemInfo info, View child) {
        long container = info.container;
        long screenId = info.screenId;
        int x = info.cellX;
        int y = info.cellY;
        int spanX = info.spanX;
        int spanY = info.spanY;

        // A desktop item whose screen is not bound is skipped with a log line, not added.
        if (container == ItemInfo.CONTAINER_DESKTOP && getScreenWithId(screenId) == null) {
            Log.e(TAG, "Skipping child, screenId " + screenId + " not found");
            return;
        }
        // This check comes after the desktop check, so an item with this id throws whatever its
        // container is.
        if (screenId == EXTRA_EMPTY_SCREEN_ID) {
            // This should never happen
            throw new RuntimeException("Screen id should not be EXTRA_EMPTY_SCREEN_ID");
        }

        final CellLayout layout;
        if (container == ItemInfo.CONTAINER_HOTSEAT) {
            // Dock items go to the hotseat's layout, and folder titles are hidden there.
            layout = launcher.hotseat.cellLayout;
            // Hide folder title in the hotseat
            if (child instanceof FolderIcon) {
                ((FolderIcon) child).setTextVisible(false);
            }
        } else {
            // Show folder title if not in the hotseat
            if (child instanceof FolderIcon) {
                ((FolderIcon) child).setTextVisible(true);
            }
            layout = getScreenWithId(screenId);
        }
        // Any container other than the dock whose screen id has no page ends here without adding
        // the view.
        if (layout == null) {
            return;
        }

        ViewGroup.LayoutParams genericLp = child.getLayoutParams();
        CellLayout.LayoutParams lp;
        // Existing cell layout params are reused and overwritten, so a view moved between layouts
        // keeps its params object.
        if (!(genericLp instanceof CellLayout.LayoutParams)) {
            lp = new CellLayout.LayoutParams(x, y, spanX, spanY);
        } else {
            lp = (CellLayout.LayoutParams) genericLp;
            lp.cellX = x;
            lp.cellY = y;
            lp.cellHSpan = spanX;
            lp.cellVSpan = spanY;
        }

        // Negative spans in both directions mark an item that is not locked to the grid.
        if (spanX < 0 && spanY < 0) {
            lp.isLockedToGrid = false;
        }

        // Get the canonical child id to uniquely represent this view in this screen
        boolean markCellsAsOccupied = !(child instanceof Folder);
        // Index -1 appends the child. A false result (for example, cells outside the grid) is only
        // logged, and the item stays in the model.
        if (!layout.addViewToCellLayout(child, -1, lp, markCellsAsOccupied)) {
            // TODO: This branch occurs when the workspace is adding views
            // outside of the defined grid
            // maybe we should be deleting these items from the LauncherModel?
            Log.e(TAG, "Failed to add to item at (" + lp.cellX + "," + lp.cellY + ") to CellLayout");
        }

        child.setHapticFeedbackEnabled(false);
        // Every item on a page or in the dock starts a drag through the shared long-click handler.
        child.setOnLongClickListener(ItemLongClickHandler.INSTANCE);
        // Children that accept drops themselves, such as folder icons, are registered with the
        // drag controller.
        if (child instanceof DropTarget && dragController != null) {
            dragController.addDropTarget((DropTarget) child);
        }
        // Clock views on pages are collected per screen id, and the list is created on first use.
        if (container == ItemInfo.CONTAINER_DESKTOP
                && (child instanceof LiuDigtalClock || child instanceof ClockWrapper)) {
            ArrayList<View> clocks = clockViews.get(screenId);
            if (clocks == null) {
                clocks = new ArrayList<>();
                clockViews.put(screenId, clocks);
            }
            clocks.add(child);
        }
    }

    /**
     * Adds a new item's view, given by the edit mode's app picker, on the current page.
     */
    public void bindNewItem(CellItem info, BubbleTextView view) {
        addInScreen(info, view);
        // The view starts invisible and at zero size, then grows to full size over 250 ms.
        view.setAlpha(0f);
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(250).start();
    }

    public CellLayout getParentCellLayoutForView(View v) {
        // Searches the pages first, then the dock. It returns null for a view that is not directly
        // in one of them, such as an item inside a folder.
        ArrayList<CellLayout> layouts = getWorkspaceAndHotseatCellLayouts();
        for (CellLayout layout : layouts) {
            if (layout.childContainer.indexOfChild(v) > -1) {
                return layout;
            }
        }
        return null;
    }

    public ArrayList<CellLayout> getWorkspaceAndHotseatCellLayouts() {
        ArrayList<CellLayout> layouts = new ArrayList<>();
        int screenCount = getChildCount();
        for (int screen = 0; screen < screenCount; screen++) {
            layouts.add(((CellLayout) getChildAt(screen)));
        }
        // The hotseat layout is added last, and only when it exists.
        if (launcher != null && launcher.hotseat != null && launcher.hotseat.cellLayout != null) {
            layouts.add(launcher.hotseat.cellLayout);
        }
        return layouts;
    }

    /**
     * Walks over the item views of the pages and the dock, and with recurse over the items of
     * their folders, until the operator returns true.
     */
    public void mapOverItems(boolean recurse, ItemOperator op) {
        ArrayList<CellContainerLayout> containers = getItemContainers();
        // The dock is visited after all pages.
        if (launcher != null && launcher.hotseat != null && launcher.hotseat.cellLayout != null) {
            containers.add(launcher.hotseat.cellLayout.childContainer);
        }
        for (CellContainerLayout container : containers) {
            // Stops the walk as soon as the operator returns true.
            if (mapOverContainer(container, recurse, op)) {
                return;
            }
        }
    }

    private static boolean mapOverContainer(ViewGroup container, boolean recurse, ItemOperator op) {
        // map over all the shortcuts on the workspace
        final int itemCount = container.getChildCount();
        for (int itemIdx = 0; itemIdx < itemCount; itemIdx++) {
            View item = container.getChildAt(itemIdx);
            Object tag = item.getTag();
            ItemInfo info = tag instanceof ItemInfo ? (ItemInfo) tag : null;
            // With recurse on, a folder icon is replaced by the items in its folder, and the icon
            // itself is not passed to the operator. Without recurse, the icon is passed along with
            // its FolderInfo.
            if (recurse && info instanceof FolderInfo && item instanceof FolderIcon) {
                FolderIcon folder = (FolderIcon) item;
                ArrayList<View> folderChildren = folder.folder.getItemViews();
                // map over all the children in the folder
                final int childCount = folderChildren.size();
                for (int childIdx = 0; childIdx < childCount; childIdx++) {
                    View child = folderChildren.get(childIdx);
                    Object childTag = child.getTag();
                    // Views without an ItemInfo tag are passed with a null info.
                    if (op.evaluate(childTag instanceof ItemInfo ? (ItemInfo) childTag : null, child)) {
                        return true;
                    }
                }
            } else if (op.evaluate(info, item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the view of the item, or null.
     */
    public View getViewForTag(final Object tag) {
        // A one-element array lets the anonymous operator return the found view.
        final View[] value = new View[1];
        mapOverItems(false, new ItemOperator() {
            @Override
            public boolean evaluate(ItemInfo info, View v) {
                // Compares by identity, not equals. The walk does not recurse, so items inside
                // folders are never found.
                if (info == tag) {
                    value[0] = v;
                    return true;
                }
                return false;
            }
        });
        return value[0];
    }

    /**
     * Returns the view in the open or closed folder of the given folder item whose id is the
     * given one, or null.
     */
    public static View findViewInFolder(Object folderInfo, int id) {
        if (!(folderInfo instanceof FolderInfo)) {
            return null;
        }
        // Searches only listeners of the folder item that are Folder views; any other listener is
        // skipped.
        for (Object listener : ((FolderInfo) folderInfo).listeners) {
            if (listener instanceof Folder) {
                for (Object o : ((Folder) listener).getItemViews()) {
                    View v = (View) o;
                    Object tag = v.getTag();
                    // Matches on the item id, not on the tag object.
                    if (tag instanceof ItemInfo && ((ItemInfo) tag).id == id) {
                        return v;
                    }
                }
            }
        }
        return null;
    }

    // ---- layers and scroll ----

    /**
     * Puts the pages on hardware layers while they move, and takes them off at rest.
     */
    public void updateChildrenLayers() {
        final int screenCount = getChildCount();
        // Layers are on while a page transition runs or a scroll touch is active.
        boolean enableLayers = isPageInTransition() || touchState == TOUCH_STATE_SCROLLING;
        for (int i = 0; i < screenCount; i++) {
            final CellLayout layout = (CellLayout) getChildAt(i);
            int type = enableLayers ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE;
            // The layer type is set only when it changes, so pages already in the right state are
            // not touched.
            if (layout.getLayerType() != type) {
                layout.setLayerType(type, null);
            }
        }
    }

    @Override
    protected void onPageBeginTransition() {
        super.onPageBeginTransition();
        updateChildrenLayers();
    }

    @Override
    protected void onPageEndTransition() {
        super.onPageEndTransition();
        updateChildrenLayers();
        // While a drag is active, the extra empty page stays after the transition.
        if (dragController != null && dragController.isDragActive()) {
            // Dropping on the empty page is only offered at the end.
            return;
        }
        // It is removed only in the normal state, so edit mode keeps its add-page card.
        if (launcher != null && launcher.stateManager != null
                && launcher.stateManager.state == LauncherState.NORMAL) {
            removeExtraEmptyScreen();
        }
    }

    @Override
    public void onPageSwitched(int newPage, boolean animated) {
        // The clock update is posted, so it runs after the switch has finished.
        super.onPageSwitched(newPage, animated);
        // The clocks of the new page tick, those of the old one stop.
        post(new ClockUpdateTask(this, 0));
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Keeps the wallpaper in step with every step of a running scroll.
        wallpaperOffset.syncWithScroll();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        wallpaperOffset.syncWithScroll();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The wallpaper offsets need the window token. It is set here and cleared on detach.
        wallpaperOffset.setWindowToken(getWindowToken());
        // Syncs the wallpaper once with the current scroll.
        computeScroll();
        // The wallpaper is asked for the size the pages scroll over.
        post(new ClockUpdateTask(this, 1));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach, the wallpaper offsets have no window to go to.
        wallpaperOffset.setWindowToken(null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The first layout after new screens are bound lets the wallpaper follow the scroll again.
        if (wallpaperOffsetPending) {
            // The pages are bound: the wallpaper follows them from now on.
            wallpaperOffset.lockToDefaultPage = false;
            wallpaperOffset.waitingForUpdate = false;
            wallpaperOffsetPending = false;
        }
        // The sync runs after the layout, so the offset uses the new page positions.
        super.onLayout(changed, left, top, right, bottom);
        wallpaperOffset.syncWithScroll();
    }

    // ---- touch and gestures ----

    public boolean isTouchActive() {
        // Any state other than rest, such as scrolling, counts as active.
        return touchState != TOUCH_STATE_REST;
    }

    /**
     * Whether the event is on a page where there is no item.
     */
    public boolean isOnEmptySpace(MotionEvent e) {
        // When there is no page, everything counts as empty.
        CellLayout page = (CellLayout) getPageAt(getNextPage());
        if (page == null) {
            return true;
        }
        CellContainerLayout container = page.childContainer;
        // Converts the event into the container's coordinates. For example, event x 100, scroll
        // 1080, page left 1080 and container left 20 give x = 80.
        float x = e.getX() + getScrollX() - page.getLeft() - container.getLeft();
        float y = e.getY() + getScrollY() - page.getTop() - container.getTop();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Invisible children, such as the view being dragged, do not block the space.
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the action set for a pinch: 5 pinches in, 6 spreads out.
     */
    public void handlePinchGesture(int gesture) {
        if (launcher == null || !pinchGestureEnabled) {
            return;
        }
        // gestureHandled is set even when the runner does nothing, so the rest of the touch is
        // still consumed.
        gestureHandled = true;
        GestureActionRunner.perform(launcher, gesture == 5 ? "pref_gesture_pinch_in" : "pref_gesture_pinch_out");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The gestures see every event, including those headed for child views, before the
        // children get them.
        handleGestures(ev);
        // A handled gesture steals the touch from the children.
        if (gestureHandled || touchState == 6) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleGestures(ev);
        if (gestureHandled || touchState == 6) {
            // Up or cancel ends the consumed gesture and puts the touch state back to rest, ready
            // for the next touch.
            if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                gestureHandled = false;
                touchState = TOUCH_STATE_REST;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Feeds the gesture detectors and works out the two-finger gestures.
     */
    public void handleGestures(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A new touch clears the state left by the last gesture.
        if (action == MotionEvent.ACTION_DOWN) {
            gestureHandled = false;
            twoFingerGesture = false;
        }
        gestureDetector.onTouchEvent(ev);
        // The scale detector is fed only while a pinch action is set.
        if (pinchGestureEnabled) {
            scaleDetector.onTouchEvent(ev);
        }
        // Two-finger gestures are worked out only while exactly two pointers are down.
        if (ev.getPointerCount() == 2) {
            float dx = ev.getX(1) - ev.getX(0);
            float dy = ev.getY(1) - ev.getY(0);
            float midY = (ev.getY(0) + ev.getY(1)) / 2;
            // The angle of the line from the first pointer to the second, in degrees between -180
            // and 180.
            double angle = Math.toDegrees(Math.atan2(dy, dx));
            // The start midpoint and angle are taken when the second finger lands, and the move
            // branch below compares against them.
            if (action == MotionEvent.ACTION_POINTER_DOWN) {
                twoFingerGesture = true;
                twoFingerStartY = midY;
                twoFingerStartAngle = (float) angle;
            } else if (action == MotionEvent.ACTION_MOVE && twoFingerGesture && !gestureHandled
                    && launcher != null) {
                // A two-finger swipe needs four times the system touch slop.
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4;
                double turn = angle - twoFingerStartAngle;
                // Wraps the turn into -180..180. For example, a start of 170 and a current angle
                // of -170 give -340, which wraps to 20, a small turn rather than 340.
                if (turn > 180) {
                    turn -= 360;
                } else if (turn < -180) {
                    turn += 360;
                }
                // A turn of more than 45 degrees is tested first, so rotation wins over any
                // vertical drift of the fingers.
                if (rotateGestureEnabled && Math.abs(turn) > 45) {
                    gestureHandled = true;
                    GestureActionRunner.perform(launcher, turn > 0
                            ? "pref_gesture_two_fingers_rotate_cw" : "pref_gesture_two_fingers_rotate_ccw");
                } else if (twoFingerSwipeGestureEnabled && touchState != 6
                        && Math.abs(midY - twoFingerStartY) > slop) {
                    // A smaller midpoint Y means the fingers moved up the screen.
                    gestureHandled = true;
                    GestureActionRunner.perform(launcher, midY < twoFingerStartY
                            ? "pref_gesture_two_fingers_up" : "pref_gesture_two_fingers_down");
                }
            }
        }
    }

    @Override
    protected void onUnhandledTap(MotionEvent ev) {
        // PagedView handles the tap first.
        super.onUnhandledTap(ev);
        // A tap on empty space leaves the edit mode.
        if (launcher != null && launcher.stateManager != null
                && launcher.stateManager.state != LauncherState.NORMAL && isOnEmptySpace(ev)) {
            // Any state other than normal, such as edit mode, returns to normal on a tap on empty
            // space.
            launcher.stateManager.goToState(LauncherState.NORMAL);
        }
    }

    // ---- dragging from the workspace ----

    /**
     * Starts the drag of an item view of a page or of the dock. The view is hidden while its drag
     * view moves, and its cells are free for the drop.
     */
    public DragShadowView beginDragShared(View child, DragSource source, DragOptions options) {
        // Every drag needs an ItemInfo tag, and a view without one throws at once.
        Object dragObject = child.getTag();
        if (!(dragObject instanceof ItemInfo)) {
            String msg = "Drag started with a view that has no tag set. This "
                    + "will cause a crash (issue 11627249) down the line. "
                    + "View: " + child + "  tag: " + child.getTag();
            throw new IllegalStateException(msg);
        }
        ItemInfo info = (ItemInfo) dragObject;

        // Clears focus and pressed state, so the drag bitmap does not show the view pressed.
        child.clearFocus();
        child.setPressed(false);
        if (child instanceof BubbleTextView) {
            ((BubbleTextView) child).setPressedState(false);
        }

        // Only a view on a page or in the dock becomes the drag source. For other views no drag
        // state is set and no cells are freed.
        CellLayout layout = getParentCellLayoutForView(child);
        if (layout != null) {
            dragCellView = child;
            dragCellInfo = info;
            dragSourceLayout = layout;
            // Frees the item's own cells, so it can drop back in place or push other items into
            // them.
            layout.markCellsAsUnoccupiedForView(child);
        }

        Bitmap b = createDragBitmap(child);
        dragOutline = b;
        DragLayer dragLayer = launcher.dragLayer;
        // Fills tempXY with the view's top-left in the drag layer and returns the drag layer's
        // scale for it.
        float scale = dragLayer.getLocationInDragLayer(child, tempXY, false);
        // Centres the bitmap over the scaled view. For example, width 100 at scale 0.9 shifts the
        // bitmap 5 px to the left.
        int dragLayerX = Math.round(tempXY[0] - (b.getWidth() - scale * child.getWidth()) / 2);
        int dragLayerY = Math.round(tempXY[1] - (b.getHeight() - scale * b.getHeight()) / 2);

        // The drag bitmap is the whole view; the drag region is its icon, by which the drop
        // place is worked out.
        Point dragVisualizeOffset = null;
        Rect dragRect = null;
        // For an icon, the drag region is the square icon centred in the bitmap. For example, a
        // bitmap 120 wide, icon size 60 and top padding 8 give Rect(30, 8, 90, 68).
        if (child instanceof BubbleTextView) {
            BubbleTextView icon = (BubbleTextView) child;
            int iconSize = icon.getIconWidth();
            int top = child.getPaddingTop();
            int left = (b.getWidth() - iconSize) / 2;
            dragRect = new Rect(left, top, left + iconSize, top + iconSize);
        } else if (child instanceof FolderIcon) {
            // For a folder, the drag region is a square as wide as the view, starting below its
            // top padding.
            int previewSize = child.getMeasuredWidth();
            dragRect = new Rect(0, child.getPaddingTop(), previewSize, child.getPaddingTop() + previewSize);
        }

        // Only views inside a cell container are hidden, and onDropCompleted shows them again.
        if (child.getParent() instanceof CellContainerLayout) {
            child.setVisibility(INVISIBLE);
        }

        DragShadowView dv = dragController.startDragView(b, dragLayerX, dragLayerY, source,
                info, dragVisualizeOffset, dragRect, scale, scale, options);
        // The drag view is drawn with no shadow elevation.
        dv.setElevation(0);
        return dv;
    }

    /**
     * Draws the view into a bitmap for its drag view.
     */
    public Bitmap createDragBitmap(View v) {
        // At least 1x1, because Bitmap.createBitmap throws for zero width or height.
        int width = Math.max(1, v.getWidth());
        int height = Math.max(1, v.getHeight());
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.save();
        // Offsets by the view's scroll, so the bitmap shows what is on screen.
        canvas.translate(-v.getScrollX(), -v.getScrollY());
        float textAlpha = 1f;
        if (v instanceof BubbleTextView) {
            textAlpha = ((BubbleTextView) v).textProgress;
        }
        // The view draws itself as it is, so the bitmap matches its current look.
        v.draw(canvas);
        canvas.restore();
        if (v instanceof BubbleTextView) {
            ((BubbleTextView) v).setTextProgress(textAlpha);
        }
        return b;
    }

    @Override
    public void onDragStart(DropInfo dragObject, DragOptions options) {
        // Hides the dragged view again in case it became visible before the drag started.
        if (dragCellView != null && dragCellView.getParent() instanceof CellContainerLayout) {
            dragCellView.setVisibility(INVISIBLE);
        }
        // An empty page at the end lets the item go to a new page.
        addEmptyScreen();
        // Updates the indicator and the layout for the added page.
        refreshScreens();
        // A drag out of the drawer closes it, so the item can be dropped on the pages.
        if (launcher != null && launcher.stateManager != null && !options.isAccessibleDrag
                && (launcher.stateManager.state == LauncherState.NORMAL
                || launcher.stateManager.state == LauncherState.OVERVIEW)) {
            // The drag is switched to the compact state unless it is an accessibility drag.
            launcher.stateManager.goToState(LauncherState.COMPACT);
        }
    }

    @Override
    public void onDragEnd() {
        // No reorder or page switch can fire after the drop.
        reorderAlarm.cancelAlarm();
        pageSwitchAlarm.cancelAlarm();
        // Reverts any temporary reorder on the last target layout and clears its highlight.
        setCurrentDropLayout(null);
        setCurrentDragOverlappingLayout(null);
        // A drag that moved to the compact state returns to normal.
        if (launcher != null && launcher.stateManager != null
                && launcher.stateManager.state == LauncherState.COMPACT) {
            launcher.stateManager.goToState(LauncherState.NORMAL);
        }
        if (launcher != null && launcher.stateManager != null
                && launcher.stateManager.state == LauncherState.WIDE) {
            // In edit mode the add-page card stays, or a new one follows the page it became.
            if (!workspaceScreens.containsKey(EXTRA_EMPTY_SCREEN_ID)) {
                // A drop on the card made it a real page, so edit mode adds a new card after it.
                setEditMode(true);
            }
        } else {
            // Outside edit mode, the extra page goes when it is still empty.
            removeExtraEmptyScreen();
        }
        // Only a drag that started on a page or in the dock can leave a page empty.
        if (dragSourceLayout != null) {
            // A page the item left empty goes too.
            stripEmptyScreens();
        }
        dragSourceLayout = null;
    }

    @Override
    public void onDropCompleted(View target, DropInfo d, boolean success) {
        if (success) {
            // The drag came from here and went to another target, so its view leaves the page or
            // dock.
            if (target != this && dragCellView != null && dragCellInfo != null
                    && d.dragSource == this) {
                // The item went elsewhere (a folder, the delete target): its view leaves.
                removeWorkspaceItem(dragCellView);
            }
        } else if (dragCellView != null) {
            // On failure, the view goes back into the cells it came from.
            CellLayout cellLayout = getParentCellLayoutForView(dragCellView);
            if (cellLayout != null) {
                cellLayout.onDropChild(dragCellView);
            }
        }
        // After a cancel or a failure, the hidden view shows again. After success, onDrop has
        // already shown or removed it.
        if ((d.cancelled || !success) && dragCellView != null) {
            dragCellView.setVisibility(VISIBLE);
        }
        // Clears the view and item here; onDragEnd clears the source layout.
        dragCellView = null;
        dragCellInfo = null;
    }

    public void removeWorkspaceItem(View v) {
        // Only views directly on a page or in the dock are removed from a layout.
        CellLayout parentCell = getParentCellLayoutForView(v);
        if (parentCell != null) {
            parentCell.removeView(v);
        }
        // A removed folder icon no longer takes drops.
        if (v instanceof DropTarget && dragController != null) {
            dragController.removeDropTarget((DropTarget) v);
        }
    }

    @Override
    public void fillInLogContainerData(View v, ItemInfo info, ProtoMessageInts target, ProtoMessageInts targetParent) {
        // Fields of the log target: 2 the page, 4 and 5 the cell, 6 the container type.
        target.field4 = info.cellX;
        target.field5 = info.cellY;
        // Logs the current page, not the item's own screen id.
        target.field2 = getCurrentPage();
        targetParent.field6 = 1;
    }

    // ---- dropping on the workspace ----

    @Override
    public boolean isDropEnabled() {
        // Drops are always enabled; acceptDrop makes the real decision for each drop.
        return true;
    }

    @Override
    public void getHitRectRelativeToDragLayer(Rect outRect) {
        // We want the workspace to have the whole area of the display (it will find the correct
        // cell layout to drop to in the existing drag/drop logic.
        launcher.dragLayer.getDescendantRectRelativeToSelf(outRect, this);
    }

    @Override
    public void prepareAccessibilityDrop() {
    }

    /**
     * Works out the drag view's visual centre in drag layer coordinates.
     */
    public float[] getDragLayerVisualCenter(DropInfo d, float[] out) {
        DragShadowView dv = d.dragView;
        // Uses the drag view's bounds region when it has one, otherwise the whole view. For
        // example, translation (200, 300) with bounds (0, 0, 120, 140) gives the centre (260,
        // 370).
        Rect region = dv.bounds != null ? dv.bounds : new Rect(0, 0, dv.getWidth(), dv.getHeight());
        out[0] = dv.getTranslationX() + region.exactCenterX();
        out[1] = dv.getTranslationY() + region.exactCenterY();
        return out;
    }

    /**
     * The cell layout under the point of the drag layer: the dock, else the page that the
     * drag is over.
     */
    public CellLayout findDropLayout(float[] dragLayerPoint) {
        DragLayer dragLayer = launcher.dragLayer;
        // The dock is checked first, so a point inside its rectangle drops there even where a page
        // lies behind it.
        if (launcher.hotseat != null && launcher.hotseat.cellLayout != null
                && launcher.hotseat.getVisibility() == VISIBLE) {
            dragLayer.getDescendantRectRelativeToSelf(tempRect, launcher.hotseat);
            // The point is truncated to whole pixels for the hit test.
            if (tempRect.contains((int) dragLayerPoint[0], (int) dragLayerPoint[1])) {
                return launcher.hotseat.cellLayout;
            }
        }
        // Otherwise it is the page being scrolled to, whatever the x position. This is null only
        // when there are no pages.
        CellLayout page = (CellLayout) getPageAt(getNextPage());
        return page;
    }

    /**
     * Maps the point of the drag layer into the layout's own coordinates, in place.
     */
    public void mapPointToLayout(CellLayout layout, float[] xy) {
        int[] origin = tempXY;
        // The origin starts at (0, 0) and is turned into the layout's top-left in drag layer
        // coordinates.
        origin[0] = 0;
        origin[1] = 0;
        float scale = launcher.dragLayer.getDescendantCoordRelativeToSelf(layout, origin, false);
        // A zero scale would divide by zero, so it is treated as 1.
        if (scale == 0) {
            scale = 1;
        }
        // For example, point (500, 800), origin (40, 200) and scale 1 give (460, 600) in the
        // layout.
        xy[0] = (xy[0] - origin[0]) / scale;
        xy[1] = (xy[1] - origin[1]) / scale;
    }

    public int getSpanX(ItemInfo info) {
        // Spans of zero or less count as one cell for the search.
        return Math.max(1, info.spanX);
    }

    public int getSpanY(ItemInfo info) {
        return Math.max(1, info.spanY);
    }

    @Override
    public boolean acceptDrop(DropInfo d) {
        if (launcher == null) {
            return false;
        }
        float[] center = getDragLayerVisualCenter(d, dragViewVisualCenter);
        // Prefers the layout that onDragOver last tracked, and only searches again when there is
        // none.
        CellLayout layout = dragTargetLayout != null ? dragTargetLayout : findDropLayout(center);
        if (layout == null) {
            return false;
        }
        mapPointToLayout(layout, center);
        ItemInfo info = d.dragInfo;
        int spanX = getSpanX(info);
        int spanY = getSpanY(info);
        // Finds the nearest area for the item's spans; a negative first entry means the layout has
        // none.
        targetCell = layout.findNearestArea((int) center[0], (int) center[1], spanX, spanY, targetCell);
        if (targetCell[0] < 0) {
            onLayoutFull(layout);
            return false;
        }
        View over = layout.getChildAtCell(targetCell[0], targetCell[1]);
        float distance = layout.getDistanceFromCell(center[0], center[1], targetCell);
        // A drop that makes or fills a folder is accepted even when no free cell exists.
        if (over != null && over != dragCellView && willCreateOrAddToFolder(info, over, distance)) {
            return true;
        }
        // The dragged view is ignored only for drags from here, so its freed cells count as free.
        int[] result = layout.performReorder((int) center[0], (int) center[1], spanX, spanY,
                d.dragSource == this ? dragCellView : null, new int[2], CellLayout.MODE_ACCEPT_DROP);
        boolean foundCell = result[0] >= 0 && result[1] >= 0;
        if (!foundCell) {
            onLayoutFull(layout);
            return false;
        }
        return true;
    }

    /**
     * Whether dropping the item on the view makes a folder (on an icon) or adds it to one.
     */
    public boolean willCreateOrAddToFolder(ItemInfo info, View over, float distance) {
        // The folder radius scales with the icon size. For example, an icon size of 144 px allows
        // a distance of up to 79.2 px.
        float maxDistance = MAX_DISTANCE_FOR_FOLDER_CREATION
                * (launcher.deviceProfile != null ? launcher.deviceProfile.iconSizePx : over.getWidth());
        if (distance > maxDistance) {
            return false;
        }
        // Apps, shortcuts, deep shortcuts and drawer apps count as items that can form a folder.
        boolean draggedIsItem = info.itemType == ItemInfo.ITEM_TYPE_APPLICATION
                || info.itemType == ItemInfo.ITEM_TYPE_SHORTCUT
                || info.itemType == ItemInfo.ITEM_TYPE_DEEP_SHORTCUT
                || info instanceof AppInfo;
        // A folder icon decides for itself, whatever the type of the dragged item.
        if (over instanceof FolderIcon) {
            return ((FolderIcon) over).willAcceptItem(info);
        }
        // A new folder needs an item on an item: the target must be an icon tagged with a
        // CellItem.
        return draggedIsItem && over instanceof BubbleTextView && over.getTag() instanceof CellItem;
    }

    @Override
    public void onDragEnter(DropInfo d) {
        // Every new drag over the workspace starts with no mode, no last cell and no target
        // layout.
        dragMode = DRAG_MODE_NONE;
        lastReorderX = -1;
        lastReorderY = -1;
        setCurrentDropLayout(null);
    }

    @Override
    public void onDragOver(DropInfo d) {
        if (launcher == null || d.dragView == null) {
            return;
        }
        float[] center = getDragLayerVisualCenter(d, dragViewVisualCenter);
        float dragLayerX = center[0];
        CellLayout layout = findDropLayout(center);
        // The layout is switched only when it changes, so the enter and exit calls fire once per
        // layout.
        if (layout != dragTargetLayout) {
            setCurrentDropLayout(layout);
            setCurrentDragOverlappingLayout(layout);
        }
        // Runs before the null check, so edge switching still works when no layout is found.
        checkPageSwitch(dragLayerX, layout);
        if (layout == null) {
            return;
        }
        mapPointToLayout(layout, center);
        ItemInfo info = d.dragInfo;
        int spanX = getSpanX(info);
        int spanY = getSpanY(info);
        targetCell = layout.findNearestArea((int) center[0], (int) center[1], spanX, spanY, targetCell);
        // When no area fits, the last feedback stays as it is.
        if (targetCell[0] < 0) {
            return;
        }
        View over = layout.getChildAtCell(targetCell[0], targetCell[1]);
        float distance = layout.getDistanceFromCell(center[0], center[1], targetCell);
        // Over a folder target, the pending reorder and the outlines are dropped in favour of the
        // folder feedback.
        if (over != null && over != dragCellView && willCreateOrAddToFolder(info, over, distance)) {
            setDragOverView(over, d);
            layout.clearDragOutlines();
            reorderAlarm.cancelAlarm();
            return;
        }
        // Leaving a folder target resets its scale or exit state.
        setDragOverView(null, d);

        final int reorderX = (int) center[0];
        final int reorderY = (int) center[1];
        // The alarm is armed again only when the mode or the cell changes, so resting on one cell
        // does not keep restarting the 350 ms wait.
        if (dragMode != DRAG_MODE_REORDER || targetCell[0] != lastReorderX || targetCell[1] != lastReorderY) {
            lastReorderX = targetCell[0];
            lastReorderY = targetCell[1];
            dragMode = DRAG_MODE_REORDER;
            final CellLayout reorderLayout = layout;
            final DropInfo dragObject = d;
            final int fx = reorderX;
            final int fy = reorderY;
            // The listener captures this layout and point; a later onDragOver replaces it.
            reorderAlarm.listener = new OnAlarmListener() {
                @Override
                public void onAlarm() {
                    // MODE_DRAG_OVER moves items only temporarily; revertTempState in
                    // setCurrentDropLayout undoes the moves.
                    int[] result = reorderLayout.performReorder(fx, fy, getSpanX(dragObject.dragInfo),
                            getSpanY(dragObject.dragInfo), dragObject.dragSource == Workspace.this ? dragCellView : null,
                            new int[2], CellLayout.MODE_DRAG_OVER);
                    if (result[0] >= 0) {
                        reorderLayout.visualizeDropLocation(dragCellView, dragOutline, result[0], result[1],
                                getSpanX(dragObject.dragInfo), getSpanY(dragObject.dragInfo), false);
                    }
                }
            };
            reorderAlarm.setAlarm(REORDER_TIMEOUT);
            // The outline shows at once where a free cell is.
            if (!layout.isOccupied(targetCell[0], targetCell[1]) || over == dragCellView) {
                layout.visualizeDropLocation(dragCellView, dragOutline, targetCell[0], targetCell[1],
                        spanX, spanY, false);
            }
        }
    }

    /**
     * While a drag rests near the left or right edge, the pages turn to the next one.
     */
    public void checkPageSwitch(float dragLayerX, CellLayout layout) {
        // Hovering over the dock never switches pages.
        boolean overHotseat = launcher.hotseat != null && layout == launcher.hotseat.cellLayout;
        int width = launcher.dragLayer.getWidth();
        // The edge zone is a tenth of the width. For example, with a width of 1080, x below 108
        // switches one way and x above 972 the other.
        int edge = Math.max(1, width / 10);
        int direction = 0;
        if (!overHotseat) {
            if (dragLayerX < edge) {
                // In right-to-left layouts the left edge goes forward.
                direction = isRtl ? 1 : -1;
            } else if (dragLayerX > width - edge) {
                direction = isRtl ? -1 : 1;
            }
        }
        if (direction == 0) {
            pageSwitchAlarm.cancelAlarm();
            pageSwitchDirection = 0;
            return;
        }
        // The alarm is armed again only on a new direction or after it has fired. Holding at the
        // edge therefore switches once every 500 ms.
        if (direction != pageSwitchDirection || !pageSwitchAlarm.alarmPending()) {
            pageSwitchDirection = direction;
            final int dir = direction;
            pageSwitchAlarm.listener = new OnAlarmListener() {
                @Override
                public void onAlarm() {
                    // There is no wrap-around: past the first or last page nothing happens.
                    int page = getNextPage() + dir;
                    if (page >= 0 && page < getChildCount()) {
                        if (dragTargetLayout != null) {
                            // The old layout gets its exit before the snap.
                            dragTargetLayout.onDragExit();
                        }
                        snapToPage(page);
                        // Clearing the target lets the next onDragOver pick up the new page.
                        setCurrentDropLayout(null);
                    }
                    pageSwitchDirection = 0;
                }
            };
            pageSwitchAlarm.setAlarm(PAGE_SWITCH_TIMEOUT);
        }
    }

    public void setDragOverView(View over, DropInfo d) {
        // A repeated call with the same view does nothing.
        if (over == dragOverView) {
            return;
        }
        // A previous folder target gets its exit before the new target is set.
        if (dragOverFolderIcon != null) {
            dragOverFolderIcon.onDragExit(d);
            dragOverFolderIcon = null;
        }
        if (dragOverView != null && dragOverView != over) {
            // The previous icon shrinks back to its normal size.
            dragOverView.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
        dragOverView = over;
        if (over instanceof FolderIcon) {
            dragOverFolderIcon = (FolderIcon) over;
            dragOverFolderIcon.onDragEnter(d);
            // The folder handles its own feedback, and the mode becomes ADD_TO_FOLDER.
            dragMode = DRAG_MODE_ADD_TO_FOLDER;
        } else if (over != null) {
            // The icon grows a little to show a folder will be made.
            over.animate().scaleX(1.15f).scaleY(1.15f).setDuration(150).start();
            dragMode = DRAG_MODE_CREATE_FOLDER;
        }
    }

    public void setCurrentDropLayout(CellLayout layout) {
        if (dragTargetLayout != null) {
            // Undoes the temporary reorder moves on the layout being left.
            dragTargetLayout.revertTempState();
            dragTargetLayout.onDragExit();
        }
        dragTargetLayout = layout;
        if (dragTargetLayout != null) {
            dragTargetLayout.onDragEnter();
        }
        // Resets the reorder state, so the next onDragOver arms a new alarm for the new layout.
        reorderAlarm.cancelAlarm();
        lastReorderX = -1;
        lastReorderY = -1;
        dragMode = DRAG_MODE_NONE;
    }

    public void setCurrentDragOverlappingLayout(CellLayout layout) {
        if (dragOverlappingLayout != null) {
            // Only one layout is marked as overlapped at a time.
            dragOverlappingLayout.setIsDragOverlapping(false);
        }
        dragOverlappingLayout = layout;
        if (dragOverlappingLayout != null) {
            dragOverlappingLayout.setIsDragOverlapping(true);
        }
        // Redraws the workspace so the highlight change shows.
        invalidate();
    }

    @Override
    public void onDragExit(DropInfo d) {
        // Only a plain icon was scaled up; folder icons are not scaled.
        if (dragOverView != null && !(dragOverView instanceof FolderIcon)) {
            dragOverView.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
        // On a finished drop, the folder receives the drop instead of an exit.
        if (dragOverFolderIcon != null && !d.dragComplete) {
            dragOverFolderIcon.onDragExit(d);
        }
        dragOverView = null;
        dragOverFolderIcon = null;
        reorderAlarm.cancelAlarm();
        pageSwitchAlarm.cancelAlarm();
        // On a finished drop, the target layout is kept so onDrop can use it.
        if (!d.dragComplete) {
            setCurrentDropLayout(null);
            setCurrentDragOverlappingLayout(null);
        }
    }

    @Override
    public void onDrop(final DropInfo d) {
        float[] center = getDragLayerVisualCenter(d, dragViewVisualCenter);
        // Prefers the layout onDragOver tracked; otherwise it searches at the drop point.
        CellLayout dropTargetLayout = dragTargetLayout != null ? dragTargetLayout : findDropLayout(center);
        if (dropTargetLayout == null) {
            // Each early exit clears deferDragViewCleanup, as the success path does when it
            // animates nothing.
            d.deferDragViewCleanup = false;
            return;
        }
        mapPointToLayout(dropTargetLayout, center);

        ItemInfo info = d.dragInfo;
        int spanX = getSpanX(info);
        int spanY = getSpanY(info);
        // Dock drops have screen id -1, and desktop drops take the page's id.
        boolean isHotseat = launcher.hotseat != null && dropTargetLayout == launcher.hotseat.cellLayout;
        long container = isHotseat ? ItemInfo.CONTAINER_HOTSEAT : ItemInfo.CONTAINER_DESKTOP;
        long screenId = isHotseat ? -1 : getIdForScreen(dropTargetLayout);
        // A drop on the extra page first gives it a real id, so the item is saved under that id.
        // Its tap listener is removed so a tap no longer commits it.
        if (screenId == EXTRA_EMPTY_SCREEN_ID) {
            screenId = commitExtraEmptyScreen();
            dropTargetLayout.setOnClickListener(null);
        }

        targetCell = dropTargetLayout.findNearestArea((int) center[0], (int) center[1], spanX, spanY, targetCell);
        // With no area found, there is nothing under the drop, and the maximum distance rules out
        // a folder.
        View over = targetCell[0] >= 0 ? dropTargetLayout.getChildAtCell(targetCell[0], targetCell[1]) : null;
        float distance = targetCell[0] >= 0 ? dropTargetLayout.getDistanceFromCell(center[0], center[1], targetCell) : Float.MAX_VALUE;
        // A drop is internal when this workspace started the drag and the view is still known.
        boolean internal = d.dragSource == this && dragCellView != null;

        // Dropped on another icon: a folder is made, or the item goes into the folder.
        if (over != null && over != dragCellView && willCreateOrAddToFolder(info, over, distance)) {
            if (over instanceof FolderIcon) {
                ((FolderIcon) over).onDrop(d, false);
                // The item now lives in the folder, so its old view leaves.
                if (internal) {
                    removeWorkspaceItem(dragCellView);
                    dragCellView = null;
                }
                return;
            }
            // Widgets and folders give null and fall through to an ordinary placed drop.
            CellItem dropInfo = toCellItem(info);
            // When the icon is not a CellItem, the folder is not made and the drop falls through
            // to reorder.
            if (dropInfo != null && createUserFolder(over, dropInfo, dropTargetLayout, container, screenId, d)) {
                if (internal) {
                    removeWorkspaceItem(dragCellView);
                    dragCellView = null;
                }
                return;
            }
        }

        // MODE_ON_DROP applies the reorder for good.
        int[] result = dropTargetLayout.performReorder((int) center[0], (int) center[1], spanX, spanY,
                internal ? dragCellView : null, new int[2], CellLayout.MODE_ON_DROP);
        boolean foundCell = result[0] >= 0 && result[1] >= 0;
        if (!foundCell) {
            onLayoutFull(dropTargetLayout);
            d.deferDragViewCleanup = false;
            return;
        }
        // Items pushed aside are saved before the dragged view moves; the dragged view is excluded
        // because it is written below.
        saveMovedItems(dropTargetLayout, internal ? dragCellView : null, container, screenId);

        final View cell;
        if (internal) {
            cell = dragCellView;
            CellLayout parent = getParentCellLayoutForView(cell);
            // A different parent means the item moved between pages or into or out of the dock.
            if (parent != dropTargetLayout) {
                // The item moves to another page or to or from the dock.
                if (parent != null) {
                    parent.removeView(cell);
                }
                // The info fields are set before addInScreen, which reads them to place the view.
                info.container = container;
                info.screenId = screenId;
                info.cellX = result[0];
                info.cellY = result[1];
                addInScreen(info, cell);
            } else {
                // Within the same layout, only the params change; the temporary cell is set too,
                // so a later revert keeps the new cell.
                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) cell.getLayoutParams();
                lp.cellX = lp.tmpCellX = result[0];
                lp.cellY = lp.tmpCellY = result[1];
                lp.cellHSpan = spanX;
                lp.cellVSpan = spanY;
                lp.isLockedToGrid = true;
                // Takes the cells again that beginDragShared freed.
                dropTargetLayout.markCellsAsOccupiedForView(cell);
            }
            ItemInfo original = (ItemInfo) cell.getTag();
            launcher.modelWriter.modifyItemInDatabase(original, container, screenId,
                    result[0], result[1], spanX, spanY);
            // The dock redraws when it gains or loses an item.
            if (original.container == ItemInfo.CONTAINER_HOTSEAT || info.container == ItemInfo.CONTAINER_HOTSEAT) {
                launcher.hotseat.invalidate();
            }
        } else {
            cell = createViewForDrop(info, dropTargetLayout, container, screenId, result);
            // Widgets and pending items go through the launcher's own flow, so there is no view to
            // animate.
            if (cell == null) {
                d.deferDragViewCleanup = false;
                return;
            }
        }

        dropTargetLayout.onDropChild(cell);
        // When the drag controller is waiting on cleanup and the view is attached, the drag view
        // animates into the cell.
        if (d.dragView != null && d.deferDragViewCleanup && cell.getParent() != null) {
            cell.setVisibility(VISIBLE);
            launcher.dragLayer.animateViewIntoPosition(d.dragView, cell, -1, isHotseat ? null : this);
        } else {
            d.deferDragViewCleanup = false;
            cell.setVisibility(VISIBLE);
        }
    }

    /**
     * Writes the new cells of the items the reorder moved aside.
     */
    public void saveMovedItems(CellLayout layout, View dragView, long container, long screenId) {
        // Only a reorder that actually moved items has anything to save.
        if (!layout.isItemPlacementDirty()) {
            return;
        }
        CellContainerLayout clc = layout.childContainer;
        for (int i = 0; i < clc.getChildCount(); i++) {
            View child = clc.getChildAt(i);
            // The dragged view and untagged views are skipped.
            if (child == dragView || !(child.getTag() instanceof ItemInfo)) {
                continue;
            }
            ItemInfo itemInfo = (ItemInfo) child.getTag();
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            // Only items whose cell, container or screen differs from the layout are written, all
            // under the layout's container and screen.
            if (itemInfo.cellX != lp.cellX || itemInfo.cellY != lp.cellY
                    || itemInfo.container != container || itemInfo.screenId != screenId) {
                launcher.modelWriter.modifyItemInDatabase(itemInfo, container, screenId,
                        lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan);
            }
        }
        // The flag is cleared so the next save starts fresh.
        layout.setItemPlacementDirty(false);
    }

    /**
     * Makes the view for an item dragged in from elsewhere (the drawer, a folder, the widget
     * list) and adds it at the cell. Widgets go through the launcher's add flow.
     */
    public View createViewForDrop(ItemInfo info, CellLayout layout, long container, long screenId, int[] cell) {
        // Returns null, so onDrop ends without animating a view.
        if (info instanceof PendingItem || info.itemType == ItemInfo.ITEM_TYPE_APPWIDGET) {
            launcher.addPendingItem(info, container, screenId, cell, getSpanX(info), getSpanY(info));
            return null;
        }
        View view;
        ItemInfo added;
        // A dropped folder item keeps its own info and gets a new icon.
        if (info instanceof FolderInfo) {
            added = info;
            view = FolderIcon.fromXml(R.layout.folder_icon, launcher, layout, (FolderInfo) info);
        } else {
            // A drawer app becomes a shortcut; other kinds of item return null and are not placed.
            CellItem item = toCellItem(info);
            if (item == null) {
                return null;
            }
            added = item;
            view = launcher.createShortcut(layout, item);
        }
        // The database is written first, then the fields are set, and addInScreen must come last
        // because it reads them.
        launcher.modelWriter.addOrMoveItemInDatabase(added, container, screenId, cell[0], cell[1]);
        added.container = container;
        added.screenId = screenId;
        added.cellX = cell[0];
        added.cellY = cell[1];
        addInScreen(added, view);
        return view;
    }

    /**
     * The shortcut item of a dragged item: an app from the drawer becomes a shortcut to it.
     */
    public static CellItem toCellItem(ItemInfo info) {
        // A CellItem is returned as the same object, not copied.
        if (info instanceof CellItem) {
            return (CellItem) info;
        }
        if (info instanceof AppInfo) {
            return ((AppInfo) info).makeShortcut();
        }
        return null;
    }

    /**
     * Makes a folder of the icon at the cell and the dropped item.
     */
    public boolean createUserFolder(View over, CellItem dropped, CellLayout layout, long container,
                                    long screenId, DropInfo d) {
        // Only an icon that carries a CellItem can become a folder.
        if (!(over.getTag() instanceof CellItem)) {
            return false;
        }
        CellItem destInfo = (CellItem) over.getTag();
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) over.getLayoutParams();
        // The folder takes the icon's own cell.
        int cellX = lp.cellX;
        int cellY = lp.cellY;

        // The icon at the cell makes way for the folder.
        layout.removeView(over);

        FolderInfo folderInfo = new FolderInfo();
        folderInfo.title = getContext().getText(R.string.folder_name);
        folderInfo.container = container;
        folderInfo.screenId = screenId;
        folderInfo.cellX = cellX;
        folderInfo.cellY = cellY;
        // The folder is written to the database before its icon is made and added.
        launcher.modelWriter.addItemToDatabase(folderInfo, container, screenId, cellX, cellY);
        FolderIcon fi = FolderIcon.fromXml(R.layout.folder_icon, launcher, layout, folderInfo);
        addInScreen(folderInfo, fi);
        // Stamp the folder's view with its place so the item views find it.
        CellContainerLayout clc = layout.childContainer;
        // The folder icon is measured, so it has a size before the animation starts.
        clc.measureChild(fi);

        Rect folderLocation = new Rect();
        float scale = launcher.dragLayer.getDescendantRectRelativeToSelf(folderLocation, over);
        // The animation gets both items, the icon and the drag view, plus the rectangle and scale
        // read above.
        fi.performCreateAnimation(destInfo, over, dropped, d.dragView, folderLocation, scale);
        return true;
    }
}

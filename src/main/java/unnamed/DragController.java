/*
 * Runs a launcher drag from its start to a drop or a cancel. startDragView builds a fresh DropInfo
 * and shadow view and picks a touch handler. Each move reaches moveTo, which places the shadow,
 * finds the target under the point and sends it enter, over and exit calls. A release goes through
 * finishDragAtPoint, which may turn a fling toward the top or the left into a drop on the delete
 * target, then through dropOnTarget and cleanup; a cancel goes through finishDrop. A pre-drag
 * condition in the options can hold the drag back until the finger has moved far enough, which
 * dragStarted and totalDistance track.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;

import launcher.novel.launcher.app.ButtonDropTarget;
import launcher.novel.launcher.app.DragSource;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.Workspace;
import launcher.novel.launcher.app.compat.AccessibilityManagerCompat;
import launcher.novel.launcher.app.dragndrop.DragLayer;
import launcher.novel.launcher.app.dragndrop.DragOptions;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.views.BaseDragLayer;

public final class DragController implements TouchListener, DragTracker {
    /**
     * True while the options' pre-drag condition has not yet let the drag go ahead; set in
     * startDragView and cleared by drop() and endDrag().
     */
    public boolean dragStarted;
    /**
     * Down point in drag-layer coordinates, clamped to its visible rect; startDragView replaces it
     * with dragOptions.dragStartPoint when that is set.
     */
    public int downX;
    public int downY;
    public final Launcher launcher;
    /**
     * Holds DragListener instances; callbacks iterate over a copy, so a listener may add or remove
     * itself during a callback.
     */
    public final ArrayList listeners;
    /**
     * -1 until onTouch first sees ACTION_UP, then the wall-clock time of the latest up in
     * milliseconds.
     */
    public long lastDropTime;
    /**
     * State of the current drag; startDragView replaces it for each drag, and it stays set after
     * the drag ends.
     */
    public DropInfo dragObject;
    public DragOptions dragOptions;
    /**
     * Set only for touch drags and cleared by cleanup; isDragActive reads it to tell whether a
     * touch drag is running.
     */
    public DrawableController flingHandler;
    public View anchorView;
    public IBinder windowToken;
    /**
     * Target that last got onDragEnter; setCurrentTarget and dropOnTarget keep it in step so that
     * each enter is later matched by an exit.
     */
    public DropTarget currentTarget;
    /** The view that takes the focus moves the drag does not use. */
    public View moveTarget;

    public final Rect tmpRect;
    /**
     * Drop point mapped into the found target's coordinates by findDropTarget; moveTo and
     * dropOnTarget copy it into dragObject.
     */
    public final int[] tmpLocation;
    /**
     * Searched from the last added target to the first, so a later target wins where hit rects
     * overlap.
     */
    public final ArrayList dropTargets;
    /**
     * Last point passed to moveTo, the start of the next distance step.
     */
    public final int[] lastTouch;
    /**
     * Running sum of the straight-line steps between moveTo points, truncated to int on each step;
     * reset to 0 for each new drag.
     */
    public int totalDistance;
    /**
     * Returned by clampToDragLayer and overwritten on each call, so callers read both values
     * before calling it again.
     */
    public final int[] dragLayerPos;
    public final Rect visibleRect;
    /**
     * Holds the velocity tracker, the fling threshold, the launcher and the cached delete target
     * that finishDragAtPoint uses.
     */
    public final BadgeSlot touchHelper;

    public DragController(Launcher l) {
        this.tmpRect = new Rect();
        this.tmpLocation = new int[2];
        this.flingHandler = null;
        this.dropTargets = new ArrayList();
        this.listeners = new ArrayList();
        this.lastTouch = new int[2];
        this.lastDropTime = -1;
        this.totalDistance = 0;
        this.dragLayerPos = new int[2];
        this.visibleRect = new Rect();
        this.launcher = l;
        this.touchHelper = new BadgeSlot(l);
    }

    public final void addListener(DragListener dragListener) {
        // ArrayList keeps duplicates: a listener added twice gets each callback twice, and remove
        // drops only one entry per call.
        this.listeners.add(dragListener);
    }

    public final void removeListener(DragListener dragListener) {
        this.listeners.remove(dragListener);
    }

    /**
     * Adds a target the drag can be dropped on.
     */
    public final void addDropTarget(DropTarget target) {
        this.dropTargets.add(target);
    }

    public final void removeDropTarget(DropTarget target) {
        this.dropTargets.remove(target);
    }

    /**
     * Hands a focus move on to the move target.
     */
    public final boolean dispatchUnhandledMove(View focused, int direction) {
        // Returns false when no move target is set; otherwise the move target's own answer.
        return this.moveTarget != null && this.moveTarget.dispatchUnhandledMove(focused, direction);
    }

    /**
     * Called when the animation of a dropped drag view has ended: the view is removed, and the
     * listeners are told the drag has ended if that was held back for the animation.
     */
    public final void onDeferredEndDrag(DragShadowView dragView) {
        // Removes the view only while it is still attached, so a second call does not remove it
        // again.
        if (dragView.getParent() != null) {
            dragView.dragLayer.removeView(dragView);
        }
        // endDrag runs here only when cleanup held it back for the animation; when cleanup was not
        // deferred it has already called endDrag.
        if (this.dragObject != null && this.dragObject.deferDragViewCleanup) {
            endDrag();
        }
    }

    /**
     * Animates the drag view from its rect in the drag layer to the spot where its touch point
     * meets the down point: a down at (300, 500) with touch offset (40, 60) ends at (260, 440). It
     * passes endScale for both scale arguments and hands DragInfo the content and onComplete.
     * dragObject.dragView must be non-null.
     */
    public final void beginDrag(CompletionCallback onComplete, View content, int type) {
        DragInfo dragInfo = new DragInfo(content, onComplete);
        DragShadowView c = this.dragObject.dragView;
        int x = this.downX;
        int y = this.downY;
        int[] location = c.tmpLocation;
        location[0] = x - c.touchX;
        location[1] = y - c.touchY;
        DragLayer dragLayer = c.dragLayer;
        float f = c.endScale;
        Rect rect = new Rect();
        dragLayer.getViewRectRelativeToSelf(rect, c);
        dragLayer.animateView(c, rect.left, rect.top, location[0], location[1], 1.0f, f, f, dragInfo, 0, type, null);
    }

    public final void endDrag() {
        // A drag that ends while still held back tells the condition so with false; dragOptions
        // must be non-null in that case.
        if (this.dragStarted) {
            PreDragCondition condition = (PreDragCondition) this.dragOptions.preDragCondition;
            if (condition != null) {
                condition.onPreDragEnd(this.dragObject, false);
            }
        }
        this.dragStarted = false;
        this.dragOptions = null;
        // Listeners hear onDragEnd after the options are cleared and dragStarted is false.
        Iterator it = new ArrayList(this.listeners).iterator();
        while (it.hasNext()) {
            ((DragListener) it.next()).onDragEnd();
        }
    }

    /**
     * Lets the drag go ahead: the condition is told with true, dragStarted is cleared and each
     * listener gets onDragStart. startDragView calls it at once when nothing holds the drag back,
     * and moveTo calls it once the condition accepts the distance moved; dragOptions must be
     * non-null.
     */
    public final void drop() {
        PreDragCondition condition = (PreDragCondition) this.dragOptions.preDragCondition;
        if (condition != null) {
            condition.onPreDragEnd(this.dragObject, true);
        }
        this.dragStarted = false;
        Iterator it = new ArrayList(this.listeners).iterator();
        while (it.hasNext()) {
            ((DragListener) it.next()).onDragStart(this.dragObject, this.dragOptions);
        }
    }

    /**
     * Cancel path. When a drag is active, the current target gets onDragExit, and a workspace with
     * dropOnCancel set still gets onDrop. The object is then marked cancelled and complete.
     * cleanup runs whether or not a drag was active.
     */
    public final void finishDrop() {
        if (isDragActive()) {
            if (this.currentTarget != null) {
                this.currentTarget.onDragExit(this.dragObject);
                Workspace workspace = this.launcher.workspace;
                if (workspace != null && workspace.dropOnCancel) {
                    workspace.onDrop(this.dragObject);
                }
            }
            this.dragObject.deferDragViewCleanup = false;
            this.dragObject.cancelled = true;
            this.dragObject.dragComplete = true;
            // Skipped while the drag is still held back, so the source gets no onDropCompleted for
            // a drag that never went ahead.
            if (!this.dragStarted) {
                this.launcher.stateManager.goToState(LauncherState.NORMAL);
                this.dragObject.deferDragViewCleanup = false;
                this.dragObject.dragSource.onDropCompleted(null, this.dragObject, false);
            }
        }
        cleanup();
    }

    /**
     * Moving from A to B sends A onDragExit, then B onDragEnter and onDragOver; staying on B sends
     * only onDragOver; null sends the old target onDragExit.
     */
    public final void setCurrentTarget(DropTarget target) {
        DropTarget previous = this.currentTarget;
        if (target != null) {
            if (previous != target) {
                if (previous != null) {
                    previous.onDragExit(this.dragObject);
                }
                target.onDragEnter(this.dragObject);
            }
            target.onDragOver(this.dragObject);
        } else if (previous != null) {
            previous.onDragExit(this.dragObject);
        }
        this.currentTarget = target;
    }

    public final void dropOnTarget(DropTarget dropTarget, SyncTask2 deferred) {
        // tmpLocation holds the point from the last findDropTarget call; on a fling no new lookup
        // runs, so this is the point of the last move.
        this.dragObject.x = this.tmpLocation[0];
        this.dragObject.y = this.tmpLocation[1];
        if (dropTarget != this.currentTarget) {
            if (this.currentTarget != null) {
                this.currentTarget.onDragExit(this.dragObject);
            }
            this.currentTarget = dropTarget;
            if (this.currentTarget != null) {
                this.currentTarget.onDragEnter(this.dragObject);
            }
        }
        this.dragObject.dragComplete = true;
        boolean accepted = false;
        // While still held back, the target only gets onDragExit and the source is not told, so
        // nothing is dropped.
        if (this.dragStarted) {
            if (dropTarget != null) {
                dropTarget.onDragExit(this.dragObject);
                return;
            }
            return;
        }
        if (dropTarget != null) {
            // The target gets onDragExit before acceptDrop and onDrop are called.
            dropTarget.onDragExit(this.dragObject);
            if (dropTarget.acceptDrop(this.dragObject)) {
                accepted = true;
                // A fling supplies deferred, which runs in place of onDrop.
                if (deferred != null) {
                    deferred.run();
                } else {
                    dropTarget.onDrop(this.dragObject);
                }
            }
        }
        // Targets that are not Views are logged and reported to the source as null.
        View view = dropTarget instanceof View ? (View) dropTarget : null;
        this.launcher.getUserEventDispatcher().logDragNDrop(this.dragObject, view);
        // On a rejected or null target the launcher returns to NORMAL, and deferDragViewCleanup is
        // cleared so cleanup removes the drag view at once instead of waiting for an animation.
        if (!accepted) {
            this.launcher.stateManager.goToState(LauncherState.NORMAL);
            this.dragObject.deferDragViewCleanup = false;
        }
        this.dragObject.dragSource.onDropCompleted(view, this.dragObject, accepted);
    }

    /**
     * When a drag is active, clears flingHandler and then either removes the drag view now or
     * leaves it for its animation, running endDrag only when nothing is deferred. The velocity
     * tracker is recycled on every call.
     */
    public final void cleanup() {
        if (isDragActive()) {
            this.flingHandler = null;
            DragShadowView dragView = this.dragObject.dragView;
            // cleanup is postponed while the drag view is still animating
            boolean deferred;
            if (dragView != null) {
                deferred = this.dragObject.deferDragViewCleanup;
                if (!deferred) {
                    if (dragView.getParent() != null) {
                        dragView.dragLayer.removeView(dragView);
                    }
                } else if (this.dragStarted) {
                    // Deferred while still held back: the view animates back to the down point,
                    // with no callback.
                    beginDrag(null, null, -1);
                }
                // The reference is dropped either way; a deferred view stays attached for
                // onDeferredEndDrag to remove.
                this.dragObject.dragView = null;
            } else {
                deferred = false;
            }
            if (!deferred) {
                endDrag();
            }
        }
        // Runs even when no drag was active, so a tracker obtained while intercepting without a
        // drag is released too.
        if (this.touchHelper.velocityTracker != null) {
            ((VelocityTracker) this.touchHelper.velocityTracker).recycle();
            this.touchHelper.velocityTracker = null;
        }
    }

    /**
     * Returns the topmost enabled target whose hit rect contains (x, y) and writes the point,
     * mapped into that target, to dropCoordinates. With no hit it returns the workspace and maps
     * the point into it. dragObject.x and y get raw drag-layer coordinates here, which callers
     * then overwrite with the mapped ones.
     */
    public final DropTarget findDropTarget(int x, int y, int[] dropCoordinates) {
        this.dragObject.x = x;
        this.dragObject.y = y;
        for (int i = this.dropTargets.size() - 1; i >= 0; i--) {
            DropTarget nodeController = (DropTarget) this.dropTargets.get(i);
            if (nodeController.isDropEnabled()) {
                nodeController.getHitRectRelativeToDragLayer(this.tmpRect);
                if (this.tmpRect.contains(x, y)) {
                    dropCoordinates[0] = x;
                    dropCoordinates[1] = y;
                    // A target that is hit is cast to View here, so each registered target that
                    // can be hit must be a View.
                    DensityUtils.mapCoordToDescendant((View) nodeController, this.launcher.dragLayer, dropCoordinates);
                    return nodeController;
                }
            }
        }
        dropCoordinates[0] = x;
        dropCoordinates[1] = y;
        DensityUtils.mapCoordToDescendant(this.launcher.workspace, this.launcher.dragLayer, dropCoordinates);
        return this.launcher.workspace;
    }

    public final int[] clampToDragLayer(float x, float y) {
        this.launcher.dragLayer.getLocalVisibleRect(this.visibleRect);
        // Clamped to the visible rect with right and bottom excluded: for a rect 0..1080 wide, x =
        // 1200 gives 1079 and x = -5 gives 0; fractions are truncated after clamping.
        this.dragLayerPos[0] = (int) Math.max(this.visibleRect.left, Math.min(x, this.visibleRect.right - 1));
        this.dragLayerPos[1] = (int) Math.max(this.visibleRect.top, Math.min(y, this.visibleRect.bottom - 1));
        return this.dragLayerPos;
    }

    public final void moveTo(int x, int y) {
        // When the launcher freezes drags from this source, the shadow stays put and the current
        // target is not updated, but distance still accumulates.
        if (!this.launcher.shouldFreezeDrag(this.dragObject.dragSource) && this.dragObject.dragView != null) {
            this.dragObject.dragView.posX = x;
            this.dragObject.dragView.posY = y;
            this.dragObject.dragView.updatePosition();
        }
        DropTarget dropTarget = findDropTarget(x, y, this.tmpLocation);
        this.dragObject.x = this.tmpLocation[0];
        this.dragObject.y = this.tmpLocation[1];
        if (!this.launcher.shouldFreezeDrag(this.dragObject.dragSource)) {
            setCurrentTarget(dropTarget);
        }
        // Adds the straight-line step from the last point: (100, 100) to (103, 104) adds hypot(3,
        // 4) = 5, and the sum is truncated to int each time.
        this.totalDistance = (int) (this.totalDistance + Math.hypot(this.lastTouch[0] - x, this.lastTouch[1] - y));
        this.lastTouch[0] = x;
        this.lastTouch[1] = y;
        // While held back, the condition sees the running distance, and drop() lets the drag go
        // ahead once it agrees.
        if (this.dragStarted) {
            PreDragCondition condition = (PreDragCondition) this.dragOptions.preDragCondition;
            if (condition != null && condition.shouldStartDrag(this.totalDistance)) {
                drop();
            }
        }
    }

    public final boolean isDragActive() {
        // Accessible drags have no handler, so they count as active as long as their options are
        // held.
        return this.flingHandler != null || (this.dragOptions != null && this.dragOptions.isAccessibleDrag);
    }

    @Override
    public final boolean onInterceptTouch(MotionEvent ev) {
        // Accessible drags never intercept. The down point is recorded also before a drag, so
        // the drag a long press starts holds the item where the finger took it.
        if (this.dragOptions == null || !this.dragOptions.isAccessibleDrag) {
            if (this.touchHelper.velocityTracker == null) {
                this.touchHelper.velocityTracker = VelocityTracker.obtain();
            }
            ((VelocityTracker) this.touchHelper.velocityTracker).addMovement(ev);
            int action = ev.getAction();
            int[] coords = clampToDragLayer(ev.getX(), ev.getY());
            int x = coords[0];
            int y = coords[1];
            // Action 0 is ACTION_DOWN; only the down point is stored here.
            if (action == 0) {
                this.downX = x;
                this.downY = y;
            }
            // Intercepts only while a touch drag has a handler and that handler's onTouchUp
            // returns true.
            return this.flingHandler != null && this.flingHandler.onTouchUp(ev);
        }
        return false;
    }

    /**
     * Release path: decides whether the release is a fling at the delete target, then drops on it
     * or on the target under the point, then cleans up.
     */
    public final void finishDragAtPoint(float dropX, float dropY) {
        DropInfo dragObject = this.dragObject;
        BadgeSlot touchHelper = this.touchHelper;
        int minFlingVelocity = touchHelper.minFlingVelocity;
        Launcher flingLauncher = (Launcher) touchHelper.launcher;
        // The delete target is looked up once and cached in touchHelper; if none is found it stays
        // null and is looked up again on the next release.
        if ((ButtonDropTarget) touchHelper.deleteTarget == null) {
            touchHelper.deleteTarget = (ButtonDropTarget) flingLauncher.findViewById(R.id.delete_target_text);
        }
        ButtonDropTarget deleteTarget = (ButtonDropTarget) touchHelper.deleteTarget;
        SyncTask2 flingTask = null;
        PointF velocity;
        if (deleteTarget != null && deleteTarget.isDropEnabled()) {
            ViewConfiguration configuration = ViewConfiguration.get(flingLauncher);
            VelocityTracker tracker = (VelocityTracker) touchHelper.velocityTracker;
            // Units of 1000 give pixels per second, capped at the platform's maximum fling
            // velocity; the tracker must exist from the touch events of this drag.
            tracker.computeCurrentVelocity(1000, configuration.getScaledMaximumFlingVelocity());
            velocity = new PointF(tracker.getXVelocity(), tracker.getYVelocity());
            float yVelocity = tracker.getYVelocity();
            // Below, the angle to straight up is tested when the y velocity is under
            // minFlingVelocity; otherwise, on a transposed profile with x velocity under it, the
            // angle to the left is tested. The fallback 36 is far above 35 degrees in radians
            // (about 0.61), so any other release is no fling.
            float threshold = minFlingVelocity;
            // a fling counts only when it points at the delete target within 35 degrees
            if (!((yVelocity < threshold ? BadgeSlot.angleBetween(velocity, new PointF(0.0F, -1.0F))
                    : flingLauncher.deviceProfile.isTransposed() && tracker.getXVelocity() < threshold
                            ? BadgeSlot.angleBetween(velocity, new PointF(-1.0F, 0.0F))
                    : 36.0F) <= Math.toRadians(35.0))) {
                velocity = null;
            }
        } else {
            velocity = null;
        }
        if (velocity != null) {
            flingTask = new SyncTask2(dragObject, velocity, (ButtonDropTarget) touchHelper.deleteTarget, flingLauncher);
        }
        // Without a fling, findDropTarget runs first and refreshes tmpLocation, which dropOnTarget
        // then copies into dragObject.
        dropOnTarget(flingTask != null ? (ButtonDropTarget) touchHelper.deleteTarget : findDropTarget((int) dropX, (int) dropY, this.tmpLocation), flingTask);
        cleanup();
    }

    @Override
    public final boolean onTouch(MotionEvent ev) {
        // Same tracking as onInterceptTouch, and ACTION_UP also stamps lastDropTime; accessible
        // drags are never consumed here.
        if (this.dragOptions == null || !this.dragOptions.isAccessibleDrag) {
            if (this.touchHelper.velocityTracker == null) {
                this.touchHelper.velocityTracker = VelocityTracker.obtain();
            }
            ((VelocityTracker) this.touchHelper.velocityTracker).addMovement(ev);
            int action = ev.getAction();
            int[] coords = clampToDragLayer(ev.getX(), ev.getY());
            int x = coords[0];
            int y = coords[1];
            switch (action) {
                case MotionEvent.ACTION_UP:
                    this.lastDropTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_DOWN:
                    this.downX = x;
                    this.downY = y;
                    break;
            }
            // The handler's onTouchMove decides whether the event is consumed; with no touch drag
            // nothing is.
            return this.flingHandler != null && this.flingHandler.onTouchMove(ev);
        }
        return false;
    }

    public final void moveToPoint(float x, float y) {
        // Clamps first, so moveTo never sees a point outside the drag layer.
        int[] coords = clampToDragLayer(x, y);
        moveTo(coords[0], coords[1]);
    }

    /**
     * Hides the keyboard, stores the options and the down point, builds a fresh DropInfo and
     * shadow view, and attaches the view at the down point. It then lets the drag go ahead via
     * drop(), or, if the condition refuses distance 0, tells the condition the pre-drag phase has
     * begun. A final moveTo at the down point finds a target before any finger move. Returns the
     * attached view.
     */
    public final DragShadowView startDragView(Bitmap bmp, int dragRegionLeft, int dragRegionTop, DragSource source, ItemInfo dragInfo, Point dragVisualizeOffset, Rect dragRect, float initialDragViewScale, float dragViewScaleOnDrop, DragOptions options) {
        StringUtil.hideKeyboard(this.launcher, this.windowToken);
        this.dragOptions = options;
        Point startPoint = (Point) this.dragOptions.dragStartPoint;
        if (startPoint != null) {
            this.downX = startPoint.x;
            this.downY = startPoint.y;
        }
        // Registration point is the finger's offset inside the bitmap region: a down at (300, 500)
        // with the region at (260, 440) gives (40, 60).
        int registrationX = this.downX - dragRegionLeft;
        int registrationY = this.downY - dragRegionTop;
        // dragRect's left and top, or 0 when there is no rect; used only for the offsets of touch
        // drags.
        int dragRegionW = dragRect == null ? 0 : dragRect.left;
        int dragRegionH = dragRect == null ? 0 : dragRect.top;
        this.currentTarget = null;
        this.dragObject = new DropInfo();
        PreDragCondition condition = (PreDragCondition) this.dragOptions.preDragCondition;
        // True when a condition holds the drag back even at zero distance, which starts the
        // pre-drag phase.
        this.dragStarted = condition != null && !condition.shouldStartDrag(0.0d);
        Resources res = this.launcher.getResources();
        // A pixel dimension from resources while held back; 0 otherwise.
        float scale = this.dragStarted ? res.getDimensionPixelSize(R.dimen.pre_drag_view_scale) : 0.0f;
        DropInfo obj = this.dragObject;
        DragShadowView view = new DragShadowView(this.launcher, bmp, registrationX, registrationY, initialDragViewScale, dragViewScaleOnDrop, scale);
        obj.dragView = view;
        this.dragObject.dragComplete = false;
        if (this.dragOptions.isAccessibleDrag) {
            // Accessible drags put the offset at the bitmap's center (a 100x80 bitmap gives 50,
            // 40) and get no touch handler.
            this.dragObject.xOffset = bmp.getWidth() / 2;
            this.dragObject.yOffset = bmp.getHeight() / 2;
            this.dragObject.accessibleDrag = true;
        } else {
            // Touch drags measure the offset from the down point to the region's corner shifted by
            // dragRect's left and top.
            this.dragObject.xOffset = this.downX - (dragRegionW + dragRegionLeft);
            this.dragObject.yOffset = this.downY - (dragRegionH + dragRegionTop);
            this.dragObject.stateAnnouncer = AccessibilityManagerCompat.isAccessibilityEnabled(view.getContext()) ? new DelayedShowRunnable(view, 0) : null;
            DrawableController controller;
            // The fling controller is used only when the platform supports system drag and the
            // options carry an explicit start point.
            if (DensityUtils.SUPPORTS_SYSTEM_DRAG && (Point) this.dragOptions.dragStartPoint != null) {
                FlingDrawableController flingController = new FlingDrawableController(this);
                controller = flingController;
                flingController.lastX = 0.0f;
                flingController.lastY = 0.0f;
            } else {
                controller = new DefaultDrawableController(this);
            }
            this.flingHandler = controller;
        }
        this.dragObject.dragSource = source;
        this.dragObject.dragInfo = dragInfo;
        // Targets get the caller's object (an app, a shortcut, a pending widget), while
        // originalDragInfo keeps a copy of it as it was when the drag started.
        this.dragObject.originalDragInfo = new ItemInfo();
        // The original info is a fresh ItemInfo filled by copyFrom, so later changes the targets
        // make to dragInfo do not reach it.
        this.dragObject.originalDragInfo.copyFrom(dragInfo);
        if (dragVisualizeOffset != null) {
            // Point and Rect are copied, so later changes to the caller's objects do not move the
            // view.
            view.touchOffset = new Point(dragVisualizeOffset);
        }
        if (dragRect != null) {
            view.bounds = new Rect(dragRect);
        }
        this.launcher.dragLayer.performHapticFeedback(0);
        DragShadowView dragView = view;
        int downX = this.downX;
        int downY = this.downY;
        dragView.dragLayer.addView(dragView);
        BaseDragLayer.LayoutParams lp = new BaseDragLayer.LayoutParams(0, 0);
        lp.width = dragView.bitmap.getWidth();
        lp.height = dragView.bitmap.getHeight();
        lp.customPosition = true;
        // Sized to the bitmap and flagged customPosition; posX and posY below then set where it
        // sits.
        dragView.setLayoutParams(lp);
        dragView.posX = downX;
        dragView.posY = downY;
        dragView.updatePosition();
        dragView.post(new PostCallback(20, dragView));
        // Reset before drop() or the condition runs, so distance counts from this drag's start.
        this.totalDistance = 0;
        if (!this.dragStarted) {
            drop();
        } else {
            PreDragCondition startCondition = (PreDragCondition) this.dragOptions.preDragCondition;
            if (startCondition != null) {
                startCondition.onPreDragStart(this.dragObject);
            }
        }
        // lastTouch starts at the down point, so the first moveTo adds zero distance.
        this.lastTouch[0] = this.downX;
        this.lastTouch[1] = this.downY;
        moveTo(this.lastTouch[0], this.lastTouch[1]);
        this.launcher.getUserEventDispatcher().resetActionDurationMillis();
        return dragView;
    }

    @Override
    public final void move(float x, float y) {
        moveToPoint(x, y);
    }

    @Override
    public final void release(float x, float y) {
        finishDragAtPoint(x, y);
    }

    /**
     * Cancel runs finishDrop, which also calls cleanup.
     */
    @Override
    public final void cancel() {
        finishDrop();
    }
}

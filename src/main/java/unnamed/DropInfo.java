package unnamed;

import launcher.novel.launcher.app.DragSource;

/**
 * The state of one launcher drag, handed to every drop target and drag listener: where the drag
 * is, what is dragged, its drag view and who started it.
 */
public class DropInfo {
    /** The drag position in the current target's coordinates. */
    public int x = -1;
    /**
     * -1 on both axes marks that no position has been set.
     */
    public int y = -1;

    /** The touch offset inside the drag view. */
    public int xOffset = -1;
    public int yOffset = -1;

    /** Set once the drag has ended (dropped or cancelled). */
    public boolean dragComplete = false;

    public DragShadowView dragView = null;

    /** A copy of the item being dragged; targets may change it. */
    public ItemInfo dragInfo = null;

    /** The item as the drag source gave it. */
    public ItemInfo originalDragInfo = null;

    public DragSource dragSource = null;

    public boolean cancelled = false;

    /**
     * Keeps the drag view after the drop so the target can animate it into place; the drag view
     * is removed when that animation ends. A target that does not animate clears it.
     */
    public boolean deferDragViewCleanup = true;

    public boolean accessibleDrag;

    /** Announces drag state changes to accessibility services; null when they are off. */
    public DelayedShowRunnable stateAnnouncer;

    public DropInfo() {
    }

    /**
     * Returns the centre of the drag view, in the coordinates of the drag position: the drag
     * point moved by the touch offset to the middle of the view.
     */
    public final float[] getVisualCenter(float[] recycle) {
        // Writes into recycle when one is given, so a call on every frame need not allocate.
        // recycle must hold at least two floats.
        float[] res = recycle == null ? new float[2] : recycle;
        int left = x - xOffset;
        int top = y - yOffset;
        // Halves use int division: left 10 and width 101 give 60. dragView must be set, or this
        // throws.
        res[0] = left + dragView.bounds.width() / 2;
        res[1] = top + dragView.bounds.height() / 2;
        return res;
    }
}

package unnamed;

import launcher.novel.launcher.app.views.BaseDragLayer;

// Holds one child per bit of a mask; every child's bit starts out set in the active mask.
public final class BitmaskAnimatorSet {
    public final BaseDragLayer dragLayer;
    public final DragLayerAnimator[] childAnimators;
    public int activeMask;

    public static final FloatProperty VALUE_PROPERTY = new FloatProperty(28, Float.TYPE, "value");

    public BitmaskAnimatorSet(BaseDragLayer dragLayer, int n) {
        this.dragLayer = dragLayer;
        this.childAnimators = new DragLayerAnimator[n];
        this.activeMask = 0;
        for (int i = 0; i < n; i++) {
            int bit = 1 << i;
            this.activeMask |= bit;
            this.childAnimators[i] = new DragLayerAnimator(this, bit);
        }
    }

}

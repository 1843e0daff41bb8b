package unnamed;

import androidx.dynamicanimation.animation.DynamicAnimation;

/**
 * Ends a drawer reveal: when its spring settles, the revealed view's id leaves the drawer's
 * pending set and the drawer is redrawn with the view shown.
 */
public final class DeferredIdTask implements DynamicAnimation.OnAnimationEndListener {
    public final AllAppsRevealListener holder;
    public final int id;

    public DeferredIdTask(AllAppsRevealListener holder, int id) {
        this.holder = holder;
        this.id = id;
    }

    @Override
    public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        // Runs whether the spring ended or was cancelled, so the id never stays pending.
        holder.container.pendingRemovals.delete(id);
        holder.container.invalidate();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DeferredIdTask && ((DeferredIdTask) obj).id == id && ((DeferredIdTask) obj).holder == holder;
    }

    /**
     * Consistent with equals: equal tasks share an id, so they share a hash.
     */
    @Override
    public int hashCode() {
        return id;
    }
}

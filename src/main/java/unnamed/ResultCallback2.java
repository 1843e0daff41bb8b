package unnamed;

import android.view.View;

/**
 * Kind 4: collects the item views of the workspace that have work pending, for the idle task
 * that runs it.
 */
public final class ResultCallback2 implements ItemOperator {
    public final Object owner;
    public final int kind;
    public final Object target;

    public ResultCallback2(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean evaluate(ItemInfo info, View view) {
        switch (kind) {
            default:
                // target must be an ArrayList; any other type throws ClassCastException at the
                // first pending view.
                if (view instanceof PendingTask) {
                    ((java.util.ArrayList) target).add(view);
                }
                // Keep walking over every item.
                return false;
        }
    }
}

package unnamed;

import android.widget.ListView;

/**
 * A task with a position, posted for several owners; kind picks the owner. Kind 2: a settings
 * list (ListView) scrolls so that the row at the position shows (an expandable preference group
 * just opened).
 */
public final class ScrollToPositionTask implements Runnable {
    public final int position;
    public final int kind;
    public final Object target;

    public ScrollToPositionTask(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((ListView) target).smoothScrollToPosition(position);
                return;
        }
    }
}

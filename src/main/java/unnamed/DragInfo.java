package unnamed;

import android.view.View;

/**
 * What a drag carries besides its drag object. As a Runnable it ends the animation of a drag view
 * back to where the drag began: the original view is shown again and the completion callback
 * runs. For accessibility drags it holds the item view, the kind of drag and the item.
 */
public final class DragInfo implements Runnable {
    /** Accessibility drag of a single item. */
    public static final int DRAG_TYPE_ICON = 1;
    /** Accessibility drag of a widget. */
    public static final int DRAG_TYPE_WIDGET = 2;

    public View itemView;
    public int dragType;
    public Object info;
    public CompletionCallback onComplete;

    public DragInfo() {
    }

    public DragInfo(View itemView, CompletionCallback onComplete) {
        this.itemView = itemView;
        this.onComplete = onComplete;
    }

    /**
     * Either field may be null, and a null one is skipped. The view is made visible before the
     * callback runs, so the callback sees it shown.
     */
    @Override
    public final void run() {
        if (itemView != null) {
            itemView.setVisibility(View.VISIBLE);
        }
        if (onComplete != null) {
            onComplete.zza();
        }
    }
}

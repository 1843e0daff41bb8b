package launcher.novel.launcher.app;

import android.view.View;

import unnamed.DropInfo;

/**
 * A view a launcher drag can start from; it is told how the drag ended.
 */
public interface DragSource {

    /**
     * Called when the drag started here has been dropped or cancelled.
     *
     * @param target the view that took the drop, or null
     * @param success whether the drop was accepted
     */
    void onDropCompleted(View target, DropInfo d, boolean success);
}

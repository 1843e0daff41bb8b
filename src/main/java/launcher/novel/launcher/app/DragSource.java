package launcher.novel.launcher.app;

import android.view.View;

import unnamed.DropInfo;
import unnamed.ItemInfo;
import unnamed.ProtoMessageInts;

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

    /**
     * Writes where the item is, for the log of the drag: its place into target and this
     * container into targetParent.
     */
    void fillInLogContainerData(View v, ItemInfo info, ProtoMessageInts target, ProtoMessageInts targetParent);
}

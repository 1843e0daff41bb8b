package unnamed;

import android.view.View;

/**
 * A container of item views that writes an item's cell and its container type into the two
 * targets of a log event.
 */
public interface ContainerInfoProvider {
    /**
     * Fills the passed messages in place; nothing is returned.
     */
    void applyLayout(View view, ItemInfo info, ProtoMessageInts target, ProtoMessageInts parent);
}

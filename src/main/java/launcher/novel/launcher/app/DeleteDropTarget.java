package launcher.novel.launcher.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import launcher.novel.launcher.app.dragndrop.DragOptions;
import launcher.novel.launcher.app.v2.R;

import unnamed.DropInfo;
import unnamed.ItemInfo;

/**
 * The "Remove" target: an item from the desktop, the dock or a folder dropped here is removed
 * from the launcher and from its database. For an app dragged out of the drawer, which is not
 * stored anywhere yet, the target reads "Cancel" and the drop only ends the drag.
 */
public class DeleteDropTarget extends ButtonDropTarget {

    /**
     * Accessibility action of this target: remove the item.
     */
    public static final int DELETE_MODE = R.id.action_remove;

    public DeleteDropTarget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteDropTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setDrawable(R.drawable.ic_remove_no_shadow);
    }

    @Override
    public void onDragStart(DropInfo dragObject, DragOptions options) {
        super.onDragStart(dragObject, options);
        setTextBasedOnDragSource(dragObject.dragInfo);
    }

    /**
     * "Remove" for stored items, "Cancel" for the rest.
     */
    public final void setTextBasedOnDragSource(ItemInfo item) {
        // A target shown with an empty text (icon only) stays that way; only a visible label is
        // switched.
        if (!TextUtils.isEmpty(text)) {
            text = getResources().getString(canRemove(item) ? R.string.remove_drop_target_label : android.R.string.cancel);
            setText(text);
            setContentDescription(text);
            requestLayout();
        }
    }

    /**
     * Only items that have a row in the launcher database can be removed.
     */
    public static boolean canRemove(ItemInfo item) {
        // An id of -1 marks an item with no database row, so there is nothing to remove.
        return item.id != -1L;
    }

    @Override
    public boolean supportsDrop(ItemInfo info) {
        // Every drop is accepted. completeDrop decides whether anything is removed, so an unstored
        // app dropped here just ends the drag.
        return true;
    }

    @Override
    public void completeDrop(DropInfo d) {
        ItemInfo item = d.dragInfo;
        if (canRemove(item)) {
            // The drag path passes no view; only the accessibility path can hand one in.
            onAccessibilityDrop(null, item);
        }
    }

    /**
     * Removes the item from the launcher and deletes it from the database. A drag out of a folder
     * has already taken the item out of the folder when it started.
     */
    @Override
    public void onAccessibilityDrop(View view, ItemInfo item) {
        launcher.removeItem(item, view, true);
        // Screen readers are told of the removal, since the item disappears without other
        // feedback.
        launcher.dragLayer.announceForAccessibility(getContext().getString(R.string.item_removed));
    }
}

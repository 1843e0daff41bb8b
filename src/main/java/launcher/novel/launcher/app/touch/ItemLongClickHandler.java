package launcher.novel.launcher.app.touch;

import android.view.View;
import android.view.ViewParent;

import launcher.novel.launcher.app.AbstractFloatingView;
import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.DragSource;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.allapps.horizontal.AppsCustomizePagedView;
import launcher.novel.launcher.app.dragndrop.DragOptions;
import launcher.novel.launcher.app.folder.Folder;
import launcher.novel.launcher.app.popup.PopupContainerWithArrow;

import unnamed.DispatchingCallback;
import unnamed.ItemInfo;

/**
 * Handles a long press on an item of the desktop, the dock or the drawer: it picks the item up
 * for a drag. On an app icon it also opens the long-press popup (shortcuts, notifications,
 * system actions); the drag then only starts once the finger has moved far enough, which closes
 * the popup.
 */
public class ItemLongClickHandler {

    public static final View.OnLongClickListener INSTANCE = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return ItemLongClickHandler.onLongClick(v);
        }
    };

    /**
     * Returns false, leaving the long press unconsumed, when no drag may start or the tag is not
     * an ItemInfo.
     */
    public static boolean onLongClick(View v) {
        Launcher launcher = Launcher.getLauncher(v.getContext());
        if (!canStartDrag(launcher)) {
            return false;
        }
        if (!(v.getTag() instanceof ItemInfo)) {
            return false;
        }
        beginDrag(v, launcher, (ItemInfo) v.getTag(), new DragOptions());
        return true;
    }

    /**
     * Starts the drag of the item's view. An item of an open folder is dragged by the folder; a
     * folder that does not hold the view is closed first.
     */
    public static void beginDrag(View v, Launcher launcher, ItemInfo info, DragOptions dragOptions) {
        if (info.container >= 0) {
            // Type 1 is the folder type of floating views.
            Folder folder = (Folder) AbstractFloatingView.getOpenView(launcher, 1);
            if (folder != null) {
                if (!folder.getItemViews().contains(v)) {
                    // The open folder does not hold the view, so it is closed and the drag goes on
                    // from the view itself.
                    folder.close(true);
                } else {
                    folder.startDrag(v, dragOptions);
                    return;
                }
            }
        }
        // An accessibility drag gets no popup and no pre-drag condition, so it starts at once.
        if (v instanceof BubbleTextView && !dragOptions.isAccessibleDrag) {
            PopupContainerWithArrow popup = PopupContainerWithArrow.showForIcon((BubbleTextView) v);
            if (popup != null) {
                // The popup stays open until the drag has moved past its threshold.
                dragOptions.preDragCondition = new DispatchingCallback(2, (Object) popup);
            }
        }
        // This runs after the popup is shown, so the drag options already carry its pre-drag
        // condition.
        launcher.workspace.beginDragShared(v, getDragSource(launcher, v), dragOptions);
    }

    /**
     * The drawer is the source of a drag that starts in it; everything else starts on the
     * workspace (the dock's items too).
     */
    public static DragSource getDragSource(Launcher launcher, View v) {
        // Walks from the parent up to the root. The first DragSource found that is not the
        // workspace is used.
        for (ViewParent parent = v.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof AppsCustomizePagedView) {
                return (DragSource) parent;
            }
            if (parent instanceof DragSource && parent != launcher.workspace) {
                return (DragSource) parent;
            }
        }
        // Reached when no other source lies on the way up.
        return launcher.workspace;
    }

    /**
     * Drags are refused while the workspace is loading (the picked-up view could be removed by
     * the bind) and while another drag runs.
     */
    public static boolean canStartDrag(Launcher launcher) {
        // A null launcher refuses the drag.
        if (launcher == null) {
            return false;
        }
        if (launcher.isWorkspaceLoading()) {
            return false;
        }
        return !launcher.dragController.isDragActive();
    }
}

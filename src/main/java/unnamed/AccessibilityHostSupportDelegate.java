package unnamed;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.Workspace;
import launcher.novel.launcher.app.dragndrop.DragOptions;
import launcher.novel.launcher.app.touch.ItemLongClickHandler;
import launcher.novel.launcher.app.v2.R;

/**
 * Accessibility actions on the launcher's items (remove, app info, add to the home screen, move),
 * and the state of a move done through accessibility: the item is dragged by actions instead of
 * touch, and dropped on the cell the user picks.
 */
public class AccessibilityHostSupportDelegate extends View.AccessibilityDelegate implements DragListener {

    public static final int REMOVE = R.id.action_remove;
    public static final int INFO = R.id.action_info;
    public static final int ADD_TO_WORKSPACE = R.id.action_add_to_workspace;
    public static final int MOVE = R.id.action_move;

    /** Drag types of an accessible drag, as the cell layouts check them. */
    public static final int DRAG_TYPE_ICON = 1;
    public static final int DRAG_TYPE_FOLDER = 2;
    public static final int DRAG_TYPE_WIDGET = 3;

    /**
     * Built once and reused for every node, keyed by action id.
     */
    public final SparseArray actions = new SparseArray();
    public final Launcher launcher;
    /** The accessible drag in progress, or null. */
    public DragInfo dragInfo;

    public AccessibilityHostSupportDelegate(Launcher launcher) {
        this.launcher = launcher;
        actions.put(REMOVE, new AccessibilityAction(REMOVE, launcher.getText(R.string.remove_drop_target_label)));
        actions.put(INFO, new AccessibilityAction(INFO, launcher.getText(R.string.app_info_drop_target_label)));
        actions.put(ADD_TO_WORKSPACE, new AccessibilityAction(ADD_TO_WORKSPACE, launcher.getText(R.string.action_add_to_workspace)));
        actions.put(MOVE, new AccessibilityAction(MOVE, launcher.getText(R.string.action_move)));
        actions.put(R.id.action_dismiss_notification,
                new AccessibilityAction(R.id.action_dismiss_notification, launcher.getText(R.string.action_dismiss_notification)));
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        initAccessibilityInfo(host, info, false);
    }

    /**
     * Adds the actions the item of the view supports.
     */
    public void initAccessibilityInfo(View host, AccessibilityNodeInfo info, boolean fromKeyboard) {
        // Views without an ItemInfo tag get no actions.
        if (!(host.getTag() instanceof ItemInfo)) {
            return;
        }
        ItemInfo item = (ItemInfo) host.getTag();
        boolean onHomeScreen = item.container == ItemInfo.CONTAINER_DESKTOP || item.container == ItemInfo.CONTAINER_HOTSEAT;
        // Drawer apps get add; every other item gets remove.
        if (item instanceof AppInfo) {
            // An app of the drawer can be put on the home screen.
            info.addAction((AccessibilityAction) actions.get(ADD_TO_WORKSPACE));
        } else {
            info.addAction((AccessibilityAction) actions.get(REMOVE));
        }
        // App info needs a component to open the settings page for.
        if (item.getTargetComponent() != null) {
            info.addAction((AccessibilityAction) actions.get(INFO));
        }
        // Move is offered only for items on the desktop or hotseat, and not for keyboard requests.
        if (!fromKeyboard && onHomeScreen) {
            info.addAction((AccessibilityAction) actions.get(MOVE));
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Actions this class doesn't handle, and views without an item, fall back to the
        // framework.
        if (host.getTag() instanceof ItemInfo && performActionForView(host, (ItemInfo) host.getTag(), action)) {
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }

    public boolean performActionForView(View host, ItemInfo item, int action) {
        if (action == MOVE) {
            beginAccessibleDrag(host, item);
            return true;
        } else if (action == ADD_TO_WORKSPACE && item instanceof AppInfo) {
            int[] coordinates = new int[2];
            long screenId = findSpaceOnWorkspace(item, coordinates);
            // Every page is full: nothing is added and the action reports failure.
            if (screenId < 0) {
                return false;
            }
            CellItem shortcut = ((AppInfo) item).makeShortcut();
            CellLayout layout = launcher.getCellLayout(ItemInfo.CONTAINER_DESKTOP, screenId);
            View view = launcher.createShortcut(layout, shortcut);
            // The cell found by findSpaceOnWorkspace is written to the database before the view
            // joins the screen.
            launcher.modelWriter.addItemToDatabase(shortcut, ItemInfo.CONTAINER_DESKTOP, screenId,
                    coordinates[0], coordinates[1]);
            launcher.workspace.addInScreen(shortcut, view);
            announceConfirmation(launcher.getString(R.string.item_added_to_workspace));
            return true;
        } else if (action == REMOVE) {
            // Announced only when the removal succeeded.
            if (launcher.removeItem(item, host, true)) {
                announceConfirmation(launcher.getString(R.string.item_removed));
                return true;
            }
            return false;
        } else if (action == INFO) {
            // Needs a target component; INFO is only offered for items that have one.
            String packageName = item.getTargetComponent().getPackageName();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", packageName, null));
            // Settings opens in its own task instead of on top of the launcher's.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launcher.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Finds a free cell of the item's size: on the current page first, then on the others in
     * order. Returns the screen id and puts the cell into outCoordinates, or -1 when every page
     * is full.
     */
    public long findSpaceOnWorkspace(ItemInfo info, int[] outCoordinates) {
        Workspace workspace = launcher.workspace;
        int current = workspace.getCurrentPage();
        CellLayout layout = (CellLayout) workspace.getChildAt(current);
        // The current page is tried first, and the loop below skips it, so no page is tried twice.
        if (layout != null && layout.findCellForSpan(info.spanX, info.spanY, outCoordinates)) {
            return workspace.getScreenIdForPage(workspace.indexOfChild(layout));
        }
        for (int i = 0; i < workspace.getChildCount(); i++) {
            if (i == current) {
                continue;
            }
            layout = (CellLayout) workspace.getChildAt(i);
            if (layout.findCellForSpan(info.spanX, info.spanY, outCoordinates)) {
                return workspace.getScreenIdForPage(workspace.indexOfChild(layout));
            }
        }
        // -1 means every page is full; callers check for a negative id.
        return -1;
    }

    public boolean isInAccessibleDrag() {
        return dragInfo != null;
    }

    /**
     * Starts a drag of the item that the user completes by choosing a cell.
     */
    public void beginAccessibleDrag(View item, ItemInfo info) {
        // A new drag replaces any earlier dragInfo.
        dragInfo = new DragInfo();
        dragInfo.info = info;
        dragInfo.itemView = item;
        // Folders are checked first, then widgets; anything else drags as an icon.
        dragInfo.dragType = info instanceof FolderInfo ? DRAG_TYPE_FOLDER
                : info.itemType == ItemInfo.ITEM_TYPE_APPWIDGET ? DRAG_TYPE_WIDGET : DRAG_TYPE_ICON;
        // Registered so onDragEnd can clear dragInfo and unregister this listener.
        launcher.dragController.addListener(this);
        DragOptions options = new DragOptions();
        options.isAccessibleDrag = true;
        ItemLongClickHandler.beginDrag(item, launcher, info, options);
    }

    /**
     * Drops the item of the accessible drag on the chosen cell (dropLocation, in the target's
     * coordinates) and announces the result.
     */
    public void handleAccessibleDrop(View clickedTarget, Rect dropLocation, String confirmation) {
        // Without an accessible drag in progress, a drop does nothing.
        if (!isInAccessibleDrag()) {
            return;
        }
        int[] loc = new int[2];
        // With no cell given, the drop goes to the centre of the clicked view.
        if (dropLocation == null) {
            loc[0] = clickedTarget.getWidth() / 2;
            loc[1] = clickedTarget.getHeight() / 2;
        } else {
            loc[0] = dropLocation.centerX();
            loc[1] = dropLocation.centerY();
        }
        // Converted to drag-layer coordinates, where the drag controller finishes the drag; e.g. a
        // cell centre (60, 90) in a layout placed at (0, 400) becomes (60, 490) when nothing is
        // scaled.
        launcher.dragLayer.getDescendantCoordRelativeToSelf(clickedTarget, loc, false);
        launcher.dragController.finishDragAtPoint(loc[0], loc[1]);
        // Null or empty messages are not announced.
        if (!TextUtils.isEmpty(confirmation)) {
            announceConfirmation(confirmation);
        }
    }

    public void announceConfirmation(String confirmation) {
        launcher.dragLayer.announceForAccessibility(confirmation);
    }

    @Override
    public void onDragStart(DropInfo dragObject, DragOptions options) {
        // The drag began with beginAccessibleDrag; nothing more to set up.
    }

    @Override
    public void onDragEnd() {
        // Unregisters and clears the drag, so isInAccessibleDrag is false after every drag end.
        launcher.dragController.listeners.remove(this);
        dragInfo = null;
    }
}

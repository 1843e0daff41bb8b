package unnamed;

import android.content.Context;

import java.util.ArrayList;

import launcher.novel.launcher.app.LauncherModel;

/**
 * A model task (kind 0) that puts new items (shortcuts pinned or installed by other apps) on the
 * desktop: each goes to the first free cell of the first page that has room, or on a new page,
 * unless the desktop already has an item starting the same thing. The launcher then binds the
 * desktop again.
 */
public class ByteData implements Runnable {
    public final int kind;
    public final ArrayList items;
    /** Set by LauncherModel.enqueueTask. */
    public LauncherModel model;

    public ByteData(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public void run() {
        LauncherModel model = this.model;
        // With no model set or nothing to add, nothing is written.
        if (model == null || this.items.isEmpty()) {
            return;
        }
        Context context = model.app.context;
        // At least one column and one row, so the occupancy grid below is never empty.
        int numColumns = Math.max(1, model.app.invariantProfile.numColumns);
        int numRows = Math.max(1, model.app.invariantProfile.numRows);
        ModelData dataModel = LauncherModel.dataModel;
        ModelWriter writer = model.getWriter();
        ArrayList<Long> screens;
        synchronized (dataModel) {
            // The page list is copied under the lock, so new pages can be appended without
            // touching the model's list.
            screens = new ArrayList<>(dataModel.workspaceScreens);
        }
        boolean screensAdded = false;
        boolean added = false;
        for (Object entry : this.items) {
            ItemInfo item = (ItemInfo) entry;
            // An item whose intent is already on the workspace is skipped, so a repeated install
            // adds no duplicate.
            if (isOnWorkspace(dataModel, item)) {
                continue;
            }
            int[] cell = new int[2];
            long screenId = -1;
            for (Long screen : screens) {
                if (findVacantCell(dataModel, screen, numColumns, numRows, item.spanX, item.spanY, cell)) {
                    screenId = screen;
                    break;
                }
            }
            // No page had room: the item goes to cell 0,0 of a fresh page, and the very first page
            // gets FIRST_SCREEN_ID.
            if (screenId == -1) {
                screenId = screens.isEmpty() ? LauncherModel.FIRST_SCREEN_ID : LauncherModel.newScreenId(context.getContentResolver());
                // Added to the local list so later items in this batch can go on the new page.
                screens.add(screenId);
                screensAdded = true;
                cell[0] = 0;
                cell[1] = 0;
            }
            writer.addItemToDatabase(item, ItemInfo.CONTAINER_DESKTOP, screenId, cell[0], cell[1]);
            added = true;
        }
        // The page order is saved only when pages were added.
        if (screensAdded) {
            LauncherModel.saveScreenOrder(context, screens);
        }
        if (!added) {
            return;
        }
        final LauncherModel boundModel = model;
        final LauncherCallbacks callbacks = model.getCallbacks();
        if (callbacks != null) {
            model.uiExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Reloads only if the same callbacks are still bound when this runs on the UI
                    // executor.
                    if (boundModel.getCallbacks() == callbacks) {
                        boundModel.startLoader(callbacks.getCurrentWorkspaceScreen());
                    }
                }
            });
        }
    }

    /** Whether a desktop, dock or folder item of the same user starts the same intent. */
    private static boolean isOnWorkspace(ModelData dataModel, ItemInfo item) {
        // Items without an intent are never treated as duplicates.
        if (item.getIntent() == null) {
            return false;
        }
        synchronized (dataModel) {
            for (int i = 0; i < dataModel.itemsById.size(); i++) {
                ItemInfo existing = dataModel.itemsById.valueAt(i);
                // Needs the same user and a filterEquals match; intent extras are not compared.
                if (existing.getIntent() != null && existing.user != null && existing.user.equals(item.user)
                        && existing.getIntent().filterEquals(item.getIntent())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Finds the first free spanX by spanY area of a desktop page, row by row. */
    private static boolean findVacantCell(ModelData dataModel, long screenId, int numColumns, int numRows,
                                          int spanX, int spanY, int[] outCell) {
        // Indexed as [column][row].
        boolean[][] occupied = new boolean[numColumns][numRows];
        synchronized (dataModel) {
            ArrayList<ItemInfo> placed = new ArrayList<>(dataModel.workspaceItems);
            placed.addAll(dataModel.appWidgets);
            for (ItemInfo info : placed) {
                if (info.container != ItemInfo.CONTAINER_DESKTOP || info.screenId != screenId) {
                    continue;
                }
                // Spans are clipped to the grid and negative cells skipped, so stored positions
                // cannot index out of bounds.
                for (int x = info.cellX; x < info.cellX + info.spanX && x < numColumns; x++) {
                    for (int y = info.cellY; y < info.cellY + info.spanY && y < numRows; y++) {
                        if (x >= 0 && y >= 0) {
                            occupied[x][y] = true;
                        }
                    }
                }
            }
        }
        // Scans row by row, left to right, and the first fit wins. Example: 4 columns and span 2
        // try x 0 to 2.
        for (int y = 0; y + spanY <= numRows; y++) {
            for (int x = 0; x + spanX <= numColumns; x++) {
                boolean free = true;
                for (int i = x; i < x + spanX && free; i++) {
                    for (int j = y; j < y + spanY; j++) {
                        if (occupied[i][j]) {
                            free = false;
                            break;
                        }
                    }
                }
                if (free) {
                    outCell[0] = x;
                    outCell[1] = y;
                    return true;
                }
            }
        }
        // An item larger than the grid never fits, so it goes on a new page.
        return false;
    }
}

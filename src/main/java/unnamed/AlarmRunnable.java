package unnamed;

import launcher.novel.launcher.app.folder.Folder;

/**
 * Alarms of an open folder during a drag. Kind 1 reorders: the items between the empty place
 * and the place under the drag shift over, and the drag's place becomes the empty one. Kind 0
 * ends a drag that left the folder: the folder closes (or rearranges when it already is).
 */
public final class AlarmRunnable implements OnAlarmListener {
    public final Folder folder;
    public final int kind;

    public AlarmRunnable(Folder folder, int kind) {
        this.folder = folder;
        this.kind = kind;
    }

    @Override
    public final void onAlarm() {
        Folder folder = this.folder;
        if (kind == 1) {
            // The reorder uses the old empty place, so draggedItemRank may only change afterwards.
            folder.contentPager.realTimeReorder(folder.draggedItemRank, folder.dragTargetPosition);
            folder.draggedItemRank = folder.dragTargetPosition;
        } else {
            // Any kind other than 1 closes the folder.
            folder.dismiss();
        }
    }
}

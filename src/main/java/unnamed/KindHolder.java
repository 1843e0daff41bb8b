package unnamed;

import launcher.novel.launcher.app.folder.Folder;

/**
 * Java part of the merged holder of KindHolder.kt (that Kotlin file is not in the build): kind
 * picks the role, and each role casts primary and secondary to what its constructor stored.
 * Kind 6: the folder's drag alarm (secondary the Folder, primary the DropInfo of the drag).
 */
public final class KindHolder implements OnAlarmListener {
    public final int kind;
    public Object primary;
    public Object secondary;

    public KindHolder(Object secondary, int kind, Object primary) {
        this.secondary = secondary;
        this.kind = kind;
        this.primary = primary;
    }

    /**
     * The argument order differs: primary comes first here and secondary second; flag is not
     * used. Kind 17 is the request queue's classified failure: primary the marker ("socket",
     * "auth", "network"), secondary the RequestError.
     */
    public KindHolder(Object primary, Object secondary, int kind, boolean flag) {
        this(secondary, kind, primary);
    }

    /** Kind 6: the pause after a page scroll is over, so the folder handles the drag again. */
    @Override
    public void onAlarm() {
        ((Folder) this.secondary).handleAlarm((DropInfo) this.primary);
    }
}

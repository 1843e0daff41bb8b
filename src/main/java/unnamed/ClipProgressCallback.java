package unnamed;

/**
 * Progress of a video clip job for one owner; kind picks the owner. Kind 12: the job of a
 * TaskRunnable2 of kind 14 (its target the ClipRequest); the request's listener is told.
 */
public final class ClipProgressCallback implements VideoClipEngine.ProgressListener {
    public final int kind;
    public final Object owner;

    public ClipProgressCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onProgress(double progress) {
        // Read on every call, so a listener set later still gets later progress; with none,
        // progress is dropped.
        WallpaperHelper2 listener = ((ClipRequest) ((TaskRunnable2) this.owner).taskTarget).listener;
        if (listener != null) {
            listener.onClipProgress(progress);
        }
    }
}

package unnamed;

/**
 * Where a download of the customization picker stands; the download dialog shows each.
 */
public enum DownloadState {
    /**
     * The flow starts here, and a retry from FAILED comes back here.
     */
    DOWNLOADING,
    COMPLETED,
    FAILED,
    CANCELLED
}

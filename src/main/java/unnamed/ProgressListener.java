package unnamed;

/**
 * Told, on the main thread, how many bytes of a download have been read so far.
 */
public interface ProgressListener {
    /**
     * bytesRead is the total so far, not the count since the last call.
     */
    void onProgress(long bytesRead);
}

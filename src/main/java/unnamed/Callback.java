package unnamed;

import java.util.ArrayList;

/**
 * Follows a download: its progress in percent, then success with the downloaded files, or an
 * error.
 */
public interface Callback {
    /**
     * Called when the download succeeds, with the downloaded files.
     */
    void onSuccess(ArrayList files);

    void onError();

    void onProgress(int progress);
}

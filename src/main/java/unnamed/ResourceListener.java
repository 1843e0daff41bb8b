package unnamed;

import com.lib.request.Request;

/**
 * Waits for a resource file of the resource server (Request.downloadResource): told when the file
 * is on disk, and, as a download callback, when the download failed.
 */
public interface ResourceListener extends Request.DownloadCallback {
    void onReady();
}

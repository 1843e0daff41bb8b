package unnamed;

import com.gallery.imageselector.VideoSelectorActivity;

import java.util.ArrayList;

/**
 * Takes what the video selector's scan found (activity the VideoSelectorActivity): it becomes the
 * screen's videos, and on the UI thread the list is shown (TaskRunnable kind 11).
 */
public final class VideoLoadCallback implements FolderCallback {
    public final Object activity;

    public VideoLoadCallback(VideoSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(ArrayList folders) {
        VideoSelectorActivity selector = (VideoSelectorActivity) this.activity;
        selector.videos = folders;
        selector.runOnUiThread(new TaskRunnable(11, this));
    }
}

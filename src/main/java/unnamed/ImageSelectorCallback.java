package unnamed;

import com.gallery.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

/**
 * Takes the folders that the image selector's scan found (context the ImageSelectorActivity): they
 * become the screen's folders, and on the UI thread the first one is shown (TaskRunnable2 kind 3).
 */
public final class ImageSelectorCallback implements FolderCallback {
    public final Object context;

    public ImageSelectorCallback(ImageSelectorActivity context) {
        this.context = context;
    }

    @Override
    public void onLoaded(ArrayList folders) {
        ImageSelectorActivity activity = (ImageSelectorActivity) this.context;
        // Set before the task is handed to the UI thread, so the task finds these folders.
        activity.folders = folders;
        // runOnUiThread runs the task at once when already on the UI thread, and posts it
        // otherwise.
        activity.runOnUiThread(new TaskRunnable2(3, this));
    }
}

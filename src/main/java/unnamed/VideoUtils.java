package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/**
 * Facts about a video file read from its metadata.
 */
public final class VideoUtils {
    private VideoUtils() {
    }

    /**
     * The size of the video as it is shown: width and height swap for a video recorded turned by
     * 90 or 270 degrees. The uri is read when given, else the path.
     */
    public static Point getVideoSize(Context context, Uri uri, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri != null) {
                retriever.setDataSource(context, uri);
            } else {
                retriever.setDataSource(path);
            }
            // A file without this metadata gives null, and parseInt then throws
            // NumberFormatException to the caller.
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // For example, a 1920x1080 video with rotation "90" is returned as 1080x1920.
            if ("90".equals(rotation) || "270".equals(rotation)) {
                return new Point(height, width);
            }
            return new Point(width, height);
        } finally {
            // An error from release is swallowed so that it cannot replace the result or the first
            // exception.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}

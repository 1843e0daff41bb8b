/*
 * Handles two buttons of the video clip screen, picked by mode. Mode 0 checks the chosen time
 * range, shows the progress overlay, works out output size and frame rate, and hands a configured
 * clip request to a background executor. Any other mode goes back. Output size is the video's own
 * size, or with cropToScreen a crop to the display's aspect ratio with even dimensions. The
 * request's listener is built with the activity.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.videoclip.VideoClipActivity;

import java.util.concurrent.Executors;

import launcher.novel.launcher.app.v2.R;
import android.widget.Toast;

public final class VideoClipClickListener implements View.OnClickListener {

    /**
     * Supplies the time range, input and output paths, video Uri and progress views.
     */
    public final VideoClipActivity activity;
    public final int mode;

    public VideoClipClickListener(VideoClipActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                Log.d("VideoClipActivity", "startMillSec:" + activity.startMillSec + ",  endMillSec:" + activity.endMillSec + ",  mediaDuration:" + activity.mediaDuration);
                // Clips must lie inside a known duration and last 3 to 30 seconds; e.g. start 5000
                // and end 7000 is only 2000 ms long, so the toast is shown and nothing runs.
                if (activity.mediaDuration <= 0 || activity.endMillSec > activity.mediaDuration || activity.startMillSec < 0
                        || activity.endMillSec > activity.startMillSec + 30000
                        || activity.endMillSec < activity.startMillSec + 3000) {
                    //time for clip is not correct
                    String text = activity.getString(R.string.toast_time_not_correct);
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                    return;
                }

                activity.getBinding().progressMask.setVisibility(View.VISIBLE);
                activity.getBinding().progressBar.setVisibility(View.VISIBLE);

                FilterList filter = new FilterList();

                Point videoClipSize = new Point();
                if (activity.cropToScreen) {
                    WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    Point size = new Point();
                    display.getRealSize(size);
                    String path = activity.getInputPath();
                    Point videoSize = VideoUtils.getVideoSize(activity, activity.videoUri, path);

                    float displayRatio = (float) size.x / (float) size.y;
                    float videoRatio = (float) videoSize.x / videoSize.y;
                    // Trims the video to the display's aspect ratio, keeping the full side that
                    // fits: a 1920 by 1080 video on a 1080 by 2340 display has ratio 1.78 above
                    // 0.46, so width becomes (int)(1080 * 0.4615) = 498 and height stays 1080.
                    if (displayRatio > videoRatio) {
                        videoSize.y = (int) (videoSize.x / displayRatio);
                    } else if (displayRatio < videoRatio) {
                        videoSize.x = (int) (videoSize.y * displayRatio);
                    }
                    // Odd sizes drop one pixel to become even, e.g. 499 becomes 498.
                    if ((videoSize.x) % 2 != 0) {
                        videoSize.x--;
                    }
                    if ((videoSize.y) % 2 != 0) {
                        videoSize.y--;
                    }

                    videoClipSize.x = videoSize.x;
                    videoClipSize.y = videoSize.y;

                    Log.d("VideoClipActivity", "getVideoClipSize: w: " + videoClipSize.x + " h: " + videoClipSize.y);
                } else {
                    videoClipSize = VideoUtils.getVideoSize(activity, activity.videoUri, activity.getInputPath());
                }


                String inputPath = activity.getInputPath();
                int frameRate = getFrameRate(inputPath, activity.videoUri);

                Log.d("VideoClipActivity", "doClipUseGl: frame: " + frameRate + " input:" + activity.getInputPath() + " output:" + activity.getOutputPath());

                // Clamps to 24 through 60, so a failed lookup that returned 0 becomes 24.
                frameRate = Math.max(frameRate, 24);
                frameRate = Math.min(60, frameRate);

                ClipRequest videoClipTask = new ClipRequest(activity.getInputPath(), activity.getOutputPath());
                videoClipTask.frameRate = frameRate;
                videoClipTask.contentResolver = activity.getContentResolver();
                videoClipTask.context = activity;
                videoClipTask.inputUri = activity.videoUri;
                videoClipTask.filterList = filter;
                Log.d("zf1", "set filterList = " + videoClipTask.filterList);
                videoClipTask.fillMode = 2;
                videoClipTask.outputResolution = new Resolution(videoClipSize.x, videoClipSize.y);
                videoClipTask.startMillSec = activity.startMillSec;
                videoClipTask.endMillSec = activity.endMillSec;
                videoClipTask.listener = new WallpaperHelper2(25, activity);
                // A new single-thread executor is created only if the request has none, and the
                // task is queued on whichever executor it ends up with.
                if (videoClipTask.executor == null) {
                    videoClipTask.executor = Executors.newSingleThreadExecutor();
                }
                videoClipTask.executor.execute(new TaskRunnable2(14, videoClipTask));
                return;
            }
            default: {
                // Any mode other than 0 acts as a back press.
                activity.onBackPressed();
            }
        }
    }

    /**
     * Returns 0 when the metadata is missing or cannot be parsed, because every exception is
     * caught and logged.
     */
    private int getFrameRate(String inputPath, Uri uri) {
        int frame = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // A Uri, when present, is used instead of the path.
            if (uri != null) {
                retriever.setDataSource(activity, uri);
            } else {
                retriever.setDataSource(inputPath);
            }
            Long duration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            Long frame_number = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT));
            // duration / frame_number is long division, so milliseconds per frame are truncated
            // first: 10000 ms and 300 frames give 33, then 1000 / 33 = 30.3, cast to 30. A frame
            // count of 0 throws and returns 0. More frames than milliseconds makes the float
            // division by 0 give Integer.MAX_VALUE, which is later clamped to 60.
            frame = (int) (1000.0f / (duration / frame_number));
            try {
                retriever.release();
            } catch (Exception ignored) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return frame;
    }
}

package unnamed;

import android.view.View;
import android.widget.Toast;

import com.videoclip.VideoClipActivity;

import launcher.novel.launcher.app.v2.R;

/**
 * Run on the video clip screen's UI thread when clipping failed (kind 0): the progress mask and
 * bar that the clip start showed are hidden again and the user is told.
 */
public final class ClipFailedTask implements Runnable {
    public final VideoClipActivity activity;
    public final int kind;

    public ClipFailedTask(VideoClipActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.getBinding().progressMask.setVisibility(View.GONE);
        activity.getBinding().progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, R.string.video_clip_failed, Toast.LENGTH_SHORT).show();
    }
}

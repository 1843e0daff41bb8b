package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the video clip screen (activity_video_clip): the view the video shows in, and the
 * mask and progress bar shown while a clip is being made.
 */
public final class ActivityVideoClipBinding {
    public final View root;
    public final View videoView;
    public final View progressMask;
    public final ProgressBar progressBar;

    public ActivityVideoClipBinding(View root) {
        this.root = root;
        this.videoView = root.findViewById(R.id.video_view);
        this.progressMask = root.findViewById(R.id.progress_mask);
        this.progressBar = root.findViewById(R.id.progress_bar);
    }

    public static ActivityVideoClipBinding inflate(LayoutInflater inflater) {
        return new ActivityVideoClipBinding(inflater.inflate(R.layout.activity_video_clip, null, false));
    }
}

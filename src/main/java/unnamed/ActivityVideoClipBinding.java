package unnamed;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.videoclip.ClipContainer;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the video clip screen (activity_video_clip): the view the video shows in, the frame
 * strip, the speed bar, the crop switch, the back and done buttons, and the mask and progress bar
 * shown while a clip is being made.
 */
public final class ActivityVideoClipBinding {
    public final View root;
    public final TextureView videoView;
    public final ClipContainer clipContainer;
    public final SeekBar speedBar;
    public final CompoundButton cropSwitch;
    public final View back;
    public final View done;
    public final View progressMask;
    public final ProgressBar progressBar;

    public ActivityVideoClipBinding(View root) {
        this.root = root;
        // The generic findViewById casts to the field's type. A view of another type throws here,
        // and a missing id leaves the field null.
        this.videoView = root.findViewById(R.id.video_view);
        this.clipContainer = root.findViewById(R.id.clip_container);
        this.speedBar = root.findViewById(R.id.speed_bar);
        this.cropSwitch = root.findViewById(R.id.crop_switch);
        // The ids are clip_back and clip_done, not back and done.
        this.back = root.findViewById(R.id.clip_back);
        this.done = root.findViewById(R.id.clip_done);
        this.progressMask = root.findViewById(R.id.progress_mask);
        this.progressBar = root.findViewById(R.id.progress_bar);
    }

    public static ActivityVideoClipBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the layout params of the root tag are not applied. The caller
        // attaches the view, for example with setContentView.
        return new ActivityVideoClipBinding(inflater.inflate(R.layout.activity_video_clip, null, false));
    }
}

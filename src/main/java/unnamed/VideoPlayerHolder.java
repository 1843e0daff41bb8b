package unnamed;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

/**
 * Holds a video's MediaPlayer, whether it plays, and the surface it draws to
 * (VideoSurfaceCallback, LoopingPlayerListener).
 */
public class VideoPlayerHolder {
    public MediaPlayer mediaPlayer;
    public boolean isPlaying;
    public SurfaceHolder display;
}

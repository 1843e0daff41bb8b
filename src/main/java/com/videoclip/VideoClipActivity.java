package com.videoclip;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityVideoClipBinding;
import unnamed.MultiTypeHandler;
import unnamed.VideoPlayer;

/**
 * The screen that clips a video for a video wallpaper: its player and the playback speed that the
 * speed bar sets (0 to 2, 1 is normal).
 */
public class VideoClipActivity extends AppCompatActivity {
    public float speed = 1.0f;
    public VideoPlayer player;
    /** The state of the screen's option switch. */
    public boolean optionChecked;
    public ActivityVideoClipBinding binding;
    /** The chosen clip range in the video, in ms. */
    public long startMillSec;
    public long endMillSec;
    /** Ticks while the preview plays; each message calls updatePlayPosition. */
    public final MultiTypeHandler playHandler = new MultiTypeHandler(this, 6);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoClipBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
    }

    /** The screen's views; set in onCreate. */
    public ActivityVideoClipBinding getBinding() {
        if (binding == null) {
            throw new IllegalStateException("binding is read before onCreate");
        }
        return binding;
    }

    /**
     * Keeps the preview inside the chosen range: once playback passes the end it goes back to the
     * start. While the video plays, the next check comes 100 ms later.
     */
    public void updatePlayPosition() {
        if (player == null) {
            return;
        }
        MediaPlayer mediaPlayer = player.mediaPlayer;
        if (endMillSec > startMillSec && mediaPlayer.getCurrentPosition() >= endMillSec) {
            mediaPlayer.seekTo((int) startMillSec);
        }
        if (mediaPlayer.isPlaying()) {
            playHandler.sendEmptyMessageDelayed(0, 100);
        }
    }

    @Override
    protected void onDestroy() {
        playHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Called when the option switch changes; the state is kept in optionChecked. */
    public void onOptionChecked(boolean checked) {
        optionChecked = checked;
    }
}

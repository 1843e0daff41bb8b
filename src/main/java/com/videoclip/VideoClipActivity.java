package com.videoclip;

import androidx.appcompat.app.AppCompatActivity;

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

    /** Called when the option switch changes; the state is kept in optionChecked. */
    public void onOptionChecked(boolean checked) {
        optionChecked = checked;
    }
}

package com.videoclip;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityVideoClipBinding;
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

    /** Called when the option switch changes; the state is kept in optionChecked. */
    public void onOptionChecked(boolean checked) {
        optionChecked = checked;
    }
}

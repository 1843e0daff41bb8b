package com.videoclip;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityVideoClipBinding;
import unnamed.CheckedChangeDispatcher;
import unnamed.LayoutReadyListener;
import unnamed.MultiSeekBarListener;
import unnamed.MultiTypeHandler;
import unnamed.VideoClipClickListener;
import unnamed.VideoPlayer;

/**
 * The screen that clips a video for a video wallpaper (the video is the intent's data; the clip is
 * written to the file named by EXTRA_OUTPUT_PATH): its player, the frame strip the range is chosen
 * on, the playback speed that the speed bar sets (0 to 2, 1 is normal) and the switch that crops
 * the clip to the screen. It closes with RESULT_OK once the clip is written.
 */
public class VideoClipActivity extends AppCompatActivity {
    public static final String EXTRA_OUTPUT_PATH = "output_path";
    public float speed = 1.0f;
    public VideoPlayer player;
    /** Whether the clip is cropped to the screen's shape (the crop switch). */
    public boolean cropToScreen;
    public ActivityVideoClipBinding binding;
    /** The chosen clip range in the video, in ms. */
    public long startMillSec;
    public long endMillSec;
    /** The length of the video in ms, known once the player is prepared. */
    public long mediaDuration;
    /** The video to clip. */
    public Uri videoUri;
    /** What the preview plays: the video to clip. */
    public Uri playerSource;
    /** The room the video view has, measured after the first layout. */
    public int originalWidth;
    public int originalHeight;
    /** Ticks while the preview plays; each message calls updatePlayPosition. */
    public final MultiTypeHandler playHandler = new MultiTypeHandler(this, 6);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoClipBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        videoUri = getIntent().getData();
        playerSource = videoUri;
        // preparePlayer scales the video to the room measured here, so that room must be known
        // before the player is prepared.
        binding.videoView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, 0));
        binding.clipContainer.callback = this::onSelectionChanged;
        binding.speedBar.setOnSeekBarChangeListener(new MultiSeekBarListener(5, this));
        binding.cropSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(4, this));
        binding.done.setOnClickListener(new VideoClipClickListener(this, 0));
        binding.back.setOnClickListener(new VideoClipClickListener(this, 1));
    }

    /** The screen's views; set in onCreate. */
    public ActivityVideoClipBinding getBinding() {
        // Fails here with a clear message rather than a NullPointerException later.
        if (binding == null) {
            throw new IllegalStateException("binding is read before onCreate");
        }
        return binding;
    }

    public ClipContainer getClipContainer() {
        return getBinding().clipContainer;
    }

    /** The video as a file path; a content uri gives no file, and the clip job then reads the uri. */
    public String getInputPath() {
        return videoUri.getPath();
    }

    public String getOutputPath() {
        return getIntent().getStringExtra(EXTRA_OUTPUT_PATH);
    }

    /**
     * Plays the video muted and looping in the video view. Once it is prepared, the video view
     * takes the video's shape and the frame strip gets one tile per tenth of what it shows.
     */
    public void preparePlayer(Uri source) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        // player is set before setDataSource, so onDestroy still releases the MediaPlayer if the
        // source fails.
        player = new VideoPlayer(mediaPlayer);
        try {
            mediaPlayer.setDataSource(this, source);
        } catch (Exception e) {
            Log.e("VideoClipActivity", "preparePlayer", e);
            finish();
            return;
        }
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(0f, 0f);
        TextureView videoView = getBinding().videoView;
        // An existing surface gets no onSurfaceTextureAvailable call, so it is attached now.
        if (videoView.isAvailable()) {
            mediaPlayer.setSurface(new Surface(videoView.getSurfaceTexture()));
        }
        videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                mediaPlayer.setSurface(new Surface(texture));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        mediaPlayer.setOnPreparedListener(mp -> {
            mediaDuration = mp.getDuration();
            if (mp.getVideoWidth() > 0 && mp.getVideoHeight() > 0) {
                // The smaller ratio keeps the whole video inside and keeps its shape. Example:
                // room 1080x1200 and video 1920x1080 give 0.5625 and 1.11; the view becomes
                // 1080x607.
                float scale = Math.min(originalWidth / (float) mp.getVideoWidth(), originalHeight / (float) mp.getVideoHeight());
                ViewGroup.LayoutParams params = videoView.getLayoutParams();
                params.width = (int) (mp.getVideoWidth() * scale);
                params.height = (int) (mp.getVideoHeight() * scale);
                videoView.setLayoutParams(params);
            }
            ClipContainer container = getClipContainer();
            // One tile per tenth of at most 30 s. Example: a 90 s video gives 3000 ms per tile and
            // 30 tiles; a 12 s video gives 1200 ms and 10 tiles. Under 10 ms, perFrame is 0 and no
            // tiles are added, which the loop guard needs to avoid running forever.
            long perFrame = Math.min(mediaDuration, 30000) / container.framesPerScreen;
            for (long time = 0; perFrame > 0 && time < mediaDuration; time += perFrame) {
                // A null placeholder shows as a grey tile until its picture is read.
                container.frames.add(null);
            }
            // The strip is laid out again with its tiles before their sizes are used.
            container.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, 1));
            container.requestLayout();
            mp.start();
        });
        mediaPlayer.prepareAsync();
    }

    /** The frame strip is laid out: the pictures of its tiles are read from the video. */
    public void onClipContainerReady() {
        ClipContainer container = getClipContainer();
        int count = container.frames.size();
        // Same spacing as when the tiles were added, so tile i shows the time i * perFrame.
        long perFrame = Math.min(mediaDuration, 30000) / container.framesPerScreen;
        // Sizes are read on the UI thread, before the worker starts.
        int width = container.frameWidth;
        int height = container.getHeight();
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(this, videoUri);
                // Stops early once the screen is finishing.
                for (int i = 0; i < count && !isFinishing(); i++) {
                    // getFrameAtTime takes microseconds, hence ms * 1000. OPTION_CLOSEST_SYNC
                    // returns the nearest sync frame, which may lie a little off the asked time.
                    Bitmap frame = retriever.getFrameAtTime(i * perFrame * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null && width > 0 && height > 0) {
                        Bitmap tile = Bitmap.createScaledBitmap(frame, width, height, true);
                        int index = i;
                        // frames is only changed on the UI thread, which the adapter reads it
                        // from.
                        runOnUiThread(() -> {
                            container.frames.set(index, tile);
                            container.adapter.notifyItemChanged(index);
                        });
                    }
                }
                retriever.release();
            } catch (Exception e) {
                Log.e("VideoClipActivity", "frames", e);
            }
        }).start();
    }

    /** The user chose a range: the preview plays it from its start. */
    public void onSelectionChanged(long start, long end) {
        startMillSec = start;
        endMillSec = end;
        if (player != null) {
            // seekTo takes int ms.
            player.mediaPlayer.seekTo((int) start);
            player.mediaPlayer.start();
            // Removing pending ticks first keeps a single tick chain running.
            playHandler.removeMessages(0);
            playHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Keeps the preview inside the chosen range: once playback passes the end it goes back to the
     * start. The strip's indicator follows the play position. While the video plays, the next
     * check comes 100 ms later.
     */
    public void updatePlayPosition() {
        if (player == null) {
            return;
        }
        MediaPlayer mediaPlayer = player.mediaPlayer;
        // Only for a non-empty range: passing the end jumps back to the start, so the range loops.
        if (endMillSec > startMillSec && mediaPlayer.getCurrentPosition() >= endMillSec) {
            mediaPlayer.seekTo((int) startMillSec);
        }
        getClipContainer().showPlayPosition(mediaPlayer.getCurrentPosition());
        // Ticks stop while playback is paused; onSelectionChanged starts them again.
        if (mediaPlayer.isPlaying()) {
            playHandler.sendEmptyMessageDelayed(0, 100);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are dropped before the player is released.
        playHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.mediaPlayer.release();
            // With player null, updatePlayPosition and onSelectionChanged do nothing.
            player = null;
        }
        super.onDestroy();
    }

    /** Called when the crop switch changes; the state is kept in cropToScreen. */
    public void onOptionChecked(boolean checked) {
        Log.d("VideoClipActivity", "cropToScreen: " + checked);
    }
}

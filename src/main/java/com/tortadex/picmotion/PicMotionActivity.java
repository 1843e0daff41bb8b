package com.tortadex.picmotion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.tortadex.preview.PreviewActivity;
import com.tortadex.wallpaper.WallpaperItem;

import java.io.File;

import launcher.novel.launcher.app.v2.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.CallbackAdapter2;
import unnamed.ControlPoint;
import unnamed.DataBindingUtil;
import unnamed.FileUtils;
import unnamed.LiveEffectUtils;
import unnamed.MultiSeekBarListener;
import unnamed.PicMotionEditorBinding;
import unnamed.PrefsHelper;
import unnamed.TaskRunnable2;

/**
 * The picture-motion editor: the user picks a picture, draws arrows along which parts of it flow
 * and pins the parts that stay still, plays the motion, and saves it as a live wallpaper of their
 * own.
 */
public class PicMotionActivity extends AppCompatActivity implements View.OnClickListener {
    public PicMotionEditorBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Moves the play button's ring along with the motion while it plays. */
    public Runnable progressRunnable;
    public boolean imageLoaded;
    public Bitmap sourceBitmap;
    public ActivityResultLauncher<String> pickLauncher;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PicMotionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pic_motion);
        binding.textureCoordinateView.activity = this;
        binding.backButton.setOnClickListener(this);
        binding.selectPicButton.setOnClickListener(this);
        binding.addWallpaperButton.setOnClickListener(this);
        binding.backgroundText.setOnClickListener(this);
        binding.movePathLayout.setOnClickListener(this);
        binding.fixedPointLayout.setOnClickListener(this);
        binding.removeLayout.setOnClickListener(this);
        binding.revokeButton.setOnClickListener(this);
        binding.recoveryButton.setOnClickListener(this);
        binding.playView.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        // Time in ms, default 10000. The bar stores 20000 - time clamped to 0..15000, so more
        // progress means a shorter time. For example 10000 ms gives 10000, 20000 ms or more gives
        // 0, and 5000 ms or less gives 15000.
        int speedTime = PrefsHelper.getPrefs(this).getInt("pref_pic_motion_speed_time", 10000);
        binding.speedSeekBar.setMax(15000);
        binding.speedSeekBar.setProgress(Math.max(0, Math.min(15000, 20000 - speedTime)));
        binding.speedSeekBar.setOnSeekBarChangeListener(new MultiSeekBarListener(1, this));
        progressRunnable = new TaskRunnable2(19, this);
        // Starts in arrow mode, so the first drag draws an arrow.
        selectMode(0);
        // Registered in onCreate, since AndroidX only allows registering before the activity is
        // started. The picker then opens at once on entry.
        pickLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> new CallbackAdapter2(12, this).onPicked(uri));
        pickLauncher.launch("image/*");
    }

    public void selectMode(int mode) {
        binding.textureCoordinateView.mode = mode;
        binding.movePathLayout.setSelected(mode == 0);
        binding.fixedPointLayout.setSelected(mode == 1);
        binding.removeLayout.setSelected(mode == 2);
    }

    /** The marks were cleared (a new picture): playing stops. */
    public void onPointsCleared() {
        stopPlaying();
    }

    /** A mark was added or removed: the motion is played again with the marks as they are. */
    public void onPointsChanged() {
        // Restarts only when already playing, with the marks as they are now. A stopped view stays
        // stopped.
        if (binding.playView.state == 1) {
            startPlaying();
        }
    }

    public void startPlaying() {
        // There is nothing to play before a picture is loaded.
        if (sourceBitmap == null) {
            return;
        }
        binding.testSurfaceView.setVisibility(View.VISIBLE);
        binding.testSurfaceView.setAlpha(1f);
        binding.testSurfaceView.play(sourceBitmap, binding.textureCoordinateView.points);
        binding.playView.state = 1;
        binding.playView.maxPosition = binding.playView.duration;
        binding.playView.invalidate();
        // Removing before posting keeps a single progress runnable queued, so pressing play while
        // playing does not run the ring twice as fast.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    public void stopPlaying() {
        binding.playView.state = 0;
        binding.playView.position = 0;
        binding.playView.invalidate();
        // INVISIBLE keeps the surface's place in the layout.
        binding.testSurfaceView.setVisibility(View.INVISIBLE);
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.backButton) {
            finish();
        } else if (view == binding.selectPicButton || view == binding.addWallpaperButton || view == binding.backgroundText) {
            pickLauncher.launch("image/*");
        } else if (view == binding.movePathLayout) {
            selectMode(0);
        } else if (view == binding.fixedPointLayout) {
            selectMode(1);
        } else if (view == binding.removeLayout) {
            selectMode(2);
        } else if (view == binding.revokeButton) {
            // Undo drops the most recently added mark and does nothing when there are none.
            if (!binding.textureCoordinateView.points.isEmpty()) {
                binding.textureCoordinateView.points.remove(binding.textureCoordinateView.points.size() - 1);
                binding.textureCoordinateView.invalidate();
                onPointsChanged();
            }
        } else if (view == binding.recoveryButton) {
            binding.textureCoordinateView.points.clear();
            binding.textureCoordinateView.invalidate();
            onPointsCleared();
        } else if (view == binding.playView) {
            if (binding.playView.state == 1) {
                stopPlaying();
            } else {
                startPlaying();
            }
        } else if (view == binding.saveButton) {
            save();
        }
    }

    /**
     * Saves the picture (back.jpg) and the marks (cfg.txt) as a picture-motion live wallpaper of
     * the user's own, keeps it in Mine and opens its preview.
     */
    public void save() {
        // Both a loaded flag and a bitmap are required.
        if (!imageLoaded || sourceBitmap == null) {
            Toast.makeText(this, R.string.live_wallpaper_pick_picture_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // A name built from the current time in ms gives each save its own directory.
        String name = "pic_motion_" + System.currentTimeMillis();
        String dir = LiveEffectUtils.getEffectDirectory(this, name);
        // The directory must exist before back.jpg and cfg.txt are written into it.
        new File(dir).mkdirs();
        BitmapUtils.saveBitmap(sourceBitmap, dir + File.separator + "back.jpg", Bitmap.CompressFormat.JPEG);
        JSONArray array = new JSONArray();
        try {
            for (ControlPoint point : binding.textureCoordinateView.points) {
                JSONObject object = new JSONObject();
                object.put("isFixedPoint", point.fixedPoint);
                object.put("startX", point.fromX);
                object.put("startY", point.fromY);
                // A pinned point is stored with its end equal to its start, whatever toX and toY
                // hold.
                object.put("endX", point.fixedPoint ? point.fromX : point.toX);
                object.put("endY", point.fixedPoint ? point.fromY : point.toY);
                array.put(object);
            }
        } catch (JSONException e) {
            // On a JSON error the array keeps the points put so far, and it is still written.
            e.printStackTrace();
        }
        FileUtils.writeString(dir + File.separator + "cfg.txt", array.toString());
        WallpaperItem item = new WallpaperItem(name);
        item.type = 3;
        item.isDiy = true;
        item.ready = true;
        item.path = dir;
        String thumbnail = LiveEffectUtils.getThumbnailPath(this, name);
        LiveEffectUtils.cropToPreviewSize(sourceBitmap, thumbnail);
        item.thumbUrl = thumbnail;
        item.preview = thumbnail;
        LiveEffectUtils.saveMineWallpaper(this, item);
        // The preview is opened before this editor finishes, so the user lands on it.
        PreviewActivity.start(this, item, true);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // GLSurfaceView needs the activity's onResume and onPause forwarded to pause and resume
        // its GL thread.
        binding.testSurfaceView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.testSurfaceView.onPause();
        // Stops ring updates while paused. playView.state is left as it is.
        handler.removeCallbacks(progressRunnable);
    }
}

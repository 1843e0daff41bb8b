package com.tortadex.video;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gallery.imageselector.VideoSelectorActivity;
import com.tortadex.wallpaper.LiveWallpaperServices;
import com.videoclip.VideoClipActivity;

import java.io.File;
import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.CallbackAdapter2;
import unnamed.LiveEffectUtils;
import unnamed.PrefsHelper;

/**
 * Makes a clip of one of the user's videos the live wallpaper: the video picked in the system
 * picker opens the clip screen, and the clip it writes becomes the video that the video wallpaper
 * plays. A cancelled pick or clip changes nothing.
 */
public class CustomVideoSelectorActivity extends VideoSelectorActivity {
    public static final String WALLPAPER_NAME = "custom_video_wallpaper";
    public ActivityResultLauncher<String> pickLauncher;
    public ActivityResultLauncher<Intent> clipLauncher;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CustomVideoSelectorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One video is picked; the title counts the picked ones as the selector's text does.
        maxCount = 1;
        setTitle(getString(R.string.image_select_text_video, selectedVideos.size(), maxCount));
        CallbackAdapter2 pickedCallback = new CallbackAdapter2(0, this);
        pickLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), pickedCallback::onPicked);
        // Both launchers are registered in onCreate, because AndroidX refuses registration once
        // the activity has started.
        clipLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onClipped);
        // The system picker opens straight away; the selector's own list is not used for picking.
        pickLauncher.launch("video/*");
    }

    /** The file the clip is written to before it becomes the wallpaper's video. */
    private File clipFile() {
        // The same path goes to the clip screen and is later moved to the wallpaper's file.
        return new File(LiveEffectUtils.getDataDir(this), "custom_video_clip.mp4");
    }

    /** The picked video goes to the clip screen. */
    @Override
    public void onVideosSelected(ArrayList uris) {
        Intent intent = new Intent(this, VideoClipActivity.class);
        // Only the first video is used, so the list must not be empty.
        intent.setData((Uri) uris.get(0));
        intent.putExtra(VideoClipActivity.EXTRA_OUTPUT_PATH, clipFile().getAbsolutePath());
        clipLauncher.launch(intent);
    }

    public void onClipped(ActivityResult result) {
        // A cancelled or failed clip ends the screen with nothing saved.
        if (result.getResultCode() != RESULT_OK) {
            finish();
            return;
        }
        File target = new File(LiveEffectUtils.getDataDir(this), "custom_video.mp4");
        // The clip is moved, not copied. When the move fails, the saved settings are left as they
        // were, so the earlier wallpaper stays.
        if (!clipFile().renameTo(target)) {
            Toast.makeText(this, R.string.live_wallpaper_apply_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The path, the name and the type are saved together in one edit.
        PrefsHelper.getPrefs(this).edit()
                .putString("pref_custom_video_wallpaper_path", target.getAbsolutePath())
                .putString("pref_live_wallpaper_name", WALLPAPER_NAME)
                .putInt("pref_live_wallpaper_type", 2)
                .apply();
        Intent changed = new Intent("action_changed_live_wallpaper_items");
        // Limited to this app's own package, so only its receivers hear the change.
        changed.setPackage(getPackageName());
        sendBroadcast(changed);
        // Asks the system to preview the video wallpaper. If no screen can handle the request, the
        // settings stay saved and only a message is shown.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, LiveWallpaperServices.class));
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, R.string.live_wallpaper_apply_failed, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}

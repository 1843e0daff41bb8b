package com.tortadex.video;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.tortadex.wallpaper.LiveWallpaperServices;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import launcher.novel.launcher.app.v2.R;

import unnamed.LiveEffectUtils;
import unnamed.PrefsHelper;

/**
 * Makes one of the user's videos the live wallpaper: the video is copied into the app's files and
 * the video wallpaper is set to play it.
 */
public class CustomVideoSelectorActivity extends AppCompatActivity {
    public static final String WALLPAPER_NAME = "custom_video_wallpaper";
    public ActivityResultLauncher<String> pickLauncher;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CustomVideoSelectorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onVideoPicked);
        pickLauncher.launch("video/*");
    }

    public void onVideoPicked(Uri uri) {
        if (uri == null) {
            finish();
            return;
        }
        File target = new File(LiveEffectUtils.getDataDir(this), "custom_video.mp4");
        try (InputStream in = getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.live_wallpaper_apply_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        PrefsHelper.getPrefs(this).edit()
                .putString("pref_custom_video_wallpaper_path", target.getAbsolutePath())
                .putString("pref_live_wallpaper_name", WALLPAPER_NAME)
                .putInt("pref_live_wallpaper_type", 2)
                .apply();
        Intent changed = new Intent("action_changed_live_wallpaper_items");
        changed.setPackage(getPackageName());
        sendBroadcast(changed);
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

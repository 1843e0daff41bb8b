package com.tortadex.video;

import android.content.Context;
import android.text.TextUtils;

import com.tortadex.LiveEffectItem;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FileUtils;
import unnamed.LiveEffectUtils;

/** A video played as the wallpaper (resourcePaths holds the file), at the user's speed. */
public class VideoItem extends LiveEffectItem {
    /**
     * 1 is normal speed.
     */
    public float speed = 1.0f;

    public VideoItem(String name) {
        super(name);
    }

    /** The file in the wallpaper's folder that keeps the playback settings of its video. */
    public static String getConfigPath(Context context, String name) {
        return LiveEffectUtils.getEffectDirectory(context, name) + File.separator + "video_cfg.txt";
    }

    /** Reads the playback speed saved for this video; 1 when none is saved. */
    public void loadConfig(Context context) {
        String path = getConfigPath(context, name);
        // With no file, or an empty one, the speed stays as it was.
        if (!new File(path).exists()) {
            return;
        }
        String json = FileUtils.readText(path);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            // A missing or non-numeric "speed" gives 1. Text that is not JSON leaves the speed
            // unchanged.
            speed = (float) new JSONObject(json).optDouble("speed", 1.0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

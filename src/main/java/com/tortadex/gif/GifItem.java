package com.tortadex.gif;

import android.util.SparseArray;

import com.tortadex.BaseConfigItem;

/**
 * An animated sticker: a GIF file (isGifRes) or a sequence of frames with their display times,
 * placed at location (fractions of the screen) and scaled.
 */
public class GifItem extends BaseConfigItem {
    public float[] location;
    public boolean isGifRes;
    /** Folder that holds the frames of a sticker read back from a config. */
    public String resourceDir;
    /** Display time of each frame in ms. */
    public int[] frameTimes;
    /** Extra pause after a frame: frame number to ms. */
    public SparseArray<Long> intervals = new SparseArray<>();
    /** Asset that holds the GIF of a built-in sticker. */
    public String assetPath;
    public int[] resIds;
    /** Whether the sticker can be wiped away by touch. */
    public boolean enableEraser;
    /** How long (ms) the sticker stays before it is redrawn, while erasing is on. */
    public long remainingTime;
    /** Whether assetPath names a file in the app's assets. */
    public boolean inAssets;
    /** Frame files of a frame sequence, relative to the folder assetPath names under label. */
    public String[] frameFiles;
    /** Pause (ms) added to each loop while erasing is on. */
    public long intervalTime;

    public GifItem() {
        super(-1, -1, "gif");
    }

    /**
     * frameTimes[i] is the display time of the frame resIds[i], so both arrays are expected to
     * have the same length.
     */
    public GifItem(int[] resIds, int[] frameTimes) {
        super(-1, -1, "gif_frames");
        this.resIds = resIds;
        this.frameTimes = frameTimes;
    }

    /**
     * With this constructor location, resIds and frameTimes stay null until set.
     */
    public GifItem(String name) {
        super(name);
    }
}

package com.ralvoro.mesh3dparallax.data;

import java.util.List;

/**
 * The config.json of a 3-D parallax wallpaper folder, read with Gson: its format version and
 * the parallax layers drawn in front of the photo.
 */
public class LiveWallpaperConfig {
    /** The config of a folder that has no config.json. */
    public static final LiveWallpaperConfig EMPTY = new LiveWallpaperConfig();

    public int clwVersion;
    public ParallaxOptions parallaxOptions;

    /** The parallax layers of a wallpaper. */
    public static class ParallaxOptions {
        public List<ParallaxLayerOptions> layers;
    }

    /**
     * One parallax layer: its picture file (in the wallpaper folder), depth, whether it stays
     * still, its scale (0 fits it to the view), rotation in degrees and offset.
     */
    public static class ParallaxLayerOptions {
        public String filename;
        public float oz;
        public int steady;
        public float scale;
        public float rotation;
        /**
         * Stays {0, 0} when config.json has no offset, since Gson fills objects made by their
         * no-argument constructor.
         */
        public float[] offset = {0.0f, 0.0f};
    }
}

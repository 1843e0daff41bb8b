/*
 * Sorts parallax layers by their oz value, in ascending order.
 */
package com.ralvoro.mesh3dparallax.parallax;

import com.ralvoro.mesh3dparallax.data.LiveWallpaperConfig;

import java.util.Comparator;

/**
 * Orders the parallax layers of a wallpaper from the farthest (lowest z) to the nearest, the order
 * they are drawn in.
 */
public final class LayerComparator implements Comparator<LiveWallpaperConfig.ParallaxLayerOptions> {
    @Override
    public int compare(LiveWallpaperConfig.ParallaxLayerOptions first, LiveWallpaperConfig.ParallaxLayerOptions second) {
        // Float.compare gives a total order: NaN sorts last, -0.0 sorts before 0.0, and equal
        // depths compare as 0.
        return Float.compare(first.oz, second.oz);
    }
}

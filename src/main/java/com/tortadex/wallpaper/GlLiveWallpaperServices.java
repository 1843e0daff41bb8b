package com.tortadex.wallpaper;

import android.service.wallpaper.WallpaperService;

import unnamed.LiveWallpaperEngine;

/**
 * The live wallpaper drawn with OpenGL ES 2: particles, parallax layers, picture motion, GIF
 * stickers and GL video.
 */
public class GlLiveWallpaperServices extends WallpaperService {
    /** Set once an engine of this service has been created. */
    public static boolean engineCreated;

    @Override
    public Engine onCreateEngine() {
        // Each request gets its own engine; the system may hold a preview and the set wallpaper at
        // once.
        return new LiveWallpaperEngine(this, this);
    }
}

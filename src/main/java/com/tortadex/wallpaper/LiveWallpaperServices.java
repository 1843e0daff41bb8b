package com.tortadex.wallpaper;

import android.service.wallpaper.WallpaperService;

import unnamed.LiveWallpaperEngine2;

/**
 * The live wallpaper of drawn effects (border lights, water drops, foot prints, Newton's cradle,
 * GIF stickers, videos) on the wallpaper's canvas.
 */
public class LiveWallpaperServices extends WallpaperService {
    /** Whether an engine of this service is alive. */
    public static boolean engineRunning;

    @Override
    public Engine onCreateEngine() {
        // A new engine for every request; the system may run a preview and the home wallpaper side
        // by side.
        return new LiveWallpaperEngine2(this, this);
    }
}

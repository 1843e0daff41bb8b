package android.app.wallpaper;

/**
 * Test host support, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this
 * Android 16 class in its fields and method signatures, and the Android 15 (SDK 35) framework jar
 * the tests run on lacks it, so WallpaperManager could not load under Robolectric. An empty class
 * of that name lets the shadow load; the launcher never uses it.
 */
public final class WallpaperDescription {
}

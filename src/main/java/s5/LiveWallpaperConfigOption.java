/*
 * Holds no fields; the shared instance a is created once when the class loads and, being final, is
 * never replaced.
 */
package s5;

/**
 * A set of display options of a 3-D parallax wallpaper, handed to the renderer when the user
 * changes them; {@link #a} is the set a renderer starts with.
 */
public final class LiveWallpaperConfigOption {
    public static final LiveWallpaperConfigOption a = new LiveWallpaperConfigOption();

    public LiveWallpaperConfigOption() {
    }
}

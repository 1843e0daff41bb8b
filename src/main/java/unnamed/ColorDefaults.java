package unnamed;

/**
 * Colours the settings use when the user picked none.
 */
public final class ColorDefaults {
    /** The drawer scroll bar in its automatic colour (from the wallpaper): opaque mid grey. */
    public static final int DEFAULT_COLOR = 0xFF9E9E9E;
}

package unnamed;

/**
 * The accent colour of the launcher's surfaces, picked from the wallpaper when the colours change.
 */
public final class AccentColors {
    /** The default accent, a blue. */
    public static int accentColor = 0xFF1A73E8;

    /**
     * No instances; the colour lives only in the static field.
     */
    private AccentColors() {
    }
}

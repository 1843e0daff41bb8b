package unnamed;

/**
 * The main colour of the wallpaper, and whether dark text reads well on it.
 */
public final class ThemeColor {
    public final int primaryColor;
    public final boolean supportsDarkText;

    /**
     * Both values are fixed at construction.
     */
    public ThemeColor(int primaryColor, boolean supportsDarkText) {
        this.primaryColor = primaryColor;
        this.supportsDarkText = supportsDarkText;
    }
}

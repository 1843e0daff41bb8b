package unnamed;

/**
 * How the labels of folder cells are drawn. The text color -16514302 (0xFF04FF02) is a sentinel
 * meaning "pick a readable color against the folder background".
 */
public final class LabelStyle {
    /**
     * -16514302 here means "choose automatically", not a literal color to draw.
     */
    public int textColor;
    public String fontFamily;
    public boolean customFont;
    public boolean enabled;
}

package unnamed;

/**
 * One font choice: a font family (a system family, or a font file of an installed app) in one
 * style. Its value, "fontName;style;appName;packageName;path;", is what the font setting stores.
 */
public final class FontEntry {
    public final String packageName;
    public final String appName;
    public final String path;
    public final String fontName;
    public final String style;
    public final CharSequence title;

    public FontEntry(String packageName, String appName, String path, String fontName, String style) {
        this.packageName = packageName;
        this.appName = appName;
        this.path = path;
        this.fontName = fontName;
        this.style = style;
        // System fonts show the family alone; other fonts carry the app name in front.
        String family = "system".equals(appName) ? fontName : appName + " " + fontName;
        // Example: "system", "SERIF", "BOLD_ITALIC" gives "SERIF (bold italic)".
        this.title = family + " (" + style.toLowerCase(java.util.Locale.ROOT).replace('_', ' ') + ")";
    }

    public final String getValue() {
        // No field may contain ';', because FontLoader splits the stored value on it.
        return fontName + ";" + style + ";" + appName + ";" + packageName + ";" + path + ";";
    }
}

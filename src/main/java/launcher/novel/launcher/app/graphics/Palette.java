package launcher.novel.launcher.app.graphics;

import android.graphics.Color;

/**
 * Colours of the drawer's page indicator; defaultColor is used where no theme colour applies.
 */
public class Palette {
    /**
     * A mutable static, so a change reaches every later reader in the process.
     */
    public static int defaultColor = Color.WHITE;
}

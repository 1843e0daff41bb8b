package unnamed;

import android.graphics.Typeface;

/**
 * The result of a font request: the typeface, or a status other than 0 when none was loaded.
 */
public final class FontResult {
    public final Typeface typeface;
    /**
     * 0 when typeface was loaded; any other value is a failure status.
     */
    public final int status;

    public FontResult(Typeface typeface, int status) {
        this.typeface = typeface;
        this.status = status;
    }
}

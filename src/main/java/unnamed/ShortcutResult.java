package unnamed;

import android.graphics.Bitmap;

/**
 * The shortcut the icon studio produced, as its flow emits it: the icon drawn for it.
 */
public class ShortcutResult {
    /**
     * May be null; toString then shows icon=null.
     */
    public Bitmap icon;

    public ShortcutResult(Bitmap icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "ShortcutResult(icon=" + icon + ")";
    }
}

package unnamed;

import com.welrovan.theme.store.ThemeApplyActivity;

/**
 * Holder of the object a kind-specific callback works on; kind 18 is the look and feel settings
 * page, whose font scan the "find fonts" dialog starts; kind 19 is the theme apply screen, whose
 * "applying" dialog closes once the theme's wallpaper is set.
 */
public final class FontChangeListener implements Runnable {
    public final int kind;
    public final Object owner;

    public FontChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 19) {
            ((ThemeApplyActivity) owner).hideApplyingDialog();
        }
    }

    /** As the wrap-content size of an extended floating action button (owner): its measured width. */
    public int getWidth() {
        return ((android.view.View) this.owner).getMeasuredWidth();
    }
}

/*
 * Mutable holder for three drawables, with no behavior of its own.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class IconBackSet {
    public Drawable normalDrawable;
    public Drawable pressedDrawable;
    public Drawable disabledDrawable;
}

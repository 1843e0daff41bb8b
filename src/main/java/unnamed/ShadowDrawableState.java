/*
 * Holds the drawing parameters shared by every ShadowDrawable created from it: base state, cached
 * shadow bitmap, offsets, color, blur radius, padding and cache flag. Its public fields are read
 * and written directly by the drawable side.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import launcher.novel.launcher.app.graphics.ShadowDrawable;

public final class ShadowDrawableState extends Drawable.ConstantState {
    public Drawable.ConstantState baseState;
    public int                    changingConfigs;
    public Bitmap                 shadowBitmap;
    public int                    offsetX;
    public int                    offsetY;
    public int                    shadowColor;
    public int                    blurRadius;
    public int                    padding;
    public boolean                useCache;

    public ShadowDrawableState() {
    }

    @Override
    public int getChangingConfigurations() {
        // The framework uses this mask to decide whether a configuration change invalidates
        // drawables built from this state.
        return changingConfigs;
    }

    @Override
    public boolean canApplyTheme() {
        return true;
    }

    @Override
    public Drawable newDrawable() {
        // Each call wraps this same state object, so all drawables produced share one set of
        // fields and one cached bitmap.
        return new ShadowDrawable(this, 0);
    }
}

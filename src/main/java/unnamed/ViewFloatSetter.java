package unnamed;

import android.view.View;

/**
 * Sets a float property of a view; NoOpViewFloatSetter ignores the alpha.
 */
public abstract class ViewFloatSetter {
    /**
     * Subclasses decide whether the alpha is applied, so callers must not rely on it.
     */
    public abstract void setViewAlpha(View view, float alpha);
}

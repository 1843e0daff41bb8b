package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Base of the drawables that draw a progress from 0 to 1; a change of progress redraws them.
 */
public abstract class ProgressDrawable extends Drawable {
    /**
     * 0 is no progress and 1 is full.
     */
    public float progress;

    public float getProgress() {
        return progress;
    }
}

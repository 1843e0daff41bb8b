package unnamed;

import android.graphics.Bitmap;

/** Holds the picture of a water-drop ball; the effect replaces it when it rescales the ball. */
public final class BitmapHolder {
    /**
     * Not final: a rescale swaps in a new bitmap, and everyone sharing this holder sees it.
     */
    public Bitmap target;

    public BitmapHolder(Bitmap target) {
        this.target = target;
    }
}

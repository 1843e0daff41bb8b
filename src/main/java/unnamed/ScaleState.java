package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Animated values of a scaling, fading element: its scale, and how far it has faded in, which
 * sets the alpha of the target drawable as that fraction of maxAlpha.
 */
public final class ScaleState {
    public final Drawable alphaTarget;
    public final int maxAlpha;
    /**
     * Starts fully faded in at scale 1. The alpha set is alphaFraction × maxAlpha.
     */
    public float alphaFraction = 1f;
    public float scale = 1f;

    public ScaleState(Drawable alphaTarget, int maxAlpha) {
        this.alphaTarget = alphaTarget;
        this.maxAlpha = maxAlpha;
    }
}

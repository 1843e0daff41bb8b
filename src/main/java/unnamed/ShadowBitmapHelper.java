package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * What it takes to draw the shadow of an icon of one size: the blur that extractAlpha applies to
 * the icon's alpha (matrix), the offset extractAlpha reports for the blurred copy, and the canvas
 * and paint that draw the copies into a shadow bitmap of shadowSize. The users synchronize on the
 * helper while they use its objects.
 */
public final class ShadowBitmapHelper {
    /** The blur radius, as a share of the icon size. */
    private static final float BLUR_FACTOR = 0.5f / 48;

    public final int shadowSize;
    /** The paint that blurs the alpha taken from the icon (for Bitmap.extractAlpha). */
    public final Paint matrix;
    /** Where extractAlpha puts the blurred copy, relative to the icon. */
    public final int[] offset = new int[2];
    /**
     * Has no bitmap until a user sets one.
     */
    public final Canvas canvas = new Canvas();
    /** Draws the blurred copies; each user sets its alpha. */
    public final Paint paint;

    /**
     * @param shadowSize the size of the icon and of the shadow bitmap, in pixels
     * @param color the shadow's colour; its alpha is set for each copy drawn
     */
    public ShadowBitmapHelper(int shadowSize, int color) {
        this.shadowSize = shadowSize;
        // Anti-aliasing and bitmap filtering smooth the blurred edge.
        this.matrix = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // 0.5 px per 48 px of size, at least 1 since the radius must be positive: 96 gives 1, 192
        // gives 2, 48 gives 1.
        this.matrix.setMaskFilter(new BlurMaskFilter(Math.max(1f, shadowSize * BLUR_FACTOR), BlurMaskFilter.Blur.NORMAL));
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.paint.setColor(color);
    }
}

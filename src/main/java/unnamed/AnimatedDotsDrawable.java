package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A row of dots, each grown by its own animation: dotProgress[i] (0 to 1) is the size of dot i
 * as a part of its full size, which is the height of the bounds.
 */
public final class AnimatedDotsDrawable extends Drawable {
    public final float[] dotProgress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimatedDotsDrawable(int dotCount, int color) {
        this.dotProgress = new float[dotCount];
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int count = dotProgress.length;
        // With no dots the divisor below would be -1, so nothing is drawn.
        if (count == 0 || bounds.isEmpty()) {
            return;
        }
        // Dots of full size stand one full radius apart, centred in the bounds.
        float maxRadius = Math.min(bounds.height() / 2f, bounds.width() / (count * 3f - 1f));
        // One diameter plus one gap.
        float step = maxRadius * 3f;
        float x = bounds.exactCenterX() - step * (count - 1) / 2f;
        float y = bounds.exactCenterY();
        for (int i = 0; i < count; i++) {
            // A progress of 0 gives a radius of 0, and the dot is not seen.
            canvas.drawCircle(x + step * i, y, maxRadius * dotProgress[i], paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Anti-aliased circles leave the rest of the bounds transparent.
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * Draws a round colour swatch centred in its bounds: a tiled checker bitmap behind colours that
 * are not fully opaque, a stroked outline, and a disc in the swatch colour on top. The mode passed
 * to the constructor decides which checker bitmap resource is loaded and, in draw, whether the
 * radius is pulled in by one pixel. The remaining overridden methods behave the same for every
 * mode. The three Paint objects are built once in the constructor and shared by draw, setAlpha and
 * setColorFilter.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import launcher.novel.launcher.app.v2.R;

public final class ColorCircleDrawable extends Drawable {
    /**
     * Outline paint with STROKE style and no width or colour set here, so it draws with the Paint
     * defaults unless changed through setAlpha or setColorFilter.
     */
    public final Paint borderPaint;
    /**
     * Fills with the checker bitmap tiled in both directions, and is drawn only when the swatch
     * colour has alpha below 255.
     */
    public final Paint checkerPaint;
    /**
     * Swatch colour; draw reads only its alpha to decide whether the checker background is needed.
     */
    public int color;
    /**
     * Mode 2 selects the colorpicker_alpha bitmap and a one-pixel smaller radius. Modes 1 and 3
     * load colorpicker_item_alpha, and 0 or any other value loads ic_colorpicker_item_alpha.
     */
    public final int mode;
    /**
     * Paints the swatch colour with its style left at the Paint default of FILL, so draw renders a
     * solid disc and the stroke width only shrinks that disc's radius by half its value.
     */
    public final Paint strokePaint;

    /**
     * Every branch builds the same three paints and differs only in the drawable resource decoded
     * for the checker, which must be a BitmapDrawable or the cast throws. The stroke width scales
     * with display density; for example, density 3 gives 2 × 3 = 6 px.
     */
    public ColorCircleDrawable(Resources resources, int color, int i) {
        this.mode = i;
        switch (this.mode) {
            case 1:
                this.borderPaint = new Paint();
                this.borderPaint.setAntiAlias(true);
                this.borderPaint.setStyle(Paint.Style.STROKE);
                Bitmap bitmap = ((BitmapDrawable) resources.getDrawable(R.drawable.colorpicker_item_alpha)).getBitmap();
                this.checkerPaint = new Paint();
                this.checkerPaint.setAntiAlias(true);
                this.checkerPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                this.strokePaint = new Paint();
                this.strokePaint.setAntiAlias(true);
                this.strokePaint.setStrokeWidth(2.0f * resources.getDisplayMetrics().density);
                this.strokePaint.setColor(color);
                this.color = color;
                this.strokePaint.setColor(color);
                invalidateSelf();
                return;
            case 2:
                this.borderPaint = new Paint();
                this.borderPaint.setAntiAlias(true);
                this.borderPaint.setStyle(Paint.Style.STROKE);
                // Mode 2 alone uses this bitmap, pairing it with the one-pixel radius inset
                // applied in draw.
                Bitmap bitmap2 = ((BitmapDrawable) resources.getDrawable(R.drawable.colorpicker_alpha)).getBitmap();
                this.checkerPaint = new Paint();
                this.checkerPaint.setAntiAlias(true);
                this.checkerPaint.setShader(new BitmapShader(bitmap2, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                this.strokePaint = new Paint();
                this.strokePaint.setAntiAlias(true);
                this.strokePaint.setStrokeWidth(2.0f * resources.getDisplayMetrics().density);
                this.strokePaint.setColor(color);
                this.color = color;
                this.strokePaint.setColor(color);
                invalidateSelf();
                return;
            case 3:
                this.borderPaint = new Paint();
                this.borderPaint.setAntiAlias(true);
                this.borderPaint.setStyle(Paint.Style.STROKE);
                Bitmap bitmap3 = ((BitmapDrawable) resources.getDrawable(R.drawable.colorpicker_item_alpha)).getBitmap();
                this.checkerPaint = new Paint();
                this.checkerPaint.setAntiAlias(true);
                this.checkerPaint.setShader(new BitmapShader(bitmap3, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                this.strokePaint = new Paint();
                this.strokePaint.setAntiAlias(true);
                this.strokePaint.setStrokeWidth(2.0f * resources.getDisplayMetrics().density);
                this.strokePaint.setColor(color);
                this.color = color;
                this.strokePaint.setColor(color);
                invalidateSelf();
                return;
            default:
                this.borderPaint = new Paint();
                this.borderPaint.setAntiAlias(true);
                this.borderPaint.setStyle(Paint.Style.STROKE);
                // Mode 0 also lands here because the constructor has no case 0, while draw gives
                // mode 0 its own branch with the same steps.
                Bitmap bitmap4 = ((BitmapDrawable) resources.getDrawable(R.drawable.ic_colorpicker_item_alpha)).getBitmap();
                this.checkerPaint = new Paint();
                this.checkerPaint.setAntiAlias(true);
                this.checkerPaint.setShader(new BitmapShader(bitmap4, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                this.strokePaint = new Paint();
                this.strokePaint.setAntiAlias(true);
                this.strokePaint.setStrokeWidth(2.0f * resources.getDisplayMetrics().density);
                this.strokePaint.setColor(color);
                this.color = color;
                this.strokePaint.setColor(color);
                invalidateSelf();
                return;
        }
    }

    /**
     * Layers three circles about the bounds centre, with radius half the shorter side: checker
     * first, outline next, colour disc last, so a translucent colour shows the checker through it.
     * For example, mode 2 with 100×80 bounds and density 3 gives radius 80 / 2 − 1 = 39, checker
     * at 38.4, outline at 39 and colour disc at 39 − 6 / 2 = 36.
     */
    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        switch (this.mode) {
            case 0:
                Rect bounds = getBounds();
                int centerX = bounds.centerX();
                int centerY = bounds.centerY();
                int min = Math.min(bounds.width(), bounds.height()) / 2;
                // A fully opaque colour would cover the checker, so it is skipped; the 0.6 px
                // inset keeps its edge inside the outline.
                if (Color.alpha(this.color) < 255) {
                    canvas.drawCircle(centerX, centerY, min - 0.6f, this.checkerPaint);
                }
                canvas.drawCircle(centerX, centerY, min, this.borderPaint);
                if (this.strokePaint != null) {
                    canvas.drawCircle(centerX, centerY, min - (this.strokePaint.getStrokeWidth() / 2.0f), this.strokePaint);
                    return;
                }
                return;
            case 1:
                Rect bounds2 = getBounds();
                int centerX2 = bounds2.centerX();
                int centerY2 = bounds2.centerY();
                int min2 = Math.min(bounds2.width(), bounds2.height()) / 2;
                if (Color.alpha(this.color) < 255) {
                    canvas.drawCircle(centerX2, centerY2, min2 - 0.6f, this.checkerPaint);
                }
                canvas.drawCircle(centerX2, centerY2, min2, this.borderPaint);
                if (this.strokePaint != null) {
                    canvas.drawCircle(centerX2, centerY2, min2 - (this.strokePaint.getStrokeWidth() / 2.0f), this.strokePaint);
                    return;
                }
                return;
            case 2:
                Rect bounds3 = getBounds();
                int centerX3 = bounds3.centerX();
                int centerY3 = bounds3.centerY();
                // Only mode 2 subtracts one pixel here; for example, a 48-pixel square gives
                // radius 23 instead of 24.
                int min3 = (Math.min(bounds3.width(), bounds3.height()) / 2) - 1;
                if (Color.alpha(this.color) < 255) {
                    canvas.drawCircle(centerX3, centerY3, min3 - 0.6f, this.checkerPaint);
                }
                canvas.drawCircle(centerX3, centerY3, min3, this.borderPaint);
                if (this.strokePaint != null) {
                    canvas.drawCircle(centerX3, centerY3, min3 - (this.strokePaint.getStrokeWidth() / 2.0f), this.strokePaint);
                    return;
                }
                return;
            default:
                Rect bounds4 = getBounds();
                int centerX4 = bounds4.centerX();
                int centerY4 = bounds4.centerY();
                int min4 = Math.min(bounds4.width(), bounds4.height()) / 2;
                if (Color.alpha(this.color) < 255) {
                    canvas.drawCircle(centerX4, centerY4, min4 - 0.6f, this.checkerPaint);
                }
                canvas.drawCircle(centerX4, centerY4, min4, this.borderPaint);
                if (this.strokePaint != null) {
                    canvas.drawCircle(centerX4, centerY4, min4 - (this.strokePaint.getStrokeWidth() / 2.0f), this.strokePaint);
                    return;
                }
                return;
        }
    }

    /**
     * -3 is PixelFormat.TRANSLUCENT, reported in every mode since pixels outside the circle are
     * left untouched and the colour may be see-through.
     */
    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        switch (this.mode) {
            default:
                return -3;
        }
    }

    /**
     * Reports itself as stateful, but onStateChange below always returns false, so a state change
     * never signals that the appearance changed.
     */
    @Override // android.graphics.drawable.Drawable
    public final boolean isStateful() {
        switch (this.mode) {
            default:
                return true;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean onStateChange(int[] iArr) {
        switch (this.mode) {
            default:
                return false;
        }
    }

    /**
     * Applies alpha to the outline and checker only; strokePaint keeps the alpha of the swatch
     * colour, so fading the drawable leaves the colour disc unchanged.
     */
    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        switch (this.mode) {
            case 0:
                this.borderPaint.setAlpha(alpha);
                this.checkerPaint.setAlpha(alpha);
                return;
            case 1:
                this.borderPaint.setAlpha(alpha);
                this.checkerPaint.setAlpha(alpha);
                return;
            case 2:
                this.borderPaint.setAlpha(alpha);
                this.checkerPaint.setAlpha(alpha);
                return;
            default:
                this.borderPaint.setAlpha(alpha);
                this.checkerPaint.setAlpha(alpha);
                return;
        }
    }

    /**
     * As with setAlpha, the filter reaches the outline and checker but not the colour disc, which
     * stays unfiltered.
     */
    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        switch (this.mode) {
            case 0:
                this.borderPaint.setColorFilter(colorFilter);
                this.checkerPaint.setColorFilter(colorFilter);
                return;
            case 1:
                this.borderPaint.setColorFilter(colorFilter);
                this.checkerPaint.setColorFilter(colorFilter);
                return;
            case 2:
                this.borderPaint.setColorFilter(colorFilter);
                this.checkerPaint.setColorFilter(colorFilter);
                return;
            default:
                this.borderPaint.setColorFilter(colorFilter);
                this.checkerPaint.setColorFilter(colorFilter);
                return;
        }
    }
}

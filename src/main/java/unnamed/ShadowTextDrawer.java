/*
 * Draws text from prepared StaticLayouts with an optional background and one of several shadow
 * styles. Alternatively, it draws a prepared bitmap scaled into bitmapDest. The constructor reads
 * line-spacing defaults from the theme and sizes the stroke, shadow radius and offset in pixels
 * from the display density. drawText applies the style to textPaint, draws shadowLayout where a
 * style needs it, then fills normalLayout and clears the shadow state.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Objects;

public final class ShadowTextDrawer {
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public StaticLayout normalLayout;
    public StaticLayout shadowLayout;
    public final Paint backgroundPaint = new Paint();
    public final Paint bitmapPaint = new Paint();
    public final TextPaint textPaint = new TextPaint();
    public final float strokeWidth;
    public final float shadowRadius;
    public final float shadowOffset;
    public CharSequence text;
    public int textWidth;
    public int textHeight;
    public int strokeColor;
    public int fillColor;
    public int backgroundColor;
    public int offsetX;
    public int offsetY;
    public int left;
    public int top;
    public int right;
    public Bitmap bitmap;
    public int padding;
    public int shadowPadding;
    public int shadowType;
    public int translateX;
    public int translateY;
    public float spacingMult;
    public float spacingAdd;
    public Layout.Alignment alignment;
    public float letterSpacing;
    public float textSize;
    public float position;
    public float size;
    public float bitmapScale;
    public Rect bitmapDest;

    public ShadowTextDrawer(Context context) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier}, 0, 0);
        this.lineSpacingExtra = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = obtainStyledAttributes.getFloat(1, 1.0f);
        obtainStyledAttributes.recycle();
        // The value 2 is scaled by densityDpi/160 and rounded; at densityDpi 480 it is 6 pixels.
        // The shadow radius and offset reuse this value.
        this.strokeWidth = Math.round(context.getResources().getDisplayMetrics().densityDpi * 2.0f / 160.0f);
        this.shadowRadius = this.strokeWidth;
        this.shadowOffset = this.shadowRadius;
        this.textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
    }

    public final void drawText(Canvas canvas, boolean z) {
        if (!z) {
            // Bitmap mode requires both the bitmap and its destination rectangle.
            Objects.requireNonNull(this.bitmapDest);
            Objects.requireNonNull(this.bitmap);
            canvas.drawBitmap(this.bitmap, (Rect) null, this.bitmapDest, this.bitmapPaint);
            return;
        }
        StaticLayout staticLayout = this.normalLayout;
        StaticLayout staticLayout2 = this.shadowLayout;
        // Text mode draws nothing until both layouts exist.
        if (staticLayout == null || staticLayout2 == null) {
            return;
        }
        int save = canvas.save();
        canvas.translate(this.translateX, this.translateY);
        // The background is drawn only when its colour has nonzero alpha. It is widened by
        // shadowPadding on each side.
        if (Color.alpha(this.backgroundColor) > 0) {
            int i = this.backgroundColor;
            Paint paint = this.backgroundPaint;
            paint.setColor(i);
            canvas.drawRect(-this.shadowPadding, 0.0f, staticLayout.getWidth() + this.shadowPadding, staticLayout.getHeight(), paint);
        }
        int i2 = this.shadowType;
        float f = this.shadowRadius;
        TextPaint textPaint = this.textPaint;
        // Type 1 draws an outline by stroking shadowLayout in strokeColor before the fill pass.
        if (i2 == 1) {
            textPaint.setStrokeJoin(Paint.Join.ROUND);
            textPaint.setStrokeWidth(this.strokeWidth);
            textPaint.setColor(this.strokeColor);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            staticLayout2.draw(canvas);
        } else if (i2 != 2) {
            // Types 3 and 4 use two shadows offset half a radius in opposite directions. Type 3
            // uses white (-1) up-left and strokeColor down-right, and type 4 swaps the two
            // colours.
            if (i2 == 3 || i2 == 4) {
                boolean z2 = i2 == 3;
                int i3 = z2 ? -1 : this.strokeColor;
                int i4 = z2 ? this.strokeColor : -1;
                float f2 = f / 2.0f;
                textPaint.setColor(this.fillColor);
                textPaint.setStyle(Paint.Style.FILL);
                float f3 = -f2;
                textPaint.setShadowLayer(f, f3, f3, i3);
                staticLayout2.draw(canvas);
                textPaint.setShadowLayer(f, f2, f2, i4);
            }
        } else {
            float f4 = this.shadowOffset;
            // Type 2 is a single drop shadow offset down-right by shadowOffset in strokeColor.
            textPaint.setShadowLayer(f, f4, f4, this.strokeColor);
        }
        textPaint.setColor(this.fillColor);
        textPaint.setStyle(Paint.Style.FILL);
        staticLayout.draw(canvas);
        // Resetting the shadow keeps this style from leaking into the next draw.
        textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        canvas.restoreToCount(save);
    }
}

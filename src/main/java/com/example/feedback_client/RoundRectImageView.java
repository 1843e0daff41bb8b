/*
 * Image view that draws bitmap images with rounded corners. For a BitmapDrawable, onDraw renders
 * the bitmap into an offscreen ARGB_8888 bitmap of the same size through a rounded-rectangle mask
 * using SRC_IN, then stretches the result over the view's full width and height. Any other
 * drawable falls back to the normal ImageView drawing. The one Paint is reused on every draw, so
 * it is reset before the final draw to clear the transfer mode.
 */
package com.example.feedback_client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectImageView extends AppCompatImageView {
    /**
     * Shared across draws; the SRC_IN transfer mode set in onDraw would carry into the next mask
     * draw if the reset at the end were dropped.
     */
    public final Paint paint = new Paint();
    public RoundRectImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
    public RoundRectImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            // Only a BitmapDrawable is rounded; any other type uses the default drawing.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A new bitmap the size of the source is allocated on every draw.
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(output);
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            // Clearing to transparent leaves the corners outside the mask see-through.
            canvas2.drawARGB(0, 0, 0, 0);
            this.paint.setColor(-12434878);
            bitmap.getWidth();
            // draw a rounded mask, then keep only the bitmap pixels inside it
            canvas2.drawRoundRect(rectF, 14.0f, 14.0f, paint);
            // SRC_IN keeps bitmap pixels only where the mask already has alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas2.drawBitmap(bitmap, rect, rect, paint);
            Rect rect2 = new Rect(0, 0, output.getWidth(), output.getHeight());
            Rect rect3 = new Rect(0, 0, getWidth(), getHeight());
            paint.reset();
            // The output is stretched to the view's full bounds, whatever the scaleType or
            // padding.
            canvas.drawBitmap(output, rect2, rect3, paint);
            return;
        }
        super.onDraw(canvas);
    }
}

package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The background of a badge: a white pill in bounds with a key shadow below it and an ambient
 * shadow around it. The renderer tints it with the badge colour when it draws it.
 */
public final class BadgeBubble {
    /**
     * Shadow alphas are out of 255, so the key shadow is about 24% black and the ambient shadow
     * about 12%.
     */
    public static final int KEY_SHADOW_ALPHA = 61;
    public static final int AMBIENT_SHADOW_ALPHA = 30;

    public final RectF bounds = new RectF();
    public final int color = Color.WHITE;
    /** How far the key shadow falls below the pill. */
    public float shadowOffset;
    public float shadowBlur;
    /** Corner radius: half the pill height makes round ends. */
    public float radius;

    public void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(color);
        // The pill is drawn twice: first with the downward key shadow, then with a centred ambient
        // shadow, so both shadows show under one pill.
        paint.setShadowLayer(shadowBlur, 0, shadowOffset, Color.argb(KEY_SHADOW_ALPHA, 0, 0, 0));
        canvas.drawRoundRect(bounds, radius, radius, paint);
        paint.setShadowLayer(shadowBlur, 0, 0, Color.argb(AMBIENT_SHADOW_ALPHA, 0, 0, 0));
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}

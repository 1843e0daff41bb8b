package launcher.novel.launcher.app;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;

import unnamed.AnimatedProperty;
import unnamed.CellItem;

/**
 * Draws an icon bitmap. It grows a little while pressed, and is shown grey while disabled.
 */
public class FastBitmapDrawable extends Drawable {

    public static final float PRESSED_SCALE = 1.1f;
    /**
     * Full desaturation: the disabled filter's saturation is 1 - 1 = 0, pure grey.
     */
    public static final float DISABLED_DESATURATION = 1f;
    public static final float DISABLED_BRIGHTNESS = 0.5f;
    public static final int CLICK_FEEDBACK_DURATION = 200;

    /** The scale of the icon about its centre. */
    public static final AnimatedProperty SCALE = new AnimatedProperty(19, Float.class, "scale");

    public final Bitmap bitmap;
    /** The icon's main colour. */
    public final int iconColor;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public boolean isPressed;
    public boolean isDisabled;
    public float scale = 1f;
    public int alpha = 255;
    public ObjectAnimator scaleAnimation;
    public ColorFilter colorFilter;

    public FastBitmapDrawable(Bitmap b) {
        this(0, b);
    }

    public FastBitmapDrawable(CellItem info) {
        this(0, info.iconBitmap);
    }

    public FastBitmapDrawable(int iconColor, Bitmap b) {
        bitmap = b;
        // 0 means "compute from the bitmap", so a real colour value of 0 can never be kept.
        this.iconColor = iconColor != 0 ? iconColor : mainColorOf(b);
        setFilterBitmap(true);
    }

    /**
     * The average colour of the opaque pixels of a small copy of the bitmap.
     */
    public static int mainColorOf(Bitmap b) {
        // A null or empty bitmap has no colour to average and yields grey.
        if (b == null || b.getWidth() <= 0 || b.getHeight() <= 0) {
            return Color.GRAY;
        }
        // An 8x8 copy bounds the work at 64 samples, whatever the icon size.
        Bitmap small = Bitmap.createScaledBitmap(b, 8, 8, true);
        long r = 0, g = 0, bl = 0;
        int n = 0;
        for (int x = 0; x < small.getWidth(); x++) {
            for (int y = 0; y < small.getHeight(); y++) {
                int c = small.getPixel(x, y);
                // Only pixels with alpha above 128 count, so transparent edges do not pull the
                // average towards black.
                if (Color.alpha(c) > 128) {
                    r += Color.red(c);
                    g += Color.green(c);
                    bl += Color.blue(c);
                    n++;
                }
            }
        }
        // createScaledBitmap returns the source itself when it is already 8x8, and the caller's
        // bitmap must not be recycled.
        if (small != b) {
            small.recycle();
        }
        if (n == 0) {
            return Color.GRAY;
        }
        // Integer means of the counted pixels. For (200,0,0) and (101,50,0): (150,25,0), since
        // 301/2 truncates to 150.
        return Color.rgb((int) (r / n), (int) (g / n), (int) (bl / n));
    }

    @Override
    public final void draw(Canvas canvas) {
        // At scale 1 the canvas save and restore are skipped.
        if (scale != 1f) {
            int count = canvas.save();
            Rect bounds = getBounds();
            canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
            drawInternal(canvas, bounds);
            canvas.restoreToCount(count);
        } else {
            drawInternal(canvas, getBounds());
        }
    }

    public void drawInternal(Canvas canvas, Rect bounds) {
        if (bitmap != null) {
            // A null source rect stretches the whole bitmap into the bounds.
            canvas.drawBitmap(bitmap, null, bounds, paint);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // The caller's filter is kept apart so it comes back after the disabled grey ends. While
        // disabled, the grey wins.
        colorFilter = cf;
        updateFilter();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public void setFilterBitmap(boolean filterBitmap) {
        paint.setFilterBitmap(filterBitmap);
        // Antialiasing is switched together with bitmap filtering.
        paint.setAntiAlias(filterBitmap);
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    public int getMinimumWidth() {
        return getBounds().width();
    }

    @Override
    public int getMinimumHeight() {
        return getBounds().height();
    }

    @Override
    public boolean isStateful() {
        // Must report stateful, or onStateChange is never called and pressing would not scale.
        return true;
    }

    @Override
    public ColorFilter getColorFilter() {
        // Reports the paint's filter, which is the grey one while disabled, not the one last set.
        return paint.getColorFilter();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean isPressed = false;
        for (int s : state) {
            if (s == android.R.attr.state_pressed) {
                isPressed = true;
                break;
            }
        }
        if (this.isPressed != isPressed) {
            this.isPressed = isPressed;

            // A running press animation is cancelled so two animators never drive the scale at
            // once.
            if (scaleAnimation != null) {
                scaleAnimation.cancel();
                scaleAnimation = null;
            }

            if (this.isPressed) {
                // Animate when going to pressed state
                scaleAnimation = ObjectAnimator.ofFloat(this, SCALE, PRESSED_SCALE);
                scaleAnimation.setDuration(CLICK_FEEDBACK_DURATION);
                scaleAnimation.setInterpolator(new DecelerateInterpolator());
                scaleAnimation.start();
            } else {
                // Release snaps straight back to full size, without animation.
                scale = 1f;
                invalidateSelf();
            }
            return true;
        }
        return false;
    }

    /**
     * Shows the icon grey and dimmed while disabled.
     */
    public void setDisabled(boolean isDisabled) {
        if (this.isDisabled != isDisabled) {
            this.isDisabled = isDisabled;
            updateFilter();
        }
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    /**
     * Updates the paint to reflect the current brightness and saturation.
     */
    public void updateFilter() {
        if (isDisabled) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(1f - DISABLED_DESATURATION);
            float scale = DISABLED_BRIGHTNESS;
            // RGB times 0.5, alpha kept. A pixel (200,100,50) turns grey at about 118 and is then
            // drawn at about 59.
            ColorMatrix brightness = new ColorMatrix(new float[]{
                    scale, 0, 0, 0, 0,
                    0, scale, 0, 0, 0,
                    0, 0, scale, 0, 0,
                    0, 0, 0, 1, 0});
            // postConcat applies the dimming after the greying.
            matrix.postConcat(brightness);
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        } else {
            paint.setColorFilter(colorFilter);
        }
        invalidateSelf();
    }

    @Override
    public ConstantState getConstantState() {
        // Only the bitmap and colour are carried over. Pressed, disabled, alpha and filter start
        // fresh in the copy.
        return new MyConstantState(bitmap, iconColor);
    }

    public static class MyConstantState extends ConstantState {
        public final Bitmap bitmap;
        public final int iconColor;

        public MyConstantState(Bitmap bitmap, int color) {
            this.bitmap = bitmap;
            this.iconColor = color;
        }

        @Override
        public Drawable newDrawable() {
            return new FastBitmapDrawable(iconColor, bitmap);
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}

package launcher.novel.launcher.app.graphics;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import unnamed.ShadowDrawableState;

/**
 * Draws the state's base drawable with a blurred shadow of the state's color under it, moved by
 * the state's offset. The picture is drawn into a bitmap once for the bounds and, when the state
 * allows caching, reused by every drawable of that state.
 */
public class ShadowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final ShadowDrawableState state;

    /**
     * The second argument only tells this constructor apart; the state passes 0.
     */
    public ShadowDrawable(ShadowDrawableState state, int unused) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        Bitmap bitmap = state.shadowBitmap;
        // Rebuilds when nothing is stored, caching is off, or the bounds changed size. Otherwise
        // the bitmap in the shared state is drawn as is, so drawables of one state show the same
        // pixels.
        if (bitmap == null || !state.useCache
                || bitmap.getWidth() != bounds.width() || bitmap.getHeight() != bounds.height()) {
            bitmap = createShadowBitmap(bounds.width(), bounds.height());
            state.shadowBitmap = bitmap;
        }
        canvas.drawBitmap(bitmap, null, bounds, paint);
    }

    /**
     * The base drawable inset by the padding, over its shadow: its alpha blurred by blurRadius,
     * filled with the shadow color and moved by offsetX and offsetY.
     */
    private Bitmap createShadowBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Without a base state the result is a transparent bitmap the size of the bounds.
        if (state.baseState == null) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        // mutate() keeps the bounds set below from changing other drawables built from the same
        // state.
        Drawable base = state.baseState.newDrawable().mutate();
        int padding = state.padding;
        // The padding leaves room for the blur and offset to spread past the base; e.g. 100x100
        // bounds with padding 8 draw the base from 8 to 92.
        base.setBounds(padding, padding, width - padding, height - padding);
        base.draw(canvas);

        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (state.blurRadius > 0) {
            shadowPaint.setMaskFilter(new BlurMaskFilter(state.blurRadius, BlurMaskFilter.Blur.NORMAL));
        }
        int[] shadowOffset = new int[2];
        // The blur grows the mask past the bitmap. shadowOffset receives that shift, which is
        // added back when drawing so the shadow stays aligned.
        Bitmap shadow = bitmap.extractAlpha(shadowPaint, shadowOffset);
        shadowPaint.setMaskFilter(null);
        shadowPaint.setColor(state.shadowColor);
        // The first drawing was only the source for the mask. It is cleared so the shadow lands
        // underneath, and the base is drawn again on top.
        bitmap.eraseColor(0);
        canvas.drawBitmap(shadow, shadowOffset[0] + state.offsetX, shadowOffset[1] + state.offsetY, shadowPaint);
        shadow.recycle();
        base.draw(canvas);
        return bitmap;
    }

    @Override
    public int getIntrinsicWidth() {
        Drawable base = state.baseState == null ? null : state.baseState.newDrawable();
        // -1 means no intrinsic size. Otherwise padding is added on both sides; e.g. 48 + 2 * 8 =
        // 64.
        return base == null || base.getIntrinsicWidth() < 0 ? -1 : base.getIntrinsicWidth() + 2 * state.padding;
    }

    @Override
    public int getIntrinsicHeight() {
        Drawable base = state.baseState == null ? null : state.baseState.newDrawable();
        return base == null || base.getIntrinsicHeight() < 0 ? -1 : base.getIntrinsicHeight() + 2 * state.padding;
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations() | state.changingConfigs;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

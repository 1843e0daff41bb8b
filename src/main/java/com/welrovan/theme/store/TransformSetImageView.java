package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of the set-wallpaper screen: it fills the screen's height and, when wider than the
 * screen, shows the part the slider points at (offsetRatio 0 the left edge, 1 the right edge).
 */
public class TransformSetImageView extends AppCompatImageView {
    /**
     * Kept within 0..1 by setOffsetRatio. 0.5 centres the picture until the slider moves.
     */
    public float offsetRatio = 0.5f;
    public WallpaperSetActivity callback;
    public final Matrix drawMatrix = new Matrix();

    public TransformSetImageView(Context context) {
        this(context, null);
    }

    public TransformSetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is needed, or setImageMatrix below has no effect on drawing.
        setScaleType(ScaleType.MATRIX);
    }

    public void setOffsetRatio(float ratio) {
        offsetRatio = Math.max(0f, Math.min(1f, ratio));
        updateMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        // Nothing to fit until both the view and the picture have a size. The set-image calls and
        // onSizeChanged run this again, so the first call that has both sizes places the picture.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The larger ratio makes the picture cover the view in both directions. For a 1080x1920
        // view and a 2000x1000 picture, scale = max(0.54, 1.92) = 1.92, so the picture is 3840
        // wide and 2760 px overhang.
        float scale = Math.max((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
        float extra = drawable.getIntrinsicWidth() * scale - getWidth();
        drawMatrix.reset();
        drawMatrix.setScale(scale, scale);
        // The overhang is shifted by offsetRatio: 0 shows the left edge, 1 the right. When the
        // width limits the scale, the height overhangs and is centred instead, while extra is 0
        // and the slider does nothing.
        drawMatrix.postTranslate(-extra * offsetRatio, (getHeight() - drawable.getIntrinsicHeight() * scale) / 2f);
        setImageMatrix(drawMatrix);
    }
}

package com.welrovan.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrovan.cropper.cropwindow.CropOverlayView;

/**
 * A picture with a crop window over it; getCroppedImage gives the part of the picture inside the
 * window.
 */
public class CropImageView extends FrameLayout {
    public final ImageView imageView;
    public final CropOverlayView overlayView;
    public Bitmap bitmap;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // FIT_CENTER must match the scale-to-fit, centred arithmetic in getBitmapRect.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayView = new CropOverlayView(context);
        // Added after the image, so the overlay draws on top of it.
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        requestLayout();
        // Posted so that it runs after layout gives the view a size; before that getBitmapRect is
        // empty.
        post(this::updateOverlay);
    }

    /** Shows bitmap again with a fresh crop window (the reset of the cropper). */
    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setAspectRatio(int x, int y) {
        overlayView.setAspectRatio(x, y);
    }

    /** The picture's place in the view. */
    public Rect getBitmapRect() {
        Rect rect = new Rect();
        // The rect is empty without a picture or before layout; updateOverlay then leaves the
        // window alone.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return rect;
        }
        // A 1000x500 view with a 2000x2000 bitmap: scale = min(0.5, 0.25) = 0.25, giving 500x500
        // at (250, 0, 750, 500).
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        int w = Math.round(bitmap.getWidth() * scale);
        int h = Math.round(bitmap.getHeight() * scale);
        rect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        return rect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the overlay is refitted after the size change has been laid out.
        post(this::updateOverlay);
    }

    private void updateOverlay() {
        Rect rect = getBitmapRect();
        if (!rect.isEmpty()) {
            overlayView.initCropWindow(rect);
            overlayView.invalidate();
        }
    }

    /** The part of the picture inside the crop window, or null without a picture. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || !overlayView.initialized) {
            // Returns the whole picture, or null, while no window has been placed.
            return bitmap;
        }
        Rect rect = overlayView.bitmapRect;
        // Picture pixels per screen pixel, with max(1) guarding a zero width. A 2000 px bitmap
        // shown 500 px wide gives 4, so a window 100 px inside the rect starts at x 400.
        float scale = (float) bitmap.getWidth() / Math.max(1, rect.width());
        int left = Math.max(0, Math.round((overlayView.window.left - rect.left) * scale));
        int top = Math.max(0, Math.round((overlayView.window.top - rect.top) * scale));
        int width = Math.min(bitmap.getWidth() - left, Math.round(overlayView.window.width() * scale));
        int height = Math.min(bitmap.getHeight() - top, Math.round(overlayView.window.height() * scale));
        // Returns the whole picture when nothing of it remains inside the window.
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}

/*
 * Receives a decoded bitmap for the preview activity as a Glide target. Size is reported back
 * synchronously with no stored callback. Mode 0 turns the bitmap into a saved thumbnail and saves
 * the wallpaper record. Any other mode shows the bitmap in the preview image.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.tortadex.preview.PreviewActivity;

public final class PreviewBitmapTarget extends BaseTarget<Bitmap> {
    /**
     * Zero saves a thumbnail and the wallpaper record; any other value displays the bitmap.
     */
    public final int mode;
    public final PreviewActivity activity;
    public PreviewBitmapTarget(PreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void removeCallback(SizeReadyCallback cb) {
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // Always asks for the original image size
        if (Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            cb.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
        } else {
            throw new IllegalArgumentException(
                            "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                                    + " width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE
                                    + ", either provide dimensions in the constructor or call override()");
        }
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        switch (mode) {
            default:
                Bitmap bitmap = (Bitmap) resource;
                PreviewActivity previewActivity = activity;
                previewActivity.previewImage.setImageBitmap(bitmap);
                break;
            case 0:
                bitmap = (Bitmap) resource;
                previewActivity = activity;
                // The thumbnail path comes from the wallpaper name and is set on the item before
                // saving, so the saved record carries it.
                String thumbnail = LiveEffectUtils.getThumbnailPath(previewActivity, activity.wallpaperItem.name);
                activity.wallpaperItem.thumbUrl = thumbnail;
                LiveEffectUtils.cropToPreviewSize(bitmap, thumbnail);
                LiveEffectUtils.saveMineWallpaper(previewActivity, activity.wallpaperItem);
                break;
        }
    }
}

/*
 * Applies pinch zoom to a TransformSetImageView by post-scaling its drawMatrix about the gesture
 * focus on each scale event.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.welrovan.theme.store.TransformSetImageView;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public ScaleListener(TransformSetImageView imageView) {
        this.imageView = imageView;
    }

    public final TransformSetImageView imageView;

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        detector.getScaleFactor();
        imageView.drawMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        imageView.setImageMatrix(imageView.drawMatrix);
        imageView.invalidate();
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }
}

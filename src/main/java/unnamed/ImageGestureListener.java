/*
 * Turns gestures on a TransformSetImageView into zoom animations and horizontal panning. A fast
 * horizontal fling starts a 400 ms decelerating animation of the view's ZOOM property, replacing
 * any animation still running. A scroll shifts the view's transform matrix sideways within set
 * bounds and reapplies it. Double taps are consumed with no action.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import com.welrovan.theme.store.TransformSetImageView;

public final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Thresholds in pixels and pixels per second: a fling counts only with more than 40 px of
     * horizontal travel and a speed above 2000.
     */
    public final int minFlingVelocity;
    public final int minSwipeDistance;
    public final TransformSetImageView view;

    public ImageGestureListener(TransformSetImageView transformSetImageView) {
        this.view = transformSetImageView;
        this.minSwipeDistance = 40;
        this.minFlingVelocity = 2000;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent e) {
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float f = this.minSwipeDistance;
        TransformSetImageView transformSetImageView = this.view;
        int i = this.minFlingVelocity;
        // Left fling: the finger ended more than minSwipeDistance left of its start. The speed
        // factor is half the speed in units of minFlingVelocity, capped at 1; velocityX -3000
        // gives 3000 / 2000 / 2 = 0.75, and any speed of 4000 or more gives 1.
        if (e1.getX() - e2.getX() > f && Math.abs(velocityX) > i) {
            Log.d("TransformSetImageView", "onFling: left velocityX = " + velocityX);
            float minZoomSpeed = Math.min(1.0f, (Math.abs(velocityX) / i) / 2.0f);
            float initZoom = transformSetImageView.zoom;
            float targetZoom = AppUtils.linearMap(1.0f, initZoom, minZoomSpeed, initZoom);
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(transformSetImageView, TransformSetImageView.ZOOM, initZoom, targetZoom);
            objectAnimatorOfFloat.setDuration(400L);
            objectAnimatorOfFloat.setInterpolator(new DecelerateInterpolator());
            // Cancelling the old animator before storing the new one keeps a single zoom animation
            // acting on the view.
            Animator animator = transformSetImageView.animator;
            if (animator != null) {
                animator.cancel();
            }
            transformSetImageView.animator = objectAnimatorOfFloat;
            objectAnimatorOfFloat.addListener(new HideRulerListener(3, transformSetImageView));
            transformSetImageView.animator.start();
            // The default SimpleOnGestureListener.onFling returns false, so the fling is reported
            // as unconsumed even when it was acted on.
            return super.onFling(e1, e2, velocityX, velocityY);
        }
        if (e2.getX() - e1.getX() > f && Math.abs(velocityX) > i) {
            Log.d("TransformSetImageView", "onFling: right velocityX = " + velocityX);
            float minZoomSpeed2 = Math.min(1.0f, (Math.abs(velocityX) / i) / 2.0f);
            float initZoom2 = transformSetImageView.zoom;
            // A right fling shrinks zoom by the factor: initZoom 2 with factor 0.75 gives 2 - 1.5
            // = 0.5, and a factor of 1 animates to 0.
            float targetZoom2 = initZoom2 - (initZoom2 * minZoomSpeed2);
            ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(transformSetImageView, TransformSetImageView.ZOOM, initZoom2, targetZoom2);
            objectAnimatorOfFloat2.setDuration(400L);
            objectAnimatorOfFloat2.setInterpolator(new DecelerateInterpolator());
            Animator animator2 = transformSetImageView.animator;
            if (animator2 != null) {
                animator2.cancel();
            }
            transformSetImageView.animator = objectAnimatorOfFloat2;
            objectAnimatorOfFloat2.addListener(new HideRulerListener(3, transformSetImageView));
            transformSetImageView.animator.start();
            return super.onFling(e1, e2, velocityX, velocityY);
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float[] fArr = new float[9];
        TransformSetImageView transformSetImageView = this.view;
        // Matrix values are stored row by row, so index 2 is the x translation and index 5 the y
        // translation.
        transformSetImageView.transformMatrix.getValues(fArr);
        Log.e("TransformSetImageView", "onScroll: tanslateX = " + fArr[2]);
        Log.e("TransformSetImageView", "onScroll: tanslateY = " + fArr[5]);
        // Scrolling moves content opposite to distanceX. The new x translation is kept only within
        // [minTranslateX, 0]: x -50 with distanceX 30 gives -80, applied if minTranslateX is -100,
        // otherwise the step is dropped whole rather than clamped. Vertical distance is ignored.
        float f = fArr[2] + (-distanceX);
        if (f <= 0.0f && f >= transformSetImageView.minTranslateX) {
            transformSetImageView.transformMatrix.postTranslate(-distanceX, 0.0f);
        }
        transformSetImageView.setImageMatrix(transformSetImageView.transformMatrix);
        transformSetImageView.invalidate();
        return true;
    }
}

package launcher.novel.launcher.app.allapps;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The spinner shown in the drawer while the apps load: three dots that grow and shrink one
 * after the other, drawn by its indicator in indicatorColor.
 */
public class AVLoadingIndicatorView extends View {
    public int indicatorColor = Color.WHITE;
    public final Indicator indicator = new Indicator();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // indicatorColor is copied into the paint only here, so a later change to the field does
        // not recolour the dots unless indicator.paint is set too.
        indicator.paint.setColor(indicatorColor);
        // The values run 0 to 1 in 750 ms and repeat without end. The linear interpolator keeps
        // the phase even, so the three staggered dots stay a third of a cycle apart.
        animator.setDuration(750L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                indicator.phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starting only when visible keeps a hidden spinner from redrawing; onVisibilityChanged
        // starts it once it is shown.
        if (getVisibility() == View.VISIBLE) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the detach so the listener stops invalidating a view that is off the
        // window.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE && isAttachedToWindow()) {
            animator.start();
        } else {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        indicator.draw(canvas, getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom(), getPaddingLeft(), getPaddingTop());
    }

    /**
     * Draws the three dots for the current phase (0 to 1) of the animation.
     */
    public static final class Indicator {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public float phase;

        public void draw(Canvas canvas, int width, int height, int left, int top) {
            float spacing = width / 12.0f;
            // The dots span 6 radii plus 2 spacings, so a square fits exactly: width and height
            // 120 give spacing 10, radius (120 - 20) / 6 = 16.67, and 6 * 16.67 + 20 = 120.
            float radius = (Math.min(width, height) - spacing * 2) / 6.0f;
            float cy = top + height / 2.0f;
            for (int i = 0; i < 3; i++) {
                // Each dot lags the previous one by a third of the cycle.
                float p = (phase + i / 3.0f) % 1.0f;
                // A triangle wave: p = 0 gives full size 1.0, p = 0.5 gives the smallest 0.4, and
                // p near 1 grows back to 1.0.
                float scale = 0.4f + 0.6f * Math.abs(1.0f - 2.0f * p);
                // i - 1 gives -1, 0 and 1, so the middle dot sits on the centre and the other two
                // one diameter plus a spacing to each side.
                float cx = left + width / 2.0f + (i - 1) * (radius * 2 + spacing);
                canvas.drawCircle(cx, cy, radius * scale, paint);
            }
        }
    }
}

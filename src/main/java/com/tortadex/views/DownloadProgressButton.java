package com.tortadex.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ProgressUpdateListener;

/**
 * A download button that fills with the download's progress. State 0 shows enabledText, state 1
 * (downloading) the progress with its text, or three bouncing dots while no progress has come
 * yet, and state 3 (done) currentText, else disabledText.
 */
public class DownloadProgressButton extends View {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_FINISH = 3;

    public CharSequence currentText;
    public CharSequence enabledText = "Download";
    public CharSequence disabledText = "Open";
    /** Scale of each waiting dot, animated. */
    public final float[] primaryValues = {1f, 1f, 1f};
    /** Vertical offset of each waiting dot (in dot radii), animated. */
    public final float[] secondaryValues = {0f, 0f, 0f};
    public int state = STATE_NORMAL;
    public float progress;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    /**
     * Six animators: 0 to 2 scale the three dots and 3 to 5 move them. Dot i uses animators i and
     * 3 + i.
     */
    public final ValueAnimator[] dotAnimators = new ValueAnimator[6];
    public int buttonColor = 0xFF2E7CF6;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        backgroundPaint.setColor(buttonColor);
        progressPaint.setColor(0xFF1B5EC4);
        setClickable(true);
        for (int i = 0; i < 3; i++) {
            // Each dot shrinks to 40% and back over 900 ms.
            ValueAnimator scale = ValueAnimator.ofFloat(1f, 0.4f, 1f);
            scale.setDuration(900);
            // Start delays of 0, 150 and 300 ms make the dots move one after another.
            scale.setStartDelay(i * 150L);
            scale.setRepeatCount(ValueAnimator.INFINITE);
            scale.addUpdateListener(new ProgressUpdateListener(this, i, 0));
            dotAnimators[i] = scale;
            ValueAnimator bounce = ValueAnimator.ofFloat(0f, -1f, 0f);
            bounce.setDuration(900);
            bounce.setStartDelay(i * 150L);
            bounce.setRepeatCount(ValueAnimator.INFINITE);
            bounce.addUpdateListener(new ProgressUpdateListener(this, i, 1));
            dotAnimators[3 + i] = bounce;
        }
    }

    public void setState(int state) {
        this.state = state;
        updateDots();
        invalidate();
    }

    public int getState() {
        return state;
    }

    /** Progress in percent, 0 to 100. */
    public void setProgress(float progress) {
        // Clamped, so 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        updateDots();
        invalidate();
    }

    /** Shows text followed by the progress, e.g. "45%". */
    public void setProgressText(String text, float progress) {
        // The progress is cut to a whole number, so "Downloading " with 45.7 becomes "Downloading
        // 45%".
        currentText = text + (int) progress + "%";
        setProgress(progress);
    }

    /** Switches to the download state and shows its progress. */
    public void showProgress(String text, int progress) {
        // The state is set before setProgress, so the dots are updated and the view redrawn for
        // the new state.
        state = STATE_DOWNLOADING;
        setProgressText(text, progress);
    }

    private void updateDots() {
        // The dots run only while downloading and before any progress above 0 arrives. An animator
        // is started or cancelled only when it is not already in that condition, so a running
        // cycle is not restarted.
        boolean waiting = state == STATE_DOWNLOADING && progress <= 0f;
        for (ValueAnimator animator : dotAnimators) {
            if (waiting && !animator.isStarted()) {
                animator.start();
            } else if (!waiting && animator.isStarted()) {
                animator.cancel();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animators repeat forever, so they are stopped when the view leaves the window.
        for (ValueAnimator animator : dotAnimators) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height gives fully round ends.
        float radius = getHeight() / 2f;
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bounds, radius, radius, backgroundPaint);
        CharSequence text;
        if (state == STATE_DOWNLOADING) {
            canvas.save();
            // The bar is the whole rounded shape cut to the progress width, so its left end stays
            // round. 45% of a 200 px button fills 90 px.
            canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
            canvas.drawRoundRect(bounds, radius, radius, progressPaint);
            canvas.restore();
            if (progress <= 0f) {
                // Dots are a tenth of the height in radius and three radii apart. A height of 40
                // gives radius 4 and centres at cx - 12, cx and cx + 12, each rising up to one
                // radius.
                float dot = getHeight() / 10f;
                float cx = getWidth() / 2f;
                float cy = getHeight() / 2f;
                for (int i = 0; i < 3; i++) {
                    canvas.drawCircle(cx + (i - 1) * dot * 3, cy + secondaryValues[i] * dot, dot * primaryValues[i], textPaint);
                }
                // While the dots show, no text is drawn.
                return;
            }
            text = currentText != null ? currentText : ((int) progress + "%");
        } else if (state == STATE_FINISH) {
            text = currentText != null ? currentText : disabledText;
        } else {
            // Any state other than 1 or 3 shows enabledText.
            text = enabledText;
        }
        if (text != null) {
            // The ascent is negative, so this baseline puts the middle of the text at half the
            // height.
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text.toString(), getWidth() / 2f, y, textPaint);
        }
    }
}

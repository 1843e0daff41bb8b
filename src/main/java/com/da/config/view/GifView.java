/*
 * Plays a GIF from a raw resource with android.graphics.Movie, scaled to fit the measured bounds
 * and centred. The constructor decodes the resource named by the styleable attribute. onMeasure
 * derives scale and the scaled movie size; onLayout turns these into centring offsets. onDraw
 * picks the frame time from uptime modulo the movie duration and keeps requesting frames while
 * visible is true. The visibility and screen-state callbacks flip visible and restart the loop.
 * scale stays 0 until onMeasure has run with a movie, so drawing relies on the normal measure,
 * layout, draw order.
 */
package com.da.config.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import launcher.novel.launcher.app.v2.R;


public class GifView extends View {
    public int resourceId = 0;
    public Movie movie = null;
    public long startTime = 0;
    public int currentTime = 0;
    public float offsetX = 0;
    public float offsetY = 0;
    public float scale = 0;

    public int movieWidth = 0;
    public int movieHeight = 0;

    public boolean visible = true;
    public boolean drawOnce = false;

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Movie is drawn through a software layer because Movie rendering does not work on
        // hardware-accelerated canvases.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GifView,
                defStyleAttr,
                R.style.Widget_GifView);

        // A default of -1 means no resource was given. The movie then stays null and the view
        // measures to its suggested minimum size.
        this.resourceId = a.getResourceId(1, -1);
        this.drawOnce = a.getBoolean(3, false);
        a.recycle();

        if (this.resourceId != -1)
            this.movie = Movie.decodeStream(getResources().openRawResource(this.resourceId));
    }

    /**
     * Offsets are divided by scale because after canvas.scale they are in scaled units. For
     * example, offsetX 100 at scale 0.5 is drawn at 200, which lands at 100 px. save and restore
     * keep the scale from leaking to later drawing.
     */
    public final void drawMovie(Canvas canvas) {
        this.movie.setTime(currentTime);
        canvas.save();
        canvas.scale(scale, scale);
        this.movie.draw(canvas, offsetX / scale, offsetY / scale);
        canvas.restore();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            if (movie != null) {
                if (!this.drawOnce) {
                    // get current time
                    long now = SystemClock.uptimeMillis();
                    // startTime is set on the first animated draw, so playback starts from frame 0
                    // when the view first draws.
                    if (startTime == 0) {
                        startTime = now;
                    }
                    long duration = movie.duration();
                    // A duration of 0 is replaced with 1000 so the modulo below never divides by
                    // zero.
                    if (duration == 0)
                        duration = 1000;
                    // For example, 2500 ms since start with a 1000 ms movie gives frame time 500.
                    // The animation loops forever.
                    this.currentTime = (int) ((now - startTime) % duration);
                    drawMovie(canvas);
                    if (this.visible) {
                        // The next frame is requested only while visible. Once visible turns false
                        // the loop stops until a callback posts again.
                        postInvalidateOnAnimation();
                    }
                } else {
                    // In drawOnce mode currentTime is never advanced, so the frame at time 0 is
                    // drawn once with no further invalidation.
                    drawMovie(canvas);
                }

            }
        } catch (Throwable e) {
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (movie != null) {
            int movieWidth, movieHeight;
            float widthFactor = 1;
            float heightFactor = 1;
            int movieMaxWidth = this.movie.width();
            int movieMaxHeight = this.movie.height();

            int measureModeWidth = MeasureSpec.getMode(widthMeasureSpec);
            int measureModeHeight = MeasureSpec.getMode(heightMeasureSpec);
            // Each factor is movie size divided by available size. UNSPECIFIED leaves it at 1,
            // which means no scaling on that axis.
            if (measureModeWidth != MeasureSpec.UNSPECIFIED) {
                int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
                widthFactor = 1.0f * movieMaxWidth / maxWidth;
            }

            if (measureModeHeight != MeasureSpec.UNSPECIFIED) {
                int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
                heightFactor = 1.0f * movieMaxHeight / maxHeight;
            }
            // The larger factor is the limiting axis. A 400x200 movie in a 200x200 spec gives
            // factors 2 and 1, so scale is 0.5 and the view is 200x100. A 100x100 movie in 400x400
            // is scaled up by 4. A spec size of 0 makes the factor infinite, so scale is 0 and the
            // view measures 0x0.
            float factor = Math.max(widthFactor, heightFactor);
            this.scale = 1 / factor;
            movieWidth = (int) (movieMaxWidth * scale);
            movieHeight = (int) (movieMaxHeight * scale);

            this.movieWidth = movieWidth;
            this.movieHeight = movieHeight;
            setMeasuredDimension(movieWidth, movieHeight);
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Centres the movie: a 300 px wide view with a 200 px movie gives offsetX 50.
        this.offsetX = 1.0f * (getWidth() - this.movieWidth) / 2;
        this.offsetY = 1.0f * (getHeight() - this.movieHeight) / 2;
        this.visible = getVisibility() == View.VISIBLE;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Screen off stops the frame loop; screen on restarts it.
        this.visible = screenState == View.SCREEN_STATE_ON;
        if (this.visible)
            postInvalidateOnAnimation();

    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This also fires when an ancestor changes visibility. The value passed is the changed
        // view's, not necessarily this view's.
        this.visible = visibility == View.VISIBLE;
        if (this.visible)
            postInvalidateOnAnimation();
    }

}

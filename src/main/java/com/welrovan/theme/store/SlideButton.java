/*
 * A horizontal slider: a thumb bitmap is dragged along a track bitmap, and each move reports the
 * thumb's position as a 0 to 1 ratio to the wallpaper activity's large image view. The constructor
 * scales both images to fixed dp sizes and centers the thumb. onMeasure sizes the view to the
 * track, onDraw paints the track and then the thumb, and onTouchEvent moves and clamps thumbX.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import launcher.novel.launcher.app.v2.R;

public class SlideButton extends View {
    public final Bitmap thumbBitmap; // 滑块图标
    public final Bitmap trackBitmap; // 滑轨背景
    public int thumbX = 0;
    public final int maxThumbOffset;
    public float lastTouchX = 0f;
    public final int trackWidth;
    /**
     * Set from outside. While it is null, drags move the thumb but report nothing.
     */
    public WallpaperSetActivity wallpaperActivity; // 为了传数据用


    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.e("SlideButton","构造方法--AttributeSet");
        Drawable trackDrawable = getContext().getResources().getDrawable(R.drawable.icon_bg);
        Drawable thumbDrawable = getContext().getResources().getDrawable(R.drawable.icon_slide);


        float screenDensity = getResources().getDisplayMetrics().density;
        int resWidth = (int) (120 * screenDensity);
        int resHeight = (int) (65 * screenDensity);


        // Both resources must be bitmap drawables, or these casts fail.
        Bitmap scaleTrackBitmap = ((BitmapDrawable) trackDrawable).getBitmap();
        trackBitmap = scaleBitmap(scaleTrackBitmap, resWidth, resHeight);

        int SlideResWidth = (int) (56 * screenDensity);
        int SlideResHeight = (int) (64 * screenDensity);
        Bitmap scaleThumbBitmap = ((BitmapDrawable) thumbDrawable).getBitmap();
        thumbBitmap = scaleBitmap(scaleThumbBitmap, SlideResWidth, SlideResHeight);

        trackWidth = trackBitmap.getWidth();
        // Example at density 2: the track is 240 px and the thumb 112 px, so maxThumbOffset is
        // 128. The thumb starts at 120 - 56 = 64, a ratio of 0.5.
        maxThumbOffset = trackWidth - thumbBitmap.getWidth();
        thumbX = (trackWidth / 2) - (thumbBitmap.getWidth() / 2);
    }

    public static Bitmap scaleBitmap(Bitmap srcBitmap, int resWidth, int resHeight) {
        int bitmapWidth = srcBitmap.getWidth();
        int bitmapHeight = srcBitmap.getHeight();

        Matrix matrix = new Matrix();
        // Width and height are scaled independently to the target sizes, so the aspect ratio may
        // change.
        matrix.postScale((float) resWidth / bitmapWidth, (float) resHeight / bitmapHeight);

        Bitmap scaledBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        return scaledBitmap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
            Log.e("SlideButton","onDraw");
        canvas.drawBitmap(trackBitmap, 0, 0, null);
        canvas.drawBitmap(thumbBitmap, thumbX, 0, null);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Log.e("SlideButton","onLayout");
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        Log.e("SlideButton","onMeasure");
        // The parent's measure specs are ignored, so the view is always the track's size.
        setMeasuredDimension(trackBitmap.getWidth(), trackBitmap.getHeight());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("SlideButton","ACTION_DOWN");
                lastTouchX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("SlideButton","ACTION_MOVE");
                float currentTouchX = event.getX();
                int deltaX = (int) (currentTouchX - lastTouchX);
                lastTouchX += deltaX;

                // Only whole pixels are applied; the fractional part of each move is carried
                // over to the next event.
                thumbX += deltaX;
                // 防止滑块越界
                if (thumbX < 0) {
                    thumbX = 0;
                } else if (thumbX > maxThumbOffset) {
                    thumbX = maxThumbOffset;
                }
                if(wallpaperActivity != null){
                    TransformSetImageView imageView = wallpaperActivity.largeImageView;
                    if (imageView != null) {
                        // Divides by the maxThumbOffset of the activity's slideButton. When that
                        // is this button, the ratio runs from 0 at the left end to 1 at the right.
                        imageView.setOffsetRatio(thumbX * 1.0F / wallpaperActivity.slideButton.maxThumbOffset); // 传数据
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.e("SlideButton","ACTION_UP");
                break;
        }

        invalidate(); // 重绘视图
        // Returns true for every event, so the view keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }
}

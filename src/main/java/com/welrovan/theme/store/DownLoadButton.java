/*
 * Draws a download button whose background and label follow downloadState: 0 shows the download
 * label with fileSizeMb on normalBackground, 1 paints downloadedBackground clipped to
 * downloadProgress percent under a "Downloading..." label, and 2 shows the completion label on
 * completeBackground. The constructor loads default drawables and a text color, lets styled
 * attributes replace them, and makes the inherited text transparent so that only the label drawn
 * with paint in onDraw is visible. onMeasure sizes the view to fit the completion label unless the
 * parent fixes the size.
 */
package com.welrovan.theme.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import launcher.novel.launcher.app.v2.R;

import unnamed.ClickActionListener;
import unnamed.ThemeStyleable;

public class DownLoadButton extends AppCompatButton {
    public Drawable normalBackground;
    public Drawable downloadedBackground;
    public Drawable completeBackground;
    public int textColor;

    public final Paint paint;
    /**
     * Percent complete, 0 to 100. onDraw scales it to a pixel width and a clip level, and resets
     * it to 0 in state 0.
     */
    public int downloadProgress;
    /**
     * Selects the onDraw branch: 0 idle, 1 downloading, 2 complete. Any other value draws an empty
     * label and leaves the background unchanged.
     */
    public int downloadState = 0;
    /**
     * Appended to the idle label in megabytes, so 2.5 gives a label ending in "(2.5M)".
     */
    public double fileSizeMb = 0;
    public ThemeDownloadActivity downloadActivity;

    public DownLoadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public DownLoadButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        downloadProgress = 0;
        downloadState = 0;
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, ThemeStyleable.downLoadButton, defStyle, 0);
        // Defaults are loaded first, so any of these four values that the layout does not set
        // keeps its resource default.
        normalBackground = getResources().getDrawable(R.drawable.rect_normal_bg);
        downloadedBackground = getResources().getDrawable(R.drawable.rect_downloaded_bg);
        completeBackground=getResources().getDrawable(R.drawable.rect_complete_bg);
        textColor = getResources().getColor(R.color.color_white);
        int mMaxCount = typedArray.getIndexCount();
        // Only attributes present in the layout are visited. Indices 0 to 3 of the styleable array
        // select the complete, downloaded and normal drawables and the text color.
        for (int i = 0; i < mMaxCount; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == 2) {
                normalBackground = typedArray.getDrawable(attr);
            } else if (attr == 1) {
                downloadedBackground = typedArray.getDrawable(attr);
            }else if(attr==0)
            {
                completeBackground=typedArray.getDrawable(attr);
            }
            else if (attr == 3) {
                textColor = typedArray.getColor(attr, getResources().getColor(R.color.color_white));
            }
        }
        // Wrapping happens after attribute parsing, so a custom downloaded drawable is clipped
        // too. onDraw relies on this to take its ClipDrawable branch.
        downloadedBackground = new ClipDrawable(downloadedBackground, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        // The inherited text is made transparent because the label is drawn by hand; otherwise the
        // text from super.onDraw would show under it.
        setTextColor(getResources().getColor(R.color.color_transparent));
        paint = new Paint();
        paint.setAntiAlias(true);
        // The paint copies the text size once here, so a later setTextSize on the button does not
        // change the drawn label.
        paint.setTextSize(getTextSize());
        paint.setColor(textColor);
        downloadState = 0;
        setGravity(Gravity.CENTER);
       setOnClickListener(new ClickActionListener(9,this));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        Rect rect = new Rect();
        // Size is measured with the fixed completion label and the custom paint rather than the
        // current label, so the fitted size does not vary with the state.
        String s = getResources().getString(R.string.download_complete);
        paint.getTextBounds(s, 0, s.length(), rect);

        // Under EXACTLY the given size is used as is; otherwise it fits the "download complete" label.
        int width = widthMode == MeasureSpec.EXACTLY ?
                widthSize :
                rect.width() + getPaddingLeft() + getPaddingRight();
        int height = heightMode == MeasureSpec.EXACTLY ?
                heightSize :
                rect.height() + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(width, height);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // The superclass paints the background and the invisible text first, and the fill and
        // label below are drawn on top of them.
        super.onDraw(canvas);

        String downloadStateStr = "";
        int progress;
        int l;

        switch (downloadState) {
            case 0: {
                try {
                    // If the string lookup or concatenation throws, the label falls back to the
                    // plain download text without the size.
                    downloadStateStr = getResources().getString(R.string.download) + " (" + fileSizeMb + "M)";
                } catch (Exception exception) {
                    downloadStateStr = getResources().getString(R.string.download);
                }
                downloadProgress = 0;
                setBackgroundDrawable(normalBackground);
                break;
            }
            case 1: {
                // Pixel width of the fill: 40 percent of a 200-pixel-wide view gives 80. It is
                // used only when the drawable is not a ClipDrawable.
                progress = (int) (downloadProgress / 100d * getMeasuredWidth());
                Rect rect2 = new Rect(0, 0, progress, getMeasuredHeight());
                Drawable drawable = downloadedBackground;
                if (drawable instanceof ClipDrawable) {
                    ClipDrawable clipDrawable = (ClipDrawable) drawable;
                    // ClipDrawable levels run from 0 to 10000, so percent times 100 maps 40
                    // percent to 4000, which shows the left 40 percent of the full bounds set
                    // below.
                    clipDrawable.setLevel(downloadProgress * 100);
                    rect2 = new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight());
                }
                drawable.setBounds(rect2);
                drawable.draw(canvas);
                downloadStateStr = "Downloading...";
                break;
            }
            case 2:
                downloadStateStr = getResources().getString(R.string.download_complete);
                setBackgroundDrawable(completeBackground);
                break;

        }
        Rect rect1 = new Rect();
        int length=downloadStateStr.length();
        paint.getTextBounds(downloadStateStr,0,length,rect1);

        Paint.FontMetricsInt fontMetricsInt=paint.getFontMetricsInt();
        // Baseline that centres the text between its font top and bottom. Height 100, top -30 and
        // bottom 8 give (100 - 8 - 30) / 2 + 30 = 61, so the glyphs span 31 to 69.
        int cen=(getMeasuredHeight()-fontMetricsInt.bottom+fontMetricsInt.top)/2-fontMetricsInt.top;

        // Left edge that centres the measured label: a 200-pixel view and 120-pixel text start the
        // text at 40.
        l=(getMeasuredWidth()-rect1.width())/2;
        canvas.drawText(downloadStateStr, l, cen, paint);
    }
}

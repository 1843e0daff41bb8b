/*
 * Draws a vertical column of index letters near the right edge of the view and turns touches on it
 * into a selected letter, which it reports to an AllAppsContainerView. The constructor picks the
 * text color from the theme, the letter set from the default locale, and the font size.
 * onSizeChanged derives the spacing, touch area and horizontal position that onDraw and
 * onTouchEvent both rely on. Touch moves scroll the column when it overflows and map the finger's
 * height to a letter index. setHighlightRange lets callers mark a range of letters, and it stops
 * the highlight from following the finger.
 */
package launcher.novel.launcher.app.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

import launcher.novel.launcher.app.allapps.AllAppsContainerView;
import launcher.novel.launcher.app.v2.R;

import unnamed.HideRulerListener;
import unnamed.ColorChangeTarget;
import unnamed.ContextUtils;
import unnamed.FontLoader;
import unnamed.DensityUtils;
import unnamed.RulerUpdateListener;

public class RulerView extends View {
    private static final String chars2 = "@#\u3131\u3132\u3134\u3137\u3138\u3139\u3141\u3142\u3143" + "\u3145\u3146\u3147\u3148\u3149\u314a\u314b\u314c\u314d\u314e";
    private static final String chars3 = "@#\u0410\u0411\u0412\u0413\u0414\u0415\u0401\u0416\u0417" + "\u0418\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042a\u042b\u042c\u042d\u042e\u042f";
    private static final String sChars = "@#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public final Paint paint;
    /**
     * Chosen once in the constructor from the default locale's language; every index and highlight
     * bound refers to positions in this string.
     */
    public String letters;
    public float rulerX = 0.0f;
    public float scrollY = 0.0f;
    public float touchY = 0.0f;
    public float downY = 0.0f;
    public float lastY = 0.0f;
    /**
     * Extra vertical space after each letter, set in onSizeChanged so that short letter sets
     * stretch over the full usable height.
     */
    public float gap = 0.0f;
    public float usableHeight;

    /**
     * Together with highlightEnd, an inclusive range of letter indexes drawn at full alpha. The
     * starting value of -1 matches no index, so nothing is highlighted until a touch or
     * setHighlightRange sets it.
     */
    public int highlightStart = -1;
    public int highlightEnd = -1;
    public boolean followTouch = true;

    public final float fontSize;
    public int charWidth;
    /**
     * Total height of the column; onSizeChanged raises it to usableHeight when the letters are
     * shorter than the view, which leaves no room to scroll.
     */
    public float contentLength;
    public AllAppsContainerView appsContainer;

    /**
     * Holds the letter under the finger during a drag and is empty otherwise; onDraw switches the
     * highlighted letter to the theme's primary color while it is non-empty.
     */
    public String selectedText = "";

    // Colors initialization
    public int dimColor = 0;
    public int color = 0;

    public final PorterDuffColorFilter highlightFilter;
    public final PorterDuffColorFilter dimFilter;

    public final Rect touchBounds = new Rect();
    public final int boldIndex = -1;

    public final Bitmap icon;
    public final PaintFlagsDrawFilter drawFilter =
            new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG);

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_menu_recent_history);
        paint = new Paint();
        paint.setAntiAlias(true);

        // Initialize colors
        if (ContextUtils.isWallpaperTheme(getContext())) {
            if (ColorChangeTarget.getInstance(getContext()).supportsDarkText) {
                color = Color.BLACK;
            } else {
                color = Color.WHITE;
            }
        } else if (ContextUtils.isLightTheme(getContext())) {
            color = Color.BLACK;
        } else if (ContextUtils.isCustomTheme(getContext())) {
            color = ContextUtils.getCustomColor(getContext());
        } else {
            color = Color.WHITE;
        }

        // Keeps the RGB of the theme color and halves its alpha, e.g. opaque white (alpha 255)
        // becomes alpha 127.
        dimColor = Color.argb(Color.alpha(color) / 2, Color.red(color), Color.green(color), Color.blue(color));
        highlightFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        dimFilter = new PorterDuffColorFilter(Color.argb(100, Color.red(dimColor), Color.green(dimColor), Color.blue(dimColor)), PorterDuff.Mode.SRC_IN);

        paint.setColor(dimColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAlpha(100);

        charWidth = DensityUtils.pxFromDp(23.0F, context.getResources().getDisplayMetrics());

        String language = Locale.getDefault().getLanguage();


        if (language.equals(Locale.KOREA.getLanguage())) {
            letters = chars2;
        } else if (language.equals("ru")) {
            letters = chars3;
        } else {
            letters = sChars;
        }

        fontSize = (getContext().getResources().getDimensionPixelSize(R.dimen.ruler_font_size));
        // Provisional length of the column; onSizeChanged recomputes it and may stretch it.
        contentLength = letters.length() * fontSize;

        paint.setTextSize(fontSize);
        // Replaces the dp-based value set above with the measured width of "D" at the ruler font
        // size, which touchBounds and rulerX use.
        charWidth = (int) paint.measureText("D");

        final Typeface typeface =
                FontLoader.getTypeface(getContext());
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }

    /**
     * Looks up both letters in upper case. An unknown letter becomes index 0, and a start past the
     * end resets start to 0. With the default set, ("c", "f") highlights indexes 4 to 7, while
     * ("c", "?") gives 0 to 0.
     */
    public final void setHighlightRange(String start, String end) {
        int newHighlightStart = letters.indexOf(start.toUpperCase());
        int newHighlightEnd = letters.indexOf(end.toUpperCase());

        if (newHighlightStart == highlightStart && newHighlightEnd == highlightEnd) {
            return;
        }

        highlightStart = newHighlightStart == -1 ? 0 : newHighlightStart;
        highlightEnd = newHighlightEnd == -1 ? 0 : newHighlightEnd;
        highlightStart = highlightStart > highlightEnd ? 0 : highlightStart;

        // From here on, touches still report letters but leave the highlight range unchanged.
        followTouch = false;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        int right = this.getWidth();
        float bottom = this.getHeight() - getPaddingBottom();
        // The first baseline sits one ascent below the top padding, so the top of the first glyph
        // lines up with the padding.
        float y = -paint.ascent() + top;
        canvas.save();
        // Clipping at the bottom padding keeps letters scrolled past the usable area from being
        // drawn there.
        canvas.clipRect(0, 0, right, (int) bottom);
        // Because text is centered, rulerX is the horizontal center of each letter; scrollY, which
        // is zero or negative, shifts the column up when it overflows.
        canvas.translate(rulerX, scrollY);
        for (int i = 0; i < letters.length(); i++) {
            paint.setTextSize(fontSize);
            paint.setTextSize(1f * fontSize);

            String letterAtIndex = letters.substring(i, i + 1);

            if ("2".equals(letterAtIndex)) {
                int _c = canvas.save();
                // Each icon is shrunk to 80% around the letter center inside its own save/restore
                // pair, so the scale and draw filter do not leak into later letters.
                canvas.scale(0.8f, 0.8f, charWidth / 2, 0);
                DrawFilter tmp = canvas.getDrawFilter();
                canvas.setDrawFilter(drawFilter);

                if (i >= highlightStart && i <= highlightEnd) {
                    paint.setColorFilter(highlightFilter);
                    paint.setAlpha(255); // Highlighted icon is fully opaque
                    canvas.drawBitmap(
                            icon, 0 - icon.getWidth() / 2 - 5f, y - icon.getHeight() / 2, paint);
                    paint.setAlpha(88);
                    paint.setColorFilter(null);
                } else {
                    paint.setColorFilter(dimFilter);
                    canvas.drawBitmap(
                            icon, 0 - icon.getWidth() / 2 - 5f, y - icon.getHeight() / 2, paint);
                    paint.setColorFilter(null);
                }

                canvas.setDrawFilter(tmp);
                canvas.restoreToCount(_c);
                y += icon.getHeight() + gap;
            } else if ("1".equals(letterAtIndex)) {
                int _c = canvas.save();
                canvas.scale(0.8f, 0.8f, charWidth / 2, 0);
                DrawFilter tmp = canvas.getDrawFilter();
                canvas.setDrawFilter(drawFilter);

                if (i >= highlightStart && i <= highlightEnd) {
                    paint.setColorFilter(highlightFilter);
                    paint.setAlpha(255); // Highlighted icon is fully opaque
                    canvas.drawBitmap(
                            icon, 0 - icon.getWidth() / 2 - 5f, y - icon.getHeight() / 2, paint);
                    paint.setAlpha(88);
                    paint.setColorFilter(null);
                } else {
                    paint.setColorFilter(dimFilter);
                    canvas.drawBitmap(
                            icon, 0 - icon.getWidth() / 2 - 5f, y - icon.getHeight() / 2, paint);
                    paint.setColorFilter(null);
                }

                canvas.setDrawFilter(tmp);
                canvas.restoreToCount(_c);
                y += icon.getHeight();
            } else {
                // Letters in the highlight range are drawn opaque. The paint's color and its
                // resting alpha of 88 are restored afterwards so that the next letter starts from
                // the dim state.
                if (i >= highlightStart && i <= highlightEnd) {
                    paint.setAlpha(255);
                    int _clr = paint.getColor();
                    if (!TextUtils.isEmpty(selectedText)) {
                        paint.setColor(getResources().getColor(R.color.theme_color_primary));
                    }
                    canvas.drawText(letterAtIndex, 0, y, paint);
                    if (i == boldIndex) {
                        paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    paint.setColor(_clr);
                    paint.setAlpha(88);
                } else {
                    // While a drag is in progress, letters outside the range are also drawn
                    // opaque; otherwise they keep alpha 88.
                    if (!TextUtils.isEmpty(selectedText)) {
                        paint.setAlpha(255);
                    }
                    canvas.drawText(letterAtIndex, 0, y, paint);
                    paint.setAlpha(88);
                }
                y += fontSize + gap;
            }
        }

        try {
            canvas.restore();
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example: with fontSize 30, 28 letters and 1000px usable height, contentLength is 840, so
        // gap becomes 160/28 (about 5.7) and contentLength becomes 1000, which fixes scrollY at 0.
        usableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        contentLength = letters.length() * fontSize;

        // Spread the letters over the whole height when they fit
        if (contentLength < usableHeight && letters.length() > 0) {
            gap = (usableHeight - contentLength) / letters.length();
            contentLength = usableHeight;
        } else {
            gap = 0;
        }

        // The touch area runs 2.5 letter widths in from the end padding. Example: width 100,
        // charWidth 16, paddingEnd 8 accepts x from 52 to 100; rulerX then becomes 76.
        touchBounds.set(
                (int) (getWidth() - charWidth * 2.5f - getPaddingEnd()),
                0,
                getWidth(),
                (int) usableHeight
        );

        rulerX = getWidth() - charWidth - getPaddingEnd();
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return true;

        invalidate();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = event.getY();

                // A press that starts outside the touch area returns false, so this view receives
                // no further events for that gesture.
                if (this.touchBounds.contains((int) event.getX(), (int) lastY)) {
                    super.setPressed(true);
                } else {
                    downY = 0.0f;
                    lastY = 0.0f;
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = event.getY();
                super.setPressed(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            // Ending the gesture tells the container "cancel_ruler", clears the selection and
            // starts a 400ms animation from 1 to 0. It returns before the scroll and index code
            // below runs.
            case MotionEvent.ACTION_UP:
                if (appsContainer != null) {
                    appsContainer.onRulerSelection("cancel_ruler");
                }
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                valueAnimator.setDuration(400L).addListener(new HideRulerListener(0, this));
                valueAnimator.addUpdateListener(new RulerUpdateListener(7, this));
                valueAnimator.start();
                selectedText = "";
                return true;
            default:
                downY = 0.0f;
                lastY = 0.0f;
                super.setPressed(false);
                return true;
        }

        // scrollDistance is measured from the previous event; downY then advances to lastY, so
        // each move event subtracts only its own step. The clamp below keeps scrollY within range.
        float scrollDistance = lastY - downY;
        scrollY -= scrollDistance;
        downY = lastY;

        // scrollY stays between usableHeight - contentLength and 0; with 600px usable height and
        // 840px of letters, that range is -240 to 0.
        if (scrollY > 0) {
            scrollY = 0;
        } else if (scrollY < usableHeight - contentLength) {
            scrollY = usableHeight - contentLength;
        }

        // The finger height is clamped to the usable area, then scrollY is subtracted to get a
        // position within the whole column.
        float relativeY = event.getY() - getPaddingTop();

        if (relativeY <= 0 || relativeY >= usableHeight) {
            relativeY = (relativeY <= 0) ? 0 : usableHeight;
        }

        touchY = relativeY - scrollY;
        // Example: touchY 310, fontSize 30 and gap 5 give 310/35 = 8.86, which truncates to 8, or
        // "G" in the default set. Results outside the set are clamped to the first or last letter.
        int index = (int) (touchY / (fontSize + gap));

        if (index >= 0) {
            if (index >= letters.length()) {
                index = letters.length() - 1;
            }
        } else {
            index = 0;
        }

        // The selection is recorded and the highlight moved only when a container is attached.
        if (appsContainer != null) {
            String selectedChar = (index >= 0 && index + 1 <= letters.length()) ? letters.substring(index, index + 1) : "";
            selectedText = selectedChar;
            appsContainer.onRulerSelection(selectedChar);
            if (followTouch) {
                highlightStart = letters.indexOf(selectedText);
                highlightEnd = highlightStart;
            }
        }

        return true;
    }
}

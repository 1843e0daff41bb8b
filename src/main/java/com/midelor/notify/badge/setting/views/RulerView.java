/*
 * A vertical index strip that draws one column of symbols, picked by the default locale's
 * language, and maps a finger's vertical position to one of those symbols. onSizeChanged must run
 * before the touch math is useful, because it fixes the row spacing, the content height, the
 * touchable rectangle and the horizontal draw offset. onDraw paints every row shifted by offsetX
 * and scrollOffset and highlights the rows from selectionStart to selectionEnd. onTouchEvent moves
 * scrollOffset, works out the touched row, passes its symbol to the listener and collapses the
 * highlight onto it. selectRange lets other code set the highlight from outside.
 */
package com.midelor.notify.badge.setting.views;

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

import launcher.novel.launcher.app.v2.R;

import unnamed.DensityUtils;
import unnamed.HideRulerListener;
import unnamed.MultiTaskHandler;
import unnamed.RulerUpdateListener;

public class RulerView extends View {

    /**
     * Horizontal translation for every row. It is set in onSizeChanged so the centre-aligned text
     * sits one charWidth in from the right padding.
     */
    public float offsetX = 0f;
    /**
     * Vertical translation of the column. Touch handling keeps it between contentHeight -
     * totalLength and 0.
     */
    public float scrollOffset = 0f;
    /**
     * Y of the previous touch event. The gap between it and touchY is the scroll step.
     */
    public float touchDownY = 0f;
    public float touchY = 0f;
    /**
     * Extra gap added below each row so that short columns stretch to fill the content height.
     */
    public float charSpacing = 0f;
    /**
     * Inclusive bounds of the highlighted rows, as indexes into characters. They stay -1 until a
     * touch or selectRange sets them.
     */
    public int selectionStart = -1;
    public int selectionEnd = -1;
    /**
     * Symbol under the most recent touch. It is cleared when the finger lifts.
     */
    public String selectedText = "";

    public MultiTaskHandler listener;
    /**
     * Starts as 23dp in pixels, but the constructor overwrites it with the measured width of "D"
     * at the ruler font size.
     */
    public int charWidth;
    public int normalColor = 0;
    public int selectedColor = 0;

    public String characters;
    public final Paint paint;
    /**
     * Only ACTION_DOWN events inside this rectangle start a gesture. It spans three charWidths
     * from the right edge, over the content height.
     */
    public final Rect touchBounds = new Rect();
    public final Bitmap historyIcon;
    public int touchedIndex = -1;
    public final int[] screenLocation = new int[2];


    /**
     * SRC_IN tints replace the icon's colour while keeping its shape.
     */
    public PorterDuffColorFilter selectedFilter;
    public PorterDuffColorFilter normalFilter;
    public final float fontSize;
    public float contentHeight;
    public float totalLength;

    /**
     * Clears dithering and turns on bitmap filtering while icon rows are drawn scaled.
     */
    public final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG);

    public RulerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        historyIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_menu_recent_history);
        paint = new Paint();
        paint.setAntiAlias(true);

        selectedColor = Color.BLACK;
        normalColor = 0x88000000;

        selectedFilter = new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
        // The tint for normal icons keeps the RGB of normalColor but uses alpha 100.
        normalFilter = new PorterDuffColorFilter(Color.argb(100, Color.red(normalColor), Color.green(normalColor), Color.blue(normalColor)), PorterDuff.Mode.SRC_IN);

        paint.setColor(normalColor);
        paint.setTextAlign(Paint.Align.CENTER);
        // Overrides the 0x88 alpha from setColor, so normal text starts at alpha 100.
        paint.setAlpha(100);
        charWidth = DensityUtils.pxFromDp(23.0F, context.getResources().getDisplayMetrics());

        final String language = Locale.getDefault().getLanguage();
        if (language.equals(Locale.KOREA.getLanguage())) {
            characters = "@#ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";
        } else if (language.equals(new Locale("ru").getLanguage())) {
            characters = "@#АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ";
        } else {
            characters = "@#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        }

        fontSize = getContext().getResources().getDimensionPixelSize(R.dimen.ruler_font_size);

        // An estimate only. onSizeChanged recomputes it once the height is known.
        totalLength = characters.length() * fontSize;
        paint.setTextSize(fontSize);
        charWidth = (int) paint.measureText("D");
    }

    public final void selectRange(final String fromChar, final String toChar) {
        // Upper-casing makes the lookup case-insensitive. An absent symbol gives -1.
        int startIndex = characters.indexOf(fromChar.toUpperCase());
        int endIndex = characters.indexOf(toChar.toUpperCase());
        if (startIndex == selectionStart && endIndex == selectionEnd) {
            return;
        }
        // Missing symbols fall back to index 0, and a reversed range restarts at 0.
        selectionStart = startIndex != -1 ? startIndex : 0;
        selectionEnd = endIndex != -1 ? endIndex : 0;
        if (selectionStart > selectionEnd) {
            selectionStart = 0;
        }

        // The highlight always ends up as one row. It is the touched symbol if that lies within
        // the range looked up above, otherwise the range start. For example, with "@#ABC…",
        // selectRange("a", "c") looks up 2..4. A touched "B" gives 3..3, and anything else gives
        // 2..2.
        int currentPressedIndex = characters.indexOf(selectedText);
        if (currentPressedIndex >= startIndex && currentPressedIndex <= endIndex) {
            selectionStart = currentPressedIndex;
            selectionEnd = currentPressedIndex;
        } else {
            selectionEnd = selectionStart;
        }
        invalidate();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        final int paddingStart = getPaddingTop();
        int width = getWidth();
        int height = getHeight();

        canvas.save();
        canvas.clipRect(0, 0, width, height);
        canvas.translate(offsetX, scrollOffset);

        final Paint p = paint;
        // The first baseline is placed so the top of the first glyph sits at the top padding.
        float y = (-p.ascent()) + paddingStart;

        for (int i = 0; i < characters.length(); i++) {
            // The size is reset on every row so that each row advances by the same originSize.
            p.setTextSize(fontSize);
            float originSize = p.getTextSize();
            p.setTextSize(originSize * 1.f);
            String drawChar = characters.substring(i, i + 1);
            // A "2" or "1" entry is drawn as the history icon at 80% size instead of text. The
            // icon is centred on the row, and the row advances by the icon height rather than the
            // font size.
            if ("2".equals(drawChar)) {
                int id = canvas.save();
                canvas.scale(0.8f, 0.8f, charWidth / 2, 0);
                DrawFilter df = canvas.getDrawFilter();
                canvas.setDrawFilter(drawFilter);
                if (i >= selectionStart && i <= selectionEnd) {
                    p.setColorFilter(selectedFilter);
                    p.setAlpha(255);
                    canvas.drawBitmap(historyIcon, 0 - (historyIcon.getWidth() / 2) - 5, y - (historyIcon.getHeight() / 2), p);
                    // After a highlighted icon, the paint returns to alpha 88 for the rows that
                    // follow.
                    p.setAlpha(88);
                    p.setColorFilter(null);
                } else {
                    p.setColorFilter(normalFilter);
                    canvas.drawBitmap(historyIcon, 0 - (historyIcon.getWidth() / 2) - 5, y - (historyIcon.getHeight() / 2), p);
                    p.setColorFilter(null);
                }
                canvas.setDrawFilter(df);
                canvas.restoreToCount(id);
                y += charSpacing + historyIcon.getHeight();
            } else if ("1".equals(drawChar)) {
                int id = canvas.save();
                canvas.scale(0.8f, 0.8f, charWidth / 2, 0);
                DrawFilter df = canvas.getDrawFilter();
                canvas.setDrawFilter(drawFilter);
                if (i >= selectionStart && i <= selectionEnd) {
                    p.setColorFilter(selectedFilter);
                    p.setAlpha(255);
                    canvas.drawBitmap(historyIcon, 0 - (historyIcon.getWidth() / 2) - 5, y - (historyIcon.getHeight() / 2), p);
                    p.setAlpha(88);
                    p.setColorFilter(null);
                } else {
                    p.setColorFilter(normalFilter);
                    canvas.drawBitmap(historyIcon, 0 - (historyIcon.getWidth() / 2) - 5, y - (historyIcon.getHeight() / 2), p);
                    p.setColorFilter(null);
                }
                canvas.setDrawFilter(df);
                canvas.restoreToCount(id);
                y += charSpacing + historyIcon.getHeight();
            } else {
                // Highlighted text is drawn at full alpha. The paint then drops to alpha 88, so
                // unhighlighted rows keep whatever alpha the paint last had.
                if (i >= selectionStart && i <= selectionEnd) {
                    p.setAlpha(255);
                    canvas.drawText(drawChar, 0, y, p);
                    if (i == touchedIndex) {
                        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                        p.setTypeface(typeface);

                    }
                    p.setAlpha(88);
                } else {
                    canvas.drawText(drawChar, 0, y, p);
                }
                // The step of fontSize + charSpacing matches the row height used by the touch math
                // in onTouchEvent.
                y += originSize + charSpacing;
            }
        }
        // Matches the save() before the loop. Any exception from restore is swallowed.
        try {
            canvas.restore();
        } catch (Exception t) {
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        contentHeight = 0 + getHeight() - getPaddingTop() - getPaddingBottom();
        totalLength = characters.length() * fontSize;
        // Example: 28 symbols at a fontSize of 30 give 840. With 1120 of content height,
        // charSpacing becomes 280 / 28 = 10 and totalLength becomes 1120, so the scroll range
        // collapses to 0. A taller column keeps a spacing of 0 and can scroll up by totalLength -
        // contentHeight.
        if (totalLength < contentHeight && characters.length() > 0) {
            charSpacing = (contentHeight - totalLength) / characters.length();
            totalLength = contentHeight;
        } else {
            charSpacing = 0f;
        }

        int left = (int) (getWidth() - charWidth * 3f) - getPaddingRight();
        touchBounds.set(left, 0, getWidth(), (int) contentHeight);

        offsetX = getWidth() - charWidth - getPaddingRight();
        invalidate();
        // Stores this view's screen position at each resize.
        getLocationOnScreen(screenLocation);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // A disabled ruler still consumes events, so they do not reach views behind it.
        if (!isEnabled()) {
            return true;
        }
        invalidate();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = ev.getY();
                touchY = ev.getY();
                // Returning false for a down outside touchBounds declines the gesture, so this
                // view receives no further events for it.
                if (!touchBounds.contains((int) ev.getX(), (int) touchY)) {
                    touchY = 0;
                    touchDownY = 0;
                    return false;
                }
                setPressed(true);
                // fall through: a down inside the ruler selects like a move
            case MotionEvent.ACTION_MOVE: {
                if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    touchY = ev.getY();
                    setPressed(true);
                }

                // On a down, touchY equals touchDownY, so the scroll does not move. On a move, only
                // the distance since the previous event is subtracted.
                float offsetY = touchY - touchDownY;
                scrollOffset = scrollOffset - offsetY;
                touchDownY = touchY;
                // The offset is clamped so the first row cannot move below the top and the last
                // row cannot rise above the content bottom.
                final float max = 0;
                float min = contentHeight - totalLength;
                if (scrollOffset > max) {
                    scrollOffset = max;
                } else if (scrollOffset < min) {
                    scrollOffset = min;
                }

                // The finger position is clamped to the content area, then converted to a position
                // within the scrolled column.
                float top = ev.getY() - getPaddingTop();
                if (top <= 0) {
                    top = 0;
                } else if (top >= contentHeight) {
                    top = contentHeight;
                }
                float pseudoScrollY = top - scrollOffset;

                // Example: with a fontSize of 30, a charSpacing of 10, scrollOffset 0 and top 95,
                // 95 / 40 gives row 2, which is "A" in the Latin set. The next line clamps the
                // result to 0..length-1.
                int totalCharLength = (int) (pseudoScrollY / (fontSize + charSpacing));
                final int min2 = 0;
                int index = totalCharLength >= min2 ? (totalCharLength < characters.length() ? totalCharLength : characters.length() - 1) : min2;
                touchedIndex = index;
                // selectedText, the listener callback and the collapsed highlight are all updated
                // only when a listener is attached.
                if (listener != null) {
                    String cc = index >= min2 && index + 1 <= characters.length() ? characters.substring(index, index + 1) : "";
                    selectedText = cc;
                    if (!TextUtils.isEmpty(selectedText)) {
                        listener.scrollToSection(selectedText);
                    }
                    selectionEnd = selectionStart = characters.indexOf(selectedText);
                }
            } break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    // A fixed token tells the listener that the gesture ended rather than naming a
                    // section.
                    listener.scrollToSection("cancel_ruler");
                }
                // Starts a 400 ms animation from 1 to 0. Both listener objects receive this view.
                ValueAnimator pressAnimator = ValueAnimator.ofFloat(1f, 0f);
                pressAnimator.setDuration(400L)
                        .addListener(new HideRulerListener(1, this));
                pressAnimator.addUpdateListener(new RulerUpdateListener(8, this));
                pressAnimator.start();

                selectedText = "";
                return true;
            default:
                // Any other action resets the touch positions and clears the pressed state.
                touchY = touchDownY = 0;
                setPressed(false);
                return true;
        }

        return true;
    }
}

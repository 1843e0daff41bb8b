package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Marks one emoji in a text, with the metadata entry it was matched to, and draws the emoji's
 * characters in the text's paint.
 */
public final class CodepointSpan extends ReplacementSpan {
    public final CodepointTable metadata;

    public CodepointSpan(CodepointTable metadata) {
        this.metadata = metadata;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is null when only the width is asked for; filling it with the paint's own metrics
        // keeps the line height that of plain text.
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        // Rounded width of the covered characters, so the span takes the same room the characters
        // would take unstyled.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * One subtitle cue: its text or bitmap, alignments, line and position with their anchors, and
 * its size, window and vertical settings. A line of -Float.MAX_VALUE means no line was given.
 */
public final class Cue {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int size;
    public final float bitmapHeight;
    public final float shearValue;
    public final float windowX;
    public final int windowType;
    public final float sizeValue;
    public final int verticalType;

    public Cue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int size,
            float bitmapHeight, float shearValue, float windowX, int windowType, float sizeValue, int verticalType) {
        // Every value is stored as given. Nothing is checked or defaulted, so callers pass the
        // unset markers themselves. A cue may carry text, a bitmap, both or neither.
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.shearValue = shearValue;
        this.windowX = windowX;
        this.windowType = windowType;
        this.sizeValue = sizeValue;
        this.verticalType = verticalType;
    }
}

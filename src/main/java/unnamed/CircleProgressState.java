package unnamed;

import android.graphics.Paint;

/**
 * Shared drawing state of a CircleProgressDrawable: the arc's paint, the colour and paint of the
 * track under it, and the stroke width of both.
 */
public final class CircleProgressState {
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int secondaryColor;
    public float strokeWidth;

    public CircleProgressState() {
        arcPaint.setStyle(Paint.Style.STROKE);
        // Only the arc gets round caps; the track is a full circle, so it has no ends to show.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        secondaryPaint.setStyle(Paint.Style.STROKE);
    }
}

package unnamed;

import android.text.style.ReplacementSpan;

/**
 * A span that draws a stretch of text as one unit (an emoji); a delete next to it removes it
 * whole.
 */
public abstract class MarkupSpan extends ReplacementSpan {
}

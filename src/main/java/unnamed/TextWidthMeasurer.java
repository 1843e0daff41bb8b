/*
 * Accumulates text widths: each measure call adds the host paint's measured width of the text to
 * width, which starts at 0.
 */
package unnamed;

public final class TextWidthMeasurer extends BootStateHelper {
    public final TextMeasureHost host;
    public float width;

    public TextWidthMeasurer(TextMeasureHost textMeasureHost) {
        super(18);
        this.host = textMeasureHost;
        this.width = 0.0f;
    }

    @Override
    public final void measure(String text) {
        this.width = ((PaintHolder) this.host.holder).paint.measureText(text) + this.width;
    }
}

package unnamed;

import android.text.TextPaint;

/**
 * Checks whether the system font can draw an emoji: it measures the emoji text with its paint
 * (10 px). The builder cache holds one reusable StringBuilder per thread.
 */
public final class ArrayQueue {
    public static final ThreadLocal stringBuilderCache = new ThreadLocal();

    public final TextPaint paint;

    public ArrayQueue() {
        this.paint = new TextPaint();
        // One fixed size, so widths measured for different emoji can be compared.
        this.paint.setTextSize(10.0f);
    }
}

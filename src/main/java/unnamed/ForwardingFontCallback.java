/*
 * Wraps another LiveEffectUtils and passes both callbacks on to it. Before forwarding a typeface,
 * it first has fontApplier apply that typeface to the stored TextPaint with the stored context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class ForwardingFontCallback extends LiveEffectUtils {
    public final FontApplier fontApplier;
    public final Context context;
    public final TextPaint paint;
    public final LiveEffectUtils delegate;

    public ForwardingFontCallback(FontApplier fontApplier, Context context, TextPaint textPaint, LiveEffectUtils delegate) {
        this.fontApplier = fontApplier;
        this.context = context;
        this.paint = textPaint;
        this.delegate = delegate;
    }

    @Override
    public final void setEffectMode(int i) {
        this.delegate.setEffectMode(i);
    }

    @Override
    public final void setTypefaceStyle(Typeface typeface, boolean isBold) {
        // The paint is updated first, so the delegate runs after the new typeface is already
        // applied.
        this.fontApplier.applyTypeface(this.context, this.paint, typeface);
        this.delegate.setTypefaceStyle(typeface, isBold);
    }
}

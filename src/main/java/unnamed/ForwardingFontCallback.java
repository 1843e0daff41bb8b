package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class ForwardingFontCallback extends tw0 {
    public final kg2 fontApplier;
    public final Context context;
    public final TextPaint paint;
    public final tw0 delegate;

    public ForwardingFontCallback(kg2 fontApplier, Context context, TextPaint textPaint, tw0 delegate) {
        this.fontApplier = fontApplier;
        this.context = context;
        this.paint = textPaint;
        this.delegate = delegate;
    }

    @Override
    public final void p0(int i) {
        this.delegate.p0(i);
    }

    @Override
    public final void q0(Typeface typeface, boolean isBold) {
        this.fontApplier.g(this.context, this.paint, typeface);
        this.delegate.q0(typeface, isBold);
    }
}

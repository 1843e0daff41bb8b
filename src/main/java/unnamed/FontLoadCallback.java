/*
 * A callback whose behaviour depends on kind. Kind 0 treats target as a Chip, and any other kind
 * treats it as a TextHelper. For a Chip, a typeface callback sets the text again and requests
 * layout and a redraw. For a TextHelper, it marks the helper dirty and notifies its listener if
 * one is still held.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontLoadCallback extends LiveEffectUtils
{
    /**
     * Selects how target is cast: 0 means Chip and anything else means TextHelper. A kind that
     * does not match the target throws ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;
    
    private final void notifyLoadFailed(final int n) {
    }
    
    @Override
    public final void setEffectMode(final int n) {
        switch (this.kind) {
            default: {
                final TextHelper helper = (TextHelper)this.target;
                helper.dirty = true;
                // The reference can return null, so the listener call is skipped then. The dirty
                // flag has already been set either way.
                final TextChangeListener listener = (TextChangeListener)helper.listenerRef.get();
                if (listener != null) {
                    listener.onTextChanged();
                }
                break;
            }
            case 0: {
                // For a Chip, an effect-mode change does nothing.
                break;
            }
        }
    }
    
    @Override
    public final void setTypefaceStyle(final Typeface typeface, final boolean b) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default: {
                // When b is true the TextHelper is left untouched.
                if (!b) {
                    final TextHelper helper = (TextHelper)target;
                    helper.dirty = true;
                    final TextChangeListener listener = (TextChangeListener)helper.listenerRef.get();
                    if (listener != null) {
                        listener.onTextChanged();
                    }
                }
                return;
            }
            case 0: {
                final Chip chip = (Chip)target;
                final ChipState state = chip.chipDrawable;
                // The stored text is used only when the chip drawable draws text; otherwise the
                // chip's current text is set again. requestLayout and invalidate then make the
                // chip measure and draw again.
                chip.setText(state.shouldDrawText ? state.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            }
        }
    }
    
    public FontLoadCallback(final int kind, final Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }
}

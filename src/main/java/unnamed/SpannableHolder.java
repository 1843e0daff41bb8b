package unnamed;

import android.text.Spannable;

/**
 * The text that emoji spans are added to: the given spannable, or a copy of plain text.
 */
public final class SpannableHolder {
    public final Spannable spannable;

    public SpannableHolder(Spannable spannable) {
        this.spannable = spannable;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        // Changes the held spannable in place; no copy is made here.
        this.spannable.setSpan(span, start, end, flags);
    }

    @Override
    public String toString() {
        return this.spannable.toString();
    }
}

/*
 * Accepts an edit only if the resulting text parses as an int no greater than maxValue.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class IntRangeInputFilter implements InputFilter {
    public final int maxValue;

    public IntRangeInputFilter(final int maxValue) {
        this.maxValue = maxValue;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(final CharSequence charSequence, final int start, final int end, final Spanned spanned, final int dstart, final int dend) {
        try {
            // Builds the text as it would read after the edit. With maxValue 100, typing 5 after
            // 10 gives 105, so "" is returned; text that does not parse, even empty, is rejected
            // too.
            CharSequence foo = (CharSequence)new StringBuilder((CharSequence)spanned).replace(dstart, dend, charSequence.subSequence(start, end).toString());
            if (Integer.parseInt(foo.toString()) <= this.maxValue) {
                return null;
            }
        }
        catch (NumberFormatException ex) {}
        return "";
    }
}

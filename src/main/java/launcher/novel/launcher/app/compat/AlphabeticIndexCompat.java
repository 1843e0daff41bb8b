package launcher.novel.launcher.app.compat;

import android.content.Context;
import android.icu.text.AlphabeticIndex;

import java.util.Locale;

/**
 * Gives an app label its drawer section: the label's initial as the user's alphabet files it
 * ("A" to "Z" in English), "#" for a label that starts with a digit or a symbol.
 */
public class AlphabeticIndexCompat {
    private static final String MISC_LABEL = "#";

    private final AlphabeticIndex.ImmutableIndex index;

    public AlphabeticIndexCompat(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Adding English labels gives Latin initials their own buckets even when the user's
        // alphabet is another one.
        this.index = new AlphabeticIndex(locale).addLabels(Locale.ENGLISH).buildImmutableIndex();
    }

    public String computeSectionName(CharSequence cs) {
        // Null and blank labels both fall to "#"; leading spaces do not decide the section.
        String s = cs == null ? "" : cs.toString().trim();
        if (s.isEmpty()) {
            return MISC_LABEL;
        }
        int first = s.codePointAt(0);
        if (!Character.isLetter(first)) {
            return MISC_LABEL;
        }
        String label = index.getBucket(index.getBucketIndex(s)).getLabel();
        // A blank bucket label also falls back to "#".
        if (label.trim().isEmpty()) {
            return MISC_LABEL;
        }
        return label;
    }
}

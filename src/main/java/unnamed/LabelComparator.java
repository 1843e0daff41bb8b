package unnamed;

import java.text.Collator;

/**
 * Orders labels as the user's language sorts words, with labels that start with a letter or
 * digit before the others.
 */
public final class LabelComparator {
    public final Collator collator = Collator.getInstance();

    public int compareLabels(String titleA, String titleB) {
        // An empty label counts as not starting with a letter, so it sorts among labels like "#1".
        boolean aStartsWithLetter = titleA.length() > 0 && Character.isLetterOrDigit(titleA.codePointAt(0));
        boolean bStartsWithLetter = titleB.length() > 0 && Character.isLetterOrDigit(titleB.codePointAt(0));
        if (aStartsWithLetter && !bStartsWithLetter) {
            return -1;
        }
        if (!aStartsWithLetter && bStartsWithLetter) {
            return 1;
        }
        // Two labels in the same group fall back to the collator's order.
        return collator.compare(titleA, titleB);
    }
}

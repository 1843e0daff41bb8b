package unnamed;

import java.util.Comparator;

/**
 * Orders drawer section names: the predictions section "1" first, then letter sections in
 * alphabetical order, then every other section ("#" for digits, symbols) at the end.
 */
public final class SectionNameComparator implements Comparator<String> {

    @Override
    public final int compare(String a, String b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            // Ranks run 0 to 2, so the difference cannot overflow.
            return rankA - rankB;
        }
        // Within a rank this is plain char order, so "B" sorts before "a".
        return a.compareTo(b);
    }

    private static int rank(String name) {
        if (name.equals("1")) {
            return 0;
        }
        // An empty name is not a letter and ranks 2.
        if (name.length() > 0 && Character.isLetter(name.codePointAt(0))) {
            return 1;
        }
        return 2;
    }
}

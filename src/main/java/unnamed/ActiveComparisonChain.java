/*
 * Turns each comparison into one of three shared result chains by the sign of its outcome:
 * negative gives LESS, positive gives GREATER, zero gives EQUAL. Every compare method computes an
 * int with the matching standard compare and hands it to fromSign.
 */
package unnamed;

import java.util.Comparator;

public final class ActiveComparisonChain extends ComparisonChainBase {
    /**
     * Only the sign counts, so results of -5 and -1 both give LESS.
     */
    public static final ComparisonChainBase fromSign(int sign) {
        if (sign < 0) {
            return LESS;
        }
        if (sign > 0) {
            return GREATER;
        }
        return EQUAL;
    }

    @Override
    public final int zero() {
        return 0;
    }

    @Override
    public final ComparisonChainBase compareInts(int left, int right) {
        return fromSign(Integer.compare(left, right));
    }

    @Override
    public final ComparisonChainBase compareWith(Object left, Object right, Comparator comparator) {
        return fromSign(comparator.compare(left, right));
    }

    @Override
    public final ComparisonChainBase compareBooleans(boolean left, boolean right) {
        return fromSign(Boolean.compare(left, right));
    }

    @Override
    public final ComparisonChainBase compareBooleansReversed(boolean left, boolean right) {
        // Operands are swapped, so (true, false) gives Boolean.compare(false, true) = -1 and thus
        // LESS, ordering true before false.
        return fromSign(Boolean.compare(right, left));
    }
}

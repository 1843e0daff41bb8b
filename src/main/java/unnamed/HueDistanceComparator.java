/*
 * Gives a nearest-first order of Integer hues around hueTarget. Each value's gap to the target is
 * folded so that it never exceeds 180, and compare returns the first gap minus the second. All
 * four mode branches do the same arithmetic, so mode does not change the order.
 */
package unnamed;

import java.util.Comparator;

// Orders integers by their circular distance (on a 0-360 circle) from hueTarget.
public final class HueDistanceComparator implements Comparator {
    public final int mode;
    public final int hueTarget;

    public HueDistanceComparator(int target, int mode) {
        this.mode = mode;
        this.hueTarget = target;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        // Each case returns the same result for the same inputs, whatever mode is set to.
        switch (this.mode) {
            case 0: {
                Integer first = (Integer) lhs;
                Integer second = (Integer) rhs;
                // Worked example with target 10: 350 gives |340|, which folds to 20, and 40 gives
                // 30. The result is -10, so 350 sorts first. A null element fails when it is
                // unboxed.
                int distA = Math.abs(first - hueTarget);
                if (distA > 180) {
                    distA = 360 - distA;
                }
                int distB = Math.abs(second.intValue() - hueTarget);
                if (distB > 180) {
                    distB = 360 - distB;
                }
                // Equal gaps return 0. With gaps of at most 360 the fold keeps each gap between 0
                // and 180, so the subtraction cannot overflow. A wider input gap, such as 600 from
                // 0, folds to -240.
                return distA - distB;
            }
            case 1: {
                Integer first = (Integer) lhs;
                Integer second = (Integer) rhs;
                int distA = Math.abs(first - hueTarget);
                if (distA > 180) {
                    distA = 360 - distA;
                }
                int distB = Math.abs(second.intValue() - hueTarget);
                if (distB > 180) {
                    distB = 360 - distB;
                }
                return distA - distB;
            }
            case 2: {
                Integer first = (Integer) lhs;
                Integer second = (Integer) rhs;
                int distA = Math.abs(first - hueTarget);
                if (distA > 180) {
                    distA = 360 - distA;
                }
                int distB = Math.abs(second.intValue() - hueTarget);
                if (distB > 180) {
                    distB = 360 - distB;
                }
                return distA - distB;
            }
            default: {
                Integer first = (Integer) lhs;
                Integer second = (Integer) rhs;
                int distA = Math.abs(first - hueTarget);
                if (distA > 180) {
                    distA = 360 - distA;
                }
                int distB = Math.abs(second.intValue() - hueTarget);
                if (distB > 180) {
                    distB = 360 - distB;
                }
                return distA - distB;
            }
        }
    }
}

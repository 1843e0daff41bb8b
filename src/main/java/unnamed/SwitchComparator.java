/*
 * Implements many unrelated orderings in one Comparator, selected by the constructor argument:
 * cases 0 to 17, with any other value taking the default case. Each instance must only be given
 * the element type its case casts to, or a ClassCastException follows. Some cases build on others:
 * case 14 ranks lists by their best element under case 17, then by size, then by their best
 * element under the default case. The default case orders its values with case 12.
 */
package unnamed;

import com.google.android.gms.location.ActivityTransition;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SwitchComparator implements Comparator {
    public final int type;

    public SwitchComparator(int i) {
        this.type = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.type) {
            case 0:
                return jx3.c(((u23) first).a, ((u23) second).a);
            case 1:
                // Subtracting first from second sorts in descending order of a().
                return ((d33) second).a() - ((d33) first).a();
            case 2:
                return ((e33) second).a() - ((e33) first).a();
            case 3: {
                LruEntry left = (LruEntry) first;
                LruEntry right = (LruEntry) second;
                // Ascending by sequence, so lower sequence numbers sort first.
                return left.sequence - right.sequence;
            }
            case 4: {
                LruEntry left = (LruEntry) first;
                LruEntry right = (LruEntry) second;
                // Float.compare gives NaN and signed zeros a fixed order, which plain operators
                // would not.
                return Float.compare(left.value, right.value);
            }
            case 5: {
                tc3 left = (tc3) first;
                tc3 right = (tc3) second;
                return Integer.compare(left.a.b, right.a.b);
            }
            case 6: {
                CueEntry left = (CueEntry) first;
                CueEntry right = (CueEntry) second;
                return Long.compare(left.startTimeUs, right.startTimeUs);
            }
            case 7:
                // Shorter arrays sort first.
                return ((byte[]) first).length - ((byte[]) second).length;
            case 8: {
                yk3 left = (yk3) first;
                yk3 right = (yk3) second;
                int diff = left.c - right.c;
                // Ties on c fall back to comparing a.
                return diff == 0 ? Long.compare(left.a, right.a) : diff;
            }
            case 9: {
                wk3 box = (wk3) first;
                wk3 otherBox = (wk3) second;
                float y = box.b;
                float otherY = otherBox.b;
                // Boxes sort by b first, then by a, both ascending. For two boxes with equal b and
                // a and areas 4 and 6, the one with area 6 sorts first.
                if (y < otherY) {
                    return -1;
                }
                if (y > otherY) {
                    return 1;
                }
                float x = box.a;
                float otherX = otherBox.a;
                if (x < otherX) {
                    return -1;
                }
                if (x > otherX) {
                    return 1;
                }
                float height = box.d - y;
                float width = box.c - x;
                float otherHeight = otherBox.d - otherY;
                float otherWidth = otherBox.c - otherX;
                float area = height * width;
                float otherArea = otherHeight * otherWidth;
                // larger areas first
                if (!(area > otherArea)) {
                    return area < otherArea ? 1 : 0;
                }
                return -1;
            }
            case 10: {
                ActivityTransition transition = (ActivityTransition) first;
                ActivityTransition otherTransition = (ActivityTransition) second;
                // These getClass calls throw a NullPointerException on a null transition before
                // any field is read.
                transition.getClass();
                otherTransition.getClass();
                int activityType = transition.getActivityType();
                int otherActivityType = otherTransition.getActivityType();
                // Sorts ascending by activity type, then by transition type.
                if (activityType != otherActivityType) {
                    return activityType < otherActivityType ? -1 : 1;
                }
                int transitionType = transition.getTransitionType();
                int otherTransitionType = otherTransition.getTransitionType();
                if (transitionType == otherTransitionType) {
                    return 0;
                }
                return transitionType < otherTransitionType ? -1 : 1;
            }
            case 11:
                // Descending by i.
                return ((kv5) second).i - ((kv5) first).i;
            case 12: {
                Integer num = (Integer) first;
                Integer otherNum = (Integer) second;
                // -1 sorts before every other value, and the rest sort ascending; for example 5,
                // -1, 2 becomes -1, 2, 5.
                if (num.intValue() == -1) {
                    return otherNum.intValue() == -1 ? 0 : -1;
                }
                if (otherNum.intValue() == -1) {
                    return 1;
                }
                return num.intValue() - otherNum.intValue();
            }
            case 13: {
                List list = (List) first;
                List otherList = (List) second;
                // Lists are ranked by the p of their first element, so an empty list throws
                // IndexOutOfBoundsException.
                wu5 left = (wu5) list.get(0);
                wu5 right = (wu5) otherList.get(0);
                return Integer.compare(left.p, right.p);
            }
            case 14: {
                List list = (List) first;
                List otherList = (List) second;
                // Each list's best element is found with case 17 and compared with case 17. The
                // list sizes break ties, and the best elements under case 18 settle what remains.
                fv5 best = (fv5) Collections.max(list, new SwitchComparator(17));
                return ComparisonChain.start().compare(best, (fv5) Collections.max(otherList, new SwitchComparator(17)), new SwitchComparator(17)).compare(list.size(), otherList.size()).compare((fv5) Collections.max(list, new SwitchComparator(18)), (fv5) Collections.max(otherList, new SwitchComparator(18)), new SwitchComparator(18)).result();
            }
            case 15: {
                List list = (List) first;
                List otherList = (List) second;
                // Collections.max uses vu5's natural ordering to pick each list's largest element,
                // and those two elements are then compared with c.
                return ((vu5) Collections.max(list)).c((vu5) Collections.max(otherList));
            }
            case 16: {
                List list = (List) first;
                List otherList = (List) second;
                return ((cv5) list.get(0)).c((cv5) otherList.get(0));
            }
            case 17: {
                fv5 left = (fv5) first;
                fv5 right = (fv5) second;
                // compareFalseFirst ranks false below true, so elements with the flag set win
                // Collections.max. Fields w and v use reversed natural order, so there the smaller
                // value wins.
                ComparisonChain start = ComparisonChain.start().compareFalseFirst(left.r, right.r);
                Ordering order = Ordering.natural().reverse();
                ComparisonChain chain = start.compare(left.w, right.w, order).compare(left.x, right.x).compare(left.y, right.y).compareFalseFirst(left.z, right.z).compare(left.A, right.A).compareFalseFirst(left.s, right.s).compareFalseFirst(left.o, right.o).compareFalseFirst(left.q, right.q).compare(left.v, right.v, order).compareFalseFirst(left.C, right.C).compareFalseFirst(left.D, right.D);
                // E is only consulted when left has both C and D set. If the chain is still tied
                // at this point, right must have both set as well.
                if (left.C && left.D) {
                    chain = chain.compare(left.E, right.E);
                }
                return chain.result();
            }
            default: {
                fv5 left = (fv5) first;
                fv5 right = (fv5) second;
                // Values are ordered with -1 (unknown) first (role 12); a track within its limits
                // prefers more, one outside them prefers less.
                Ordering valueOrder = Ordering.from(new SwitchComparator(12));
                // Only left's flags choose the direction, so swapping the arguments can change the
                // ordering used.
                Comparator order = left.o && left.r ? valueOrder : valueOrder.reverse();
                // getClass throws a NullPointerException early if left.p is null.
                left.p.getClass();
                return ComparisonChain.start().compare(left.u, right.u, order).compare(left.t, right.t, order).result();
            }
        }
    }
}

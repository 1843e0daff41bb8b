package unnamed;

import com.google.android.gms.location.ActivityTransition;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One comparator class for many orderings; type picks the rule, and cases 14 and 18 reuse other
 * cases by creating new instances.
 */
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
                // Cases 1, 2 and 11 subtract second minus first, which sorts descending; the
                // subtraction can overflow when the values have opposite signs and are large.
                return ((d33) second).a() - ((d33) first).a();
            case 2:
                return ((e33) second).a() - ((e33) first).a();
            case 3: {
                b53 left = (b53) first;
                b53 right = (b53) second;
                return left.a - right.a;
            }
            case 4: {
                b53 left = (b53) first;
                b53 right = (b53) second;
                return Float.compare(left.c, right.c);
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
                return ((byte[]) first).length - ((byte[]) second).length;
            case 8: {
                yk3 left = (yk3) first;
                yk3 right = (yk3) second;
                // Orders by c and breaks ties on a, so objects with equal c still sort in a fixed
                // order.
                int diff = left.c - right.c;
                return diff == 0 ? Long.compare(left.a, right.a) : diff;
            }
            case 9: {
                wk3 box = (wk3) first;
                wk3 otherBox = (wk3) second;
                // Orders boxes top to bottom, then left to right, then the larger area first; for
                // example, two boxes at the same corner with areas 6 and 4 put the area-6 box
                // first.
                float y = box.b;
                float otherY = otherBox.b;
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
                zn1.n(transition);
                zn1.n(otherTransition);
                int activityType = transition.k;
                int otherActivityType = otherTransition.k;
                if (activityType != otherActivityType) {
                    return activityType < otherActivityType ? -1 : 1;
                }
                int transitionType = transition.l;
                int otherTransitionType = otherTransition.l;
                if (transitionType == otherTransitionType) {
                    return 0;
                }
                return transitionType < otherTransitionType ? -1 : 1;
            }
            case 11:
                return ((kv5) second).i - ((kv5) first).i;
            case 12: {
                Integer num = (Integer) first;
                Integer otherNum = (Integer) second;
                // A value of -1 always sorts before every other value; two -1 values compare
                // equal.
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
                // Compares lists by their first element only, so an empty list throws.
                wu5 left = (wu5) list.get(0);
                wu5 right = (wu5) otherList.get(0);
                return Integer.compare(left.p, right.p);
            }
            case 14: {
                List list = (List) first;
                List otherList = (List) second;
                // Compares lists by their best element under rule 17, then by list size, then by
                // their best element under rule 18.
                fv5 best = (fv5) Collections.max(list, new SwitchComparator(17));
                return r45.f(new SwitchComparator(17).compare(best, (fv5) Collections.max(otherList, new SwitchComparator(17)))).b(list.size(), otherList.size()).c((fv5) Collections.max(list, new SwitchComparator(18)), (fv5) Collections.max(otherList, new SwitchComparator(18)), new SwitchComparator(18)).a();
            }
            case 15: {
                List list = (List) first;
                List otherList = (List) second;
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
                t45 start = t45.a.d(left.r, right.r);
                n55 order = n55.m;
                t45 chain = start.c(left.w, right.w, order).b(left.x, right.x).b(left.y, right.y).d(left.z, right.z).b(left.A, right.A).d(left.s, right.s).d(left.o, right.o).d(left.q, right.q).c(left.v, right.v, order).d(left.C, right.C).d(left.D, right.D);
                // The E field is compared only when the left side has both C and D set.
                if (left.C && left.D) {
                    chain = chain.b(left.E, right.E);
                }
                return chain.a();
            }
            default: {
                fv5 left = (fv5) first;
                fv5 right = (fv5) second;
                Comparator order = left.o && left.r ? gv5.j : new b65();
                left.p.getClass();
                return r45.f(order.compare(left.u, right.u)).c(left.t, right.t, order).a();
            }
        }
    }
}

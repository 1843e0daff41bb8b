package unnamed;

import com.midelor.notify.badge.setting.NotificationBadgeActivity;

import java.text.Collator;
import java.util.Comparator;

/**
 * Sorts by label in the language's order. With an activity it sorts the badge list's apps
 * (AppInfo2); without one it sorts a package's widgets (WidgetItem), the smaller and then the
 * shorter one first where labels are equal.
 */
public final class AppComparator implements Comparator {
    public final NotificationBadgeActivity activity;
    public final Collator collator = Collator.getInstance();

    public AppComparator() {
        this.activity = null;
    }

    public AppComparator(NotificationBadgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object a, Object b) {
        if (a instanceof WidgetItem && b instanceof WidgetItem) {
            WidgetItem first = (WidgetItem) a;
            WidgetItem second = (WidgetItem) b;
            // String.valueOf turns a null label into "null", so it sorts as that word.
            int byLabel = collator.compare(String.valueOf(first.label), String.valueOf(second.label));
            if (byLabel != 0) {
                return byLabel;
            }
            // Example: with equal labels, 2x2 (area 4) goes before 1x5 (area 5); of 2x2 and 4x1,
            // both area 4, 4x1 (spanY 1) goes first.
            int byArea = Integer.compare(first.spanX * first.spanY, second.spanX * second.spanY);
            return byArea != 0 ? byArea : Integer.compare(first.spanY, second.spanY);
        }
        // Any other pair is cast to AppInfo2; mixed types throw ClassCastException.
        AppInfo2 first = (AppInfo2) a;
        AppInfo2 second = (AppInfo2) b;
        return collator.compare(String.valueOf(first.label), String.valueOf(second.label));
    }
}

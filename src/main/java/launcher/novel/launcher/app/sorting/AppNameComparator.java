package launcher.novel.launcher.app.sorting;

import android.content.Context;
import android.os.Process;
import android.os.UserHandle;

import java.text.Collator;
import java.util.Comparator;

import unnamed.AppInfo;

/**
 * Orders apps by their label as the user's language sorts words, then by component, with the
 * apps of the device's own user before those of other profiles. The last one made is kept for
 * getInstance().
 */
public class AppNameComparator implements Comparator<AppInfo> {
    /**
     * Static and replaced by each new comparator, so getInstance() returns null until one has been
     * constructed.
     */
    private static AppNameComparator instance;

    private final Collator collator;
    private final UserHandle myUser;

    public AppNameComparator(Context context) {
        // The collation follows the locale at construction; a later change of language needs a new
        // comparator.
        this.collator = Collator.getInstance(context.getResources().getConfiguration().locale);
        this.myUser = Process.myUserHandle();
        instance = this;
    }

    public static AppNameComparator getInstance() {
        return instance;
    }

    @Override
    public int compare(AppInfo a, AppInfo b) {
        // A null title sorts as the empty string, and trimming keeps leading or trailing spaces
        // out of the order.
        String titleA = a.title == null ? "" : a.title.toString().trim();
        String titleB = b.title == null ? "" : b.title.toString().trim();
        int result = collator.compare(titleA, titleB);
        if (result != 0) {
            return result;
        }
        if (a.componentName != null && b.componentName != null) {
            result = a.componentName.compareTo(b.componentName);
            if (result != 0) {
                return result;
            }
        }
        if (a.user == null || b.user == null || a.user.equals(b.user)) {
            return 0;
        }
        // Only the device's own user goes first; two other profiles compare as equal.
        return myUser.equals(a.user) ? -1 : (myUser.equals(b.user) ? 1 : 0);
    }
}

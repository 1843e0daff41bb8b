/*
 * Decides whether an item matches a fixed user and a set of allowed entries. In mode 0 the set is
 * looked up with the ComponentName itself. In any other mode it is looked up with the component's
 * package name, and a null component fails there. Every branch also requires the item's user to
 * equal the stored user.
 */
package unnamed;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.HashSet;

public final class ComponentUserFilter extends ComponentFilter {
    public final int mode;
    public final HashSet allowedSet;
    public final UserHandle user;

    /**
     * The set is stored by reference, so later edits to it change what matches.
     */
    public ComponentUserFilter(HashSet hashSet, UserHandle userHandle, int mode) {
        this.mode = mode;
        this.allowedSet = hashSet;
        this.user = userHandle;
    }

    @Override
    public final boolean matches(ItemInfo itemInfo, ComponentName componentName) {
        boolean matches;
        // Mode 0 matches whole components; any other mode matches package names.
        switch (this.mode) {
            default:
                if (componentName == null || !this.allowedSet.contains(componentName.getPackageName())) {
                    matches = false;
                } else {
                    matches = true;
                }
                if (!matches || !itemInfo.user.equals(this.user)) {
                    return false;
                }
                return true;
            case 0:
                if (!this.allowedSet.contains(componentName) || !itemInfo.user.equals(this.user)) {
                    return false;
                }
                return true;
        }
    }
}

package unnamed;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.HashSet;

/**
 * Matches the items of one user that start a hidden app: mode 0 matches by component, any other
 * mode by package.
 */
public final class HiddenAppsFilter extends ComponentFilter {
    public final HashSet components;
    public final UserHandle user;
    public final int mode;

    public HiddenAppsFilter(HashSet components, UserHandle user, int mode) {
        this.components = components;
        this.user = user;
        this.mode = mode;
    }

    @Override
    public boolean matches(ItemInfo info, ComponentName cn) {
        // An item with no component, no user, or another user never matches, whatever the mode.
        if (cn == null || info.user == null || !info.user.equals(this.user)) {
            return false;
        }
        if (this.mode == 0) {
            return this.components.contains(cn);
        }
        // Matching by package means every component of a hidden package matches. Each element must
        // be a ComponentName.
        for (Object component : this.components) {
            if (((ComponentName) component).getPackageName().equals(cn.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}

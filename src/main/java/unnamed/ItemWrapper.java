package unnamed;

import android.os.UserHandle;

import java.util.Arrays;

/**
 * A package name together with the user it is installed for; the key for everything the
 * launcher keeps per installed package (widgets, shortcuts, app lists).
 */
public final class ItemWrapper {
    public String packageName;
    public UserHandle user;
    private int hashCode;

    public ItemWrapper(String packageName, UserHandle user) {
        update(packageName, user);
    }

    /**
     * The package and user of the app an item launches.
     */
    public static ItemWrapper from(ItemInfo info) {
        // Items whose intent names neither a component nor a package give null.
        if (info.getTargetComponent() == null) {
            return null;
        }
        return new ItemWrapper(info.getTargetComponent().getPackageName(), info.user);
    }

    public void update(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
        // The hash is computed once here. Change packageName or user only through update, or the
        // key gets lost in hashed sets and maps.
        this.hashCode = Arrays.hashCode(new Object[] {packageName, user});
    }

    @Override
    public int hashCode() {
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ItemWrapper)) {
            return false;
        }
        ItemWrapper other = (ItemWrapper) obj;
        // A null package or user equals only null, just as Arrays.hashCode treats nulls alike.
        return (packageName == null ? other.packageName == null : packageName.equals(other.packageName))
                && (user == null ? other.user == null : user.equals(other.user));
    }
}

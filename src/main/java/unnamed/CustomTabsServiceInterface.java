/*
 * Binder interface whose descriptor is built at class load by turning each '$' of the literal into
 * '.'.
 */
package unnamed;

import android.os.IInterface;

public interface CustomTabsServiceInterface extends IInterface {
    public final static String descriptor = "android$support$customtabs$ICustomTabsService".replace('$', '.');
}

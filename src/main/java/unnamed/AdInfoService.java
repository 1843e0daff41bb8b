/*
 * Binder interface that gives an ad id and an untyped list of ad slots.
 */
package unnamed;

import android.os.IInterface;

import java.util.ArrayList;

public interface AdInfoService extends IInterface {
    String getAdId();
    ArrayList getAdSlots();
}

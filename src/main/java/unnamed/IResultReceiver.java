/*
 * Declares a binder interface whose descriptor is its dotted interface name.
 */
package unnamed;

import android.os.IInterface;

public interface IResultReceiver extends IInterface {
  String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}

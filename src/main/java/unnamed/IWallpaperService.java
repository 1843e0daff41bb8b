/*
 * Binder interface that declares nothing beyond what IInterface already requires.
 */
package unnamed;

import android.os.IInterface;

public interface IWallpaperService extends IInterface {}

// The object wrapper of Google Play services (com.google.android.gms.dynamic.IObjectWrapper, which
// play-services-basement serves) under the name the Google Mobile Ads pieces of this code give it.
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * An object passed across a binder as an opaque wrapper.
 */
public interface BinderInterface extends IObjectWrapper {
}

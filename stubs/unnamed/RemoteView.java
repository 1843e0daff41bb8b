// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * A view handed across a binder as an opaque object wrapper (the SDK's ObjectWrapper of a view).
 */
public final class RemoteView extends IObjectWrapper.Stub implements BinderInterface {
    public final View view;

    public RemoteView(View view) {
        this.view = view;
    }
}

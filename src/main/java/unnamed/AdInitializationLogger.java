/*
 * Logs the per-adapter status map at info level under the AdBean tag when ads initialization
 * finishes, and keeps no state.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** logs adapter status when ad initialization completes */
public final class AdInitializationLogger implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.i("AdBean", "onInitializationComplete: " + initializationStatus.getAdapterStatusMap());
    }
}

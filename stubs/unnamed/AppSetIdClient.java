// Stand-in for the app-set ID client of Google Play services (play-services-appset, renamed in this
// code), which no registry here serves. Only a Google Mobile Ads role of the app's code asks for
// the ID; in this build it is never available.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Asks Google Play services for the app-set ID.
 */
public final class AppSetIdClient {
    /**
     * The context goes unused here; the real client connects to Google Play services through it.
     */
    public AppSetIdClient(Context context) {
    }

    /** The request for the ID; here it fails at once, as the API is not available. */
    public final Task requestAppSetIdInfo() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}

/*
 * Wraps a MeasurementService and exposes its calls as futures. create() returns a wrapper only
 * when the device runs SDK 30 or newer and reports an ad-services version of at least 5; otherwise
 * it returns null, so callers must check. Each implemented call starts its job through
 * AdUtils.async on a scope built from the main dispatcher and adapts the result with
 * FutureAdapter.toFuture.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.InputEvent;

public final class MeasurementManagerWrapper {

    public final MeasurementService service;

    public MeasurementManagerWrapper(MeasurementService mgr) {
        this.service = mgr;
    }

    public static final MeasurementManagerWrapper create(Context context) {
        MeasurementService measurementService = null;
        // Below SDK 30 the version is taken as 0 without querying, both for this log line and for
        // the check.
        Log.d("MeasurementManager", "AdServicesInfo.version=" + (Build.VERSION.SDK_INT >= 30 ? AdServicesInfo.INSTANCE.version() : 0));
        // For example, SDK 33 reporting version 4 fails this check, and create() returns null.
        if ((Build.VERSION.SDK_INT >= 30 ? AdServicesInfo.INSTANCE.version() : 0) >= 5) {
            measurementService = new MeasurementService(context);
        }
        if (measurementService != null) {
            return new MeasurementManagerWrapper(measurementService);
        }
        return null;
    }

    public FutureResult registerSource(DeletionRequest sourceRequest) {
        throw null;
    }

    public FutureResult getSourceRegistrations() {
        return FutureAdapter.toFuture(AdUtils.async(AdUtils.scopeOf(MainDispatchers.DISPATCHER), null, new MainActivityJob(this, null, 6), 3));
    }

    public FutureResult registerEvent(Uri eventUri, InputEvent eventParams) {
        return FutureAdapter.toFuture(AdUtils.async(AdUtils.scopeOf(MainDispatchers.DISPATCHER), null, new RegisterEventJob(this, eventUri, eventParams, null), 3));
    }

    public FutureResult registerTrigger(Uri triggerUri) {
        return FutureAdapter.toFuture(AdUtils.async(AdUtils.scopeOf(MainDispatchers.DISPATCHER), null, new RegisterTriggerJob(this, triggerUri, null, 2), 3));
    }

    public FutureResult registerWebSource(WebSourceRequest request) {
        throw null;
    }

    public FutureResult registerWebTrigger(WebTriggerRequest request) {
        throw null;
    }
}

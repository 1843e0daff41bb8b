/*
 * Supplies one request signal as a future. kind chooses the signal and what source holds: a
 * Context, a set of names, an AdConfig, a TokenInfo, parameters, a Bundle, or a scheduler. Most
 * kinds wrap a value that is ready at once. The default kind passes an empty Bundle through a
 * timeout read from a flag and maps it on a background scheduler. getDelay gives a fixed number
 * per kind.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SignalSupplier implements SignalSource {
    public final Object source;
    public final int kind;

    public SignalSupplier(int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public ListenableFuture load() {
        switch (kind) {
            case 0:
                Context context = (Context) source;
                // 0 is PackageManager.PERMISSION_GRANTED, so any other result yields false.
                boolean granted = ContextCompat.checkSelfPermission(context, "com.google.android.gms.permission.AD_ID") == 0;

                return Futures.immediateFuture(new BooleanSignal(0, granted));

            case 1:
                // Copies the set into a new list, so later changes to the set do not reach the
                // signal.
                ArrayList arrayList = new ArrayList();

                for (String name : (Set<String>) source) {
                    arrayList.add(name);
                }
                return Futures.immediateFuture(new ListSignal(0, arrayList));

            case 2:
                final AdConfig adConfig = (AdConfig) source;

                final boolean newValue = adConfig.signalFlag;

                return Futures.immediateFuture(new BooleanSignal(1, newValue));

            case 3:
                TokenInfo tokenInfo = (TokenInfo) source;
                // A missing token info, a null token and a blank or whitespace-only token all
                // produce a null token; otherwise the token is passed on untrimmed.
                if (tokenInfo == null) {
                    return Futures.immediateFuture(new TokenResult(null, 2));
                }
                String token = tokenInfo.token;
                return token != null && !token.trim().isEmpty()
                        ? Futures.immediateFuture(new TokenResult(token, 2))
                        : Futures.immediateFuture(new TokenResult(null, 2));

            case 4:
                final SignalParams signalParams = (SignalParams) source;

                return Futures.immediateFuture(new ParamsSignal(1, signalParams));

            case 5:
                final Bundle bundle = (Bundle) source;

                return Futures.immediateFuture(new BundleSignal(2, bundle));

            default:
                Bundle bundle2 = new Bundle();

                // source must be a ScheduledExecutorService here; the input future is already
                // done, so the result completes without waiting out the timeout.
                return Futures.transform(Futures.withTimeout(Futures.immediateFuture(bundle2), (Long) zzbd.zzc().a(AdsFlags.SIGNAL_TIMEOUT_MILLIS), TimeUnit.MILLISECONDS, (ScheduledExecutorService) source), new SignalMapper(14), Schedulers.BACKGROUND);
        }

    }

    @Override
    public int getDelay() {
        switch (kind) {
            case 1:
                return 8;
            case 2:
                return 58;
            case 3:
                return 15;
            case 4:
                return 25;
            case 5:
                return 30;
            case 0:
                return 2;
            default:
                return 49;
        }
    }
}

/*
 * Builds a new Result on each call, pairing the version info parcel read from the activity holder
 * with the default scheduler config.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import java.util.Objects;

public final class VersionInfoProvider implements LazyHolder {
    public final ProviderAccess provider;

    public VersionInfoProvider(ActivityHolder activityHolder) {
        this.provider = activityHolder;
    }

    @Override
    public final Result getVersionInfo() {
        // The cast holds because the constructor is the only place provider is set, and it always
        // stores an ActivityHolder.
        VersionInfoParcel parcel = ((ActivityHolder) this.provider).getVersionInfoParcel();
        Config config = Schedulers.DEFAULT_CONFIG;
        // A null default config fails here with NullPointerException instead of being passed into
        // Result.
        Objects.requireNonNull(config);
        return new Result(parcel, config);
    }
}

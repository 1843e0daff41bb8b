/*
 * Exposes the VersionInfoParcel held by a CachedVersionInfo, both through a typed getter and
 * through LazyHolder.get. Each call reads the field again and passes it through
 * ProviderChecks.checkNotNull before returning it.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class ActivityHolder implements LazyHolder {
    public final CachedVersionInfo holder;
    public ActivityHolder(CachedVersionInfo holder) {
        this.holder = holder;
    }
    public final VersionInfoParcel getVersionInfo() {
        VersionInfoParcel versionInfo = holder.versionInfo;
        ProviderChecks.checkNotNull(versionInfo);
        return versionInfo;
    }
    @Override
    public final Object get() {
        VersionInfoParcel versionInfo = holder.versionInfo;
        ProviderChecks.checkNotNull(versionInfo);
        return versionInfo;
    }
}

/*
 * A single LazyHolder class that serves as two factories, chosen by kind. Kind 0 builds a
 * ContextualAdLoader from the context, the version info, the primary provider as a
 * LoaderDependency, a new ViewUtilsBase and the secondary provider as LoaderSettings. Any other
 * kind builds an AdRequestFactory2, using the primary provider as a ScheduledExecutorService and
 * the secondary as a ClockSource. Every get() asks the providers again and returns a new object. A
 * provider of the wrong type fails with ClassCastException only when get() runs.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory2 implements LazyHolder {
    public final ConfigProvider contextSource;
    public final int kind;
    public final LazyProvider primarySource;
    public final LazyProvider secondarySource;
    public final ActivityHolder versionSource;

    public ServiceFactory2(ConfigProvider contextSource, ActivityHolder versionSource, LazyProvider primarySource, LazyProvider secondarySource, int kind) {
        this.kind = kind;
        this.contextSource = contextSource;
        this.versionSource = versionSource;
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
    }

    @Override // unnamed.LazyHolder
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = this.contextSource.getContext();
                VersionInfoParcel versionInfo = this.versionSource.getVersionInfo();
                LoaderDependency dependency = (LoaderDependency) this.primarySource.get();
                // A new ViewUtilsBase(13) is created per call, not shared between loaders.
                ViewUtilsBase viewUtilsBase = new ViewUtilsBase(13);
                return new ContextualAdLoader(context, versionInfo, dependency, viewUtilsBase, (LoaderSettings) this.secondarySource.get());
            default:
                Context requestContext = this.contextSource.getContext();
                VersionInfoParcel requestVersionInfo = this.versionSource.getVersionInfo();
                return new AdRequestFactory2(requestContext, requestVersionInfo, (ScheduledExecutorService) this.primarySource.get(), (ClockSource) this.secondarySource.get());
        }
    }
}

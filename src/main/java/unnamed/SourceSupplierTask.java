/*
 * Lazily builds a TimeoutSourceWrapper around one of two signal sources, chosen by kind. Each call
 * gets four values from the providers: the primary source, the fallback getter, a tag list and a
 * scheduled executor. It wraps the fallback when the list holds the tag for that kind, and the
 * primary otherwise. The timeout comes from the AdsFlags entry paired with that tag, read through
 * zzbd.zzc() as an Integer and widened to long.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbd;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class SourceSupplierTask implements LazyHolder {
    /**
     * Selects the case in create. Values 0 to 4 each have their own case, and any other value
     * falls to default.
     */
    public final int kind;
    /**
     * Supplies the ScheduledExecutorService handed to the wrapper.
     */
    public final ProviderAccess executorProvider;
    /**
     * Supplies the List whose contents decide whether the fallback or the primary source is
     * wrapped.
     */
    public final ProviderAccess tagsProvider;
    /**
     * Supplies the source that is wrapped when the tag for kind is present.
     */
    public final ProviderAccess fallbackProvider;
    /**
     * Cast in create to a provider type specific to kind, so kind must match the provider passed
     * in, or the cast fails with ClassCastException.
     */
    public final ProviderAccess primaryProvider;

    /**
     * Both sources are created on every call even though only one is wrapped, so each provider
     * runs whether or not its value is used.
     */
    @Override
    public final Object create() {
        switch (this.kind) {
            // Kind 0 pairs tag "10" with signal10Timeout.
            case 0: {
                RewardedInterstitialSource rewardedInterstitialSource = ((RewardedInterstitialSourceProvider)this.primaryProvider).create();
                RewardedInterstitialSourceGetter rewardedInterstitialSourceGetter = (RewardedInterstitialSourceGetter)this.fallbackProvider.create();
                List list = (List)this.tagsProvider.create();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService)this.executorProvider.create();
                // With a tag list of ["10"] the getter is wrapped; with an empty list the primary
                // source is wrapped. The same timeout applies either way.
                TimeoutSourceWrapper local = list.contains("10") ? new TimeoutSourceWrapper(rewardedInterstitialSourceGetter, (long)((Integer)zzbd.zzc().get(AdsFlags.signal10Timeout)).intValue(), scheduledExecutorService) : new TimeoutSourceWrapper(rewardedInterstitialSource, (long)((Integer)zzbd.zzc().get(AdsFlags.signal10Timeout)).intValue(), scheduledExecutorService);
                return local;
            }
            // Kind 4 pairs tag "35" with signal35Timeout.
            case 4: {
                Result result = ((NativeSourceProvider)this.primaryProvider).create();
                RewardedInterstitialSourceGetter nativeSourceGetter = (RewardedInterstitialSourceGetter)this.fallbackProvider.create();
                List list = (List)this.tagsProvider.create();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService)this.executorProvider.create();
                TimeoutSourceWrapper local = list.contains("35") ? new TimeoutSourceWrapper(nativeSourceGetter, (long)((Integer)zzbd.zzc().get(AdsFlags.signal35Timeout)).intValue(), scheduledExecutorService) : new TimeoutSourceWrapper(result, (long)((Integer)zzbd.zzc().get(AdsFlags.signal35Timeout)).intValue(), scheduledExecutorService);
                return local;
            }
            // Kind 3 pairs tag "60" with signal60Timeout.
            case 3: {
                RewardedInterstitialSource interstitialAd = ((InterstitialSourceProvider)this.primaryProvider).create();
                RewardedInterstitialSourceGetter interstitialSourceGetter = (RewardedInterstitialSourceGetter)this.fallbackProvider.create();
                List list = (List)this.tagsProvider.create();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService)this.executorProvider.create();
                TimeoutSourceWrapper local = list.contains("60") ? new TimeoutSourceWrapper(interstitialSourceGetter, (long)((Integer)zzbd.zzc().get(AdsFlags.signal60Timeout)).intValue(), scheduledExecutorService) : new TimeoutSourceWrapper(interstitialAd, (long)((Integer)zzbd.zzc().get(AdsFlags.signal60Timeout)).intValue(), scheduledExecutorService);
                return local;
            }
            // Kind 1 pairs tag "54" with signal54Timeout.
            case 1: {
                RewardedInterstitialSource versionInfo = ((VersionInfoProvider)this.primaryProvider).create();
                RewardedInterstitialSourceGetter versionInfoGetter = (RewardedInterstitialSourceGetter)this.fallbackProvider.create();
                List list = (List)this.tagsProvider.create();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService)this.executorProvider.create();
                TimeoutSourceWrapper local = list.contains("54") ? new TimeoutSourceWrapper(versionInfoGetter, (long)((Integer)zzbd.zzc().get(AdsFlags.signal54Timeout)).intValue(), scheduledExecutorService) : new TimeoutSourceWrapper(versionInfo, (long)((Integer)zzbd.zzc().get(AdsFlags.signal54Timeout)).intValue(), scheduledExecutorService);
                return local;
            }
            // Although it is written before case 2, default matches only kinds outside 0 to 4, so
            // kind 2 still reaches its own case. Default pairs tag "39" with signal39Timeout.
            default: {
                AdManager rewardedSource = ((RewardedSourceProvider)this.primaryProvider).create();
                RewardedInterstitialSourceGetter rewardedSourceGetter = (RewardedInterstitialSourceGetter)this.fallbackProvider.create();
                List list = (List)this.tagsProvider.create();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService)this.executorProvider.create();
                TimeoutSourceWrapper local = list.contains("39") ? new TimeoutSourceWrapper(rewardedSourceGetter, (long)((Integer)zzbd.zzc().get(AdsFlags.signal39Timeout)).intValue(), scheduledExecutorService) : new TimeoutSourceWrapper(rewardedSource, (long)((Integer)zzbd.zzc().get(AdsFlags.signal39Timeout)).intValue(), scheduledExecutorService);
                return local;
            }
            // Kind 2 pairs tag "13" with signal13Timeout.
            case 2: {
                AdManager adManager = ((AdManagerProvider)this.primaryProvider).create();
                RewardedInterstitialSourceGetter adManagerGetter = (RewardedInterstitialSourceGetter)this.fallbackProvider.create();
                List list = (List)this.tagsProvider.create();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService)this.executorProvider.create();
                TimeoutSourceWrapper local = list.contains("13") ? new TimeoutSourceWrapper(adManagerGetter, (long)((Integer)zzbd.zzc().get(AdsFlags.signal13Timeout)).intValue(), scheduledExecutorService) : new TimeoutSourceWrapper(adManager, (long)((Integer)zzbd.zzc().get(AdsFlags.signal13Timeout)).intValue(), scheduledExecutorService);
                return local;
            }
        }
    }

    /**
     * Arguments map by position: the first to primaryProvider, the second to fallbackProvider, the
     * third to tagsProvider, the fourth to executorProvider, and n to kind.
     */
    public SourceSupplierTask(LazyHolder lazyProvider, LazyProvider futurePromotionProvider, LazyProvider consentProvider, LazyProvider trackRepositoryProvider, int n) {
        this.kind = n;
        this.primaryProvider = lazyProvider;
        this.fallbackProvider = futurePromotionProvider;
        this.tagsProvider = consentProvider;
        this.executorProvider = trackRepositoryProvider;
    }
}

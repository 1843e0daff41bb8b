// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * The config an ad loader was built with: its banner config, null when it loads no banners.
 */
public final class ConfigHolder22 {
    public final Object bannerConfig;

    public ConfigHolder22(Object bannerConfig) {
        this.bannerConfig = bannerConfig;
    }
}

// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * What identifies an ad request in reports: the ad unit's aai, the request id and the ad format.
 */
public final class AdRequestInfo {
    public final String aai;
    public final String requestId;
    public final String adFormat;

    public AdRequestInfo(String aai, String requestId, String adFormat) {
        this.aai = aai;
        this.requestId = requestId;
        this.adFormat = adFormat;
    }
}

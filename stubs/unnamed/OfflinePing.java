// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * A ping kept for sending later, while offline: when, for which query, to which url and its state.
 */
public final class OfflinePing {
    public final long timestamp;
    public final Object gwsQueryId;
    public final Object url;
    public final int eventState;

    public OfflinePing(long timestamp, Object gwsQueryId, Object url, int eventState) {
        this.timestamp = timestamp;
        this.gwsQueryId = gwsQueryId;
        this.url = url;
        this.eventState = eventState;
    }
}

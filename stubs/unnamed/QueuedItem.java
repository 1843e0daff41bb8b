// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * An entry of the preload queue: the key of its cached response and the order it was queued in.
 */
public final class QueuedItem {
    public final String key;
    public final long sequence;

    public QueuedItem(String key, long sequence) {
        this.key = key;
        this.sequence = sequence;
    }
}

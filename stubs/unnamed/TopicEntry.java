// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * One topic from the Topics API: its id and the versions of the taxonomy (secondary) and of the
 * classifier model (primary) it came from.
 */
public final class TopicEntry {
    public final int topicId;
    public final long secondaryVersion;
    public final long primaryVersion;

    public TopicEntry(int topicId, long secondaryVersion, long primaryVersion) {
        this.topicId = topicId;
        this.secondaryVersion = secondaryVersion;
        this.primaryVersion = primaryVersion;
    }
}

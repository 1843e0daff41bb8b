// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import java.util.List;

/**
 * The topics (TopicEntry) the device's Topics API gave for the app.
 */
public final class TopicsResponse {
    public final List entries;

    public TopicsResponse(List entries) {
        this.entries = entries;
    }
}

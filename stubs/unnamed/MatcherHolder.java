// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import java.util.regex.Matcher;

/**
 * A matcher of a separator pattern over one text.
 */
public final class MatcherHolder {
    public final Matcher matcher;

    public MatcherHolder(Matcher matcher) {
        this.matcher = matcher;
    }
}

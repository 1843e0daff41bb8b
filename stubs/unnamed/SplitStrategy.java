// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import java.util.Iterator;

/**
 * How a splitter (the SDK's copy of Guava's Splitter) finds the parts of a text.
 */
public interface SplitStrategy {
    Iterator splitIterator(AppSignatureConfig splitter, CharSequence sequence);
}

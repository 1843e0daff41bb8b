// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.common.collect.AbstractIterator;

/**
 * The parts of a text between the matches of a separator pattern, in order; empty parts are kept
 * and, as with Guava's Splitter, a text with no separator is one part. kind picks the way the
 * separators are found (1: by the matcher).
 */
public final class SplittingIterator extends AbstractIterator<String> {
    public final CharSequence sequence;
    public final MatcherHolder matcherHolder;
    public final int kind;
    private int offset;

    public SplittingIterator(CharSequence sequence, MatcherHolder matcherHolder, int kind) {
        this.sequence = sequence;
        this.matcherHolder = matcherHolder;
        this.kind = kind;
    }

    @Override
    protected String computeNext() {
        if (offset < 0) {
            return endOfData();
        }
        int start = offset;
        int end;
        if (matcherHolder.matcher.find(offset)) {
            end = matcherHolder.matcher.start();
            int next = matcherHolder.matcher.end();
            // An empty match would find the same place again; step over one character.
            offset = next == end ? next + 1 : next;
            if (offset > sequence.length()) {
                offset = -1;
            }
        } else {
            end = sequence.length();
            offset = -1;
        }
        return sequence.subSequence(start, end).toString();
    }
}

// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build; nothing collected is sent anywhere.
package unnamed;

import java.util.ArrayList;

/**
 * The words collected from the views of one screen, within the limits it was made with. score is
 * set by finish: the number of words kept.
 */
public final class ContentResult {
    public final int maxWords;
    public final int maxChars;
    public final int minWordLength;
    public final int maxViews;
    public final int maxDepth;
    public final int maxTextLength;
    public final int maxAnalyzedViews;
    public final int sampleRate;
    public final ArrayList<String> words = new ArrayList<>();
    public int chars;
    public int score;

    public ContentResult(int maxWords, int maxChars, int minWordLength, int maxViews, int maxDepth, int maxTextLength, int maxAnalyzedViews, int sampleRate) {
        this.maxWords = maxWords;
        this.maxChars = maxChars;
        this.minWordLength = minWordLength;
        this.maxViews = maxViews;
        this.maxDepth = maxDepth;
        this.maxTextLength = maxTextLength;
        this.maxAnalyzedViews = maxAnalyzedViews;
        this.sampleRate = sampleRate;
    }

    /** Adds the words of text that are long enough, until the word or character limit is hit. */
    public final void addText(CharSequence text) {
        if (text == null || text.length() > maxTextLength) {
            return;
        }
        for (String word : text.toString().split("\\s+")) {
            if (words.size() >= maxWords || chars + word.length() > maxChars) {
                return;
            }
            if (word.length() >= minWordLength) {
                words.add(word);
                chars += word.length();
            }
        }
    }

    public final void finish() {
        score = words.size();
    }
}

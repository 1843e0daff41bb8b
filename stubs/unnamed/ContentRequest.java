// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build; nothing collected is sent anywhere.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * A request to collect the text shown on a screen: the limits of a result, the tag value that
 * excludes a view, and the buffer results are queued in.
 */
public final class ContentRequest {
    public final int maxWords;
    public final int maxChars;
    public final int minWordLength;
    public final int maxViews;
    public final int maxDepth;
    public final int maxTextLength;
    public final int maxAnalyzedViews;
    public final int sampleRate;
    public final String excludedTag;
    public final SampleBuffer buffer;

    public ContentRequest(int maxWords, int maxChars, int minWordLength, int maxViews, int maxDepth, int maxTextLength, int maxAnalyzedViews, int sampleRate, String excludedTag, SampleBuffer buffer) {
        this.maxWords = maxWords;
        this.maxChars = maxChars;
        this.minWordLength = minWordLength;
        this.maxViews = maxViews;
        this.maxDepth = maxDepth;
        this.maxTextLength = maxTextLength;
        this.maxAnalyzedViews = maxAnalyzedViews;
        this.sampleRate = sampleRate;
        this.excludedTag = excludedTag;
        this.buffer = buffer;
    }

    /**
     * Adds the text of the visible text views under view (down to maxDepth) to result. Returns how
     * many text views (width) and web views (height) were found.
     */
    public final Dimensions collectContent(View view, ContentResult result) {
        int[] counts = new int[2];
        collect(view, result, 0, counts);
        return new Dimensions(counts[0], counts[1]);
    }

    private void collect(View view, ContentResult result, int depth, int[] counts) {
        if (view == null || view.getVisibility() != View.VISIBLE || depth > maxDepth || counts[0] + counts[1] >= maxViews) {
            return;
        }
        if (view instanceof TextView) {
            counts[0]++;
            result.addText(((TextView) view).getText());
        } else if (view instanceof WebView) {
            counts[1]++;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), result, depth + 1, counts);
            }
        }
    }
}

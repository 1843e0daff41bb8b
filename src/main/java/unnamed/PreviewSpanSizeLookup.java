package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of the quick setup's home screen preview: every icon takes one column, so a row
 * holds as many icons as the home screen has columns.
 */
public final class PreviewSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    @Override
    public int getSpanSize(int position) {
        // With a span of 1 each row holds the layout manager's span count of icons.
        return 1;
    }
}

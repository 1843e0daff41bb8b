/*
 * Gives each theme cell one span and gives two spans to the position just past the last displayed
 * theme, so that trailing item spans two columns.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.theme.store.ThemeSearchMainActivity;

public final class ThemeSearchSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ThemeSearchMainActivity activity;

    public ThemeSearchSpanLookup(ThemeSearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int i) {
        // The size is read on every call, so the rule follows changes to displayedThemes; for
        // example, with 6 themes, position 6 gets 2 spans and positions 0 to 5 get 1.
        if (i == this.activity.displayedThemes.size()) {
            return 2;
        }
        return 1;
    }
}

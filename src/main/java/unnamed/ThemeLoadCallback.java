package unnamed;

import android.view.View;

import com.welrovan.theme.store.view.ThemeFeedView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs when a load of the theme feed ends (kind 1 after the start load, kind 0 after the resume
 * load): the feed shows the list it now holds, and its placeholder only while the list is empty.
 * A cancelled or failed load leaves the feed as it is.
 */
public final class ThemeLoadCallback implements Function1<Throwable, Unit> {
    public final ThemeFeedView feedView;
    public final int kind;

    public ThemeLoadCallback(ThemeFeedView feedView, int kind) {
        this.feedView = feedView;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        // Only a normal completion, which passes a null cause, refreshes the list and the
        // placeholder.
        if (cause == null) {
            feedView.scrollCallback.notifyDataSetChanged();
            // Visible for an empty list and gone otherwise, so the placeholder and the items are
            // never shown together.
            feedView.getBinding().placeholderView.setVisibility(
                    feedView.themeDataList.isEmpty() ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}

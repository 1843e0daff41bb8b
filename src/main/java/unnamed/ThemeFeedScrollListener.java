package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.view.ThemeFeedView;

/**
 * Hides the theme feed's floating button while the list scrolls down and shows it again when it
 * scrolls up.
 */
public final class ThemeFeedScrollListener extends RecyclerView.OnScrollListener {
    public final ThemeFeedView feedView;

    public ThemeFeedScrollListener(ThemeFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The button's layout holds the button and its label.
        View button = (View) feedView.floatingButton.getParent();
        // When dy is 0, as in layout passes, the button is left as it is.
        if (dy > 0) {
            // Hiding the parent hides the label together with the button.
            button.setVisibility(View.GONE);
        } else if (dy < 0) {
            button.setVisibility(View.VISIBLE);
        }
    }
}

package unnamed;

import android.view.View;

import com.welrovan.theme.store.ThemeSearchMainActivity;

/**
 * Buttons of the store's search screen: kind 0 closes the screen, kind 1 clears the search text
 * (which shows the labels again).
 */
public final class SearchClickListener implements View.OnClickListener {
    public final ThemeSearchMainActivity activity;
    public final int kind;

    public SearchClickListener(ThemeSearchMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every kind other than 0 clears the text and leaves the screen open.
        if (kind == 0) {
            activity.finish();
        } else {
            activity.getBinding().searchInput.setText("");
        }
    }
}

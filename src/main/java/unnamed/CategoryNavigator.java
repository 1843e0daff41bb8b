package unnamed;

import android.content.Context;

/**
 * Opens the store's category page: its click broadcasts "goto_categories_action" inside the app.
 */
public final class CategoryNavigator {
    /**
     * Kept for the navigator's whole life, so an activity passed here stays reachable.
     */
    public final Context context;

    public CategoryNavigator(Context context) {
        this.context = context;
    }
}

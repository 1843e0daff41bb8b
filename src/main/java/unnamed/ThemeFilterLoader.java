package unnamed;

import com.welrovan.theme.store.NewThemeTabActivity;

/**
 * Loads the theme filter options (style, shape, color, life) of the theme tab from the label
 * config, off the main thread; popupOpening says whether it runs as the filter popup opens or
 * after it closed.
 */
public final class ThemeFilterLoader implements Runnable {
    public final NewThemeTabActivity activity;
    public final boolean popupOpening;

    public ThemeFilterLoader(NewThemeTabActivity activity, boolean popupOpening) {
        this.activity = activity;
        this.popupOpening = popupOpening;
    }

    @Override
    public void run() {
        // Runs on the calling thread; the caller starts it off the main thread.
        activity.loadFilterOptions();
        // After the popup closed, the tab shows the labels that were confirmed in it.
        if (!popupOpening) {
            // View set-up goes back to the UI thread; a run made while the popup opens skips it.
            activity.runOnUiThread(activity::initViews);
        }
    }
}

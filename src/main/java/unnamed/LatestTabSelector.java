package unnamed;

import com.welrovan.theme.store.ThemeTabActivity;

/**
 * The "latest" tab of the old theme screen (ThemeTabActivity, kind 17), told when its ripple ends:
 * shows the latest themes.
 */
public final class LatestTabSelector implements RippleCompleteListener {
    public final int kind;
    public final ThemeTabActivity activity;

    public LatestTabSelector(int kind, ThemeTabActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // Runs only after the ripple, so the page changes once the touch feedback has played.
        activity.selectPage(0);
    }
}

package unnamed;

import com.welrovan.theme.store.ThemeTabActivity;

/**
 * The "categories" tab of the old theme screen (ThemeTabActivity, kind 18), told when its ripple
 * ends: shows the theme categories.
 */
public final class CategoryTabSelector implements RippleCompleteListener {
    public final int kind;
    public final ThemeTabActivity activity;

    public CategoryTabSelector(int kind, ThemeTabActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // Page 1 is the categories page; every kind selects it.
        activity.selectPage(1);
    }
}

package unnamed;

import com.welrovan.theme.store.fragment.ThemeFragment;

/**
 * Tab of the store's Theme tab strip, told when its ripple ends. Kind 1 is the "latest" tab (page
 * 0), kind 0 the "categories" tab (page 1), kind 2 the single feed tab of the store mode (page 0).
 */
public final class ThemeTabListener implements RippleCompleteListener {
    public final ThemeFragment fragment;
    public final int kind;

    public ThemeTabListener(ThemeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onComplete() {
        // Only kind 0 goes to page 1; kinds 1 and 2, and any other value, go to page 0.
        switch (kind) {
            case 0:
                fragment.goToPage(1);
                return;
            default:
                fragment.goToPage(0);
        }
    }
}

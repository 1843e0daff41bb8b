package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.internal.NavigationMenuPresenter;

/**
 * The presenter of a navigation drawer menu, with the menu that runs item actions (presenter)
 * and the state of its item list (menuState).
 */
public class NavMenuItemHolder extends NavigationMenuPresenter {
    /**
     * Null until it is assigned; this class never sets either field.
     */
    public MenuBuilder presenter;
    public NavMenuState menuState;

    /** Shows the menu again after a change; false keeps the view without rebuilding it. */
    public void setExpanded(boolean rebuild) {
        // The flag is passed straight to updateMenuView.
        updateMenuView(rebuild);
    }
}

package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * A navigation bar's menu (presenter, the MenuBuilder that runs item actions) and the presenter
 * that shows it (menuBuilder).
 */
public final class NavMenuPresenterHolder {
    /**
     * Both fields are fixed at construction.
     */
    public final MenuBuilder presenter;
    public final MenuPresenter menuBuilder;

    public NavMenuPresenterHolder(MenuBuilder presenter, MenuPresenter menuBuilder) {
        this.presenter = presenter;
        this.menuBuilder = menuBuilder;
    }
}

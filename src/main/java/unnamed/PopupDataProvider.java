package unnamed;

import java.util.ArrayList;

import launcher.novel.launcher.app.Launcher;

/**
 * Data the launcher's popups show: the widgets of every package, as the model bound them.
 */
public class PopupDataProvider {

    public final Launcher launcher;
    /** One entry per package with widgets. */
    public ArrayList allWidgets = new ArrayList();

    public PopupDataProvider(Launcher launcher) {
        this.launcher = launcher;
    }

    public void setAllWidgets(ArrayList allWidgets) {
        // The given list is stored as it is, without a copy.
        this.allWidgets = allWidgets;
    }
}

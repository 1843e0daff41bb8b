package unnamed;

import android.view.View;
import android.widget.EditText;

import launcher.novel.launcher.app.v2.R;

/**
 * The views of the drawer search layout (R.layout.drawer_search_view): the search box, its icon
 * and background, and the results panel.
 */
public final class Binding {
    public final View root;
    public final EditText searchInput;
    public final View searchIcon;
    public final View searchBackground;
    public final View resultsView;

    public Binding(View root) {
        this.root = root;
        // Each lookup gives null when the layout lacks the id; the cast fails if search_input is
        // not an EditText.
        this.searchInput = (EditText) root.findViewById(R.id.search_input);
        this.searchIcon = root.findViewById(R.id.search_icon);
        this.searchBackground = root.findViewById(R.id.search_background);
        this.resultsView = root.findViewById(R.id.search_results_view);
    }
}

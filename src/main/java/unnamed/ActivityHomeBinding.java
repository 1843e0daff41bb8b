package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the icon studio's list of saved icon packs (activity_home): the list and the view
 * that holds it.
 */
public final class ActivityHomeBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final View contentView;

    public ActivityHomeBinding(View root) {
        this.root = root;
        // findViewById returns null when the layout lacks the id, so the fields may be null here
        // without any error.
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        this.contentView = root.findViewById(R.id.content_view);
    }
}

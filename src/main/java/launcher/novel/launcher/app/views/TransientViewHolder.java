package launcher.novel.launcher.app.views;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view that is shown in a container for a while and taken out of it again when its fade ends.
 */
public class TransientViewHolder {
    /** The view shown. */
    public View view;
    /** The container the view is shown in. */
    public ViewGroup container;
}

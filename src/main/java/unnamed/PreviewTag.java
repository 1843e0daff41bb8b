package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import launcher.novel.launcher.app.v2.R;

/**
 * A picture of a folder icon drawn over the launcher while its folder animates; one per drag
 * layer, kept as the drag layer's tag {@link R.id#preview_image_id}.
 */
public final class PreviewTag extends ImageView {
    /**
     * The key of the drag layer tag that holds the view.
     */
    public static final int DEFAULT_ID = R.id.preview_image_id;

    public final ViewGroup dragLayer;

    public PreviewTag(ViewGroup dragLayer) {
        // Built with the drag layer's context, so it takes that layer's theme.
        super(dragLayer.getContext());
        this.dragLayer = dragLayer;
    }

    /**
     * Takes the picture off the drag layer.
     */
    public final void removeFromParent() {
        // Does nothing when already removed, so calling it twice is harmless.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}

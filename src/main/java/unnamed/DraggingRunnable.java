package unnamed;

import android.view.View;
import android.view.ViewGroup;

import launcher.novel.launcher.app.dragndrop.DragOptions;
import launcher.novel.launcher.app.folder.Folder;

/**
 * During an accessible drag out of a folder, the folder's items stay reachable for accessibility
 * services while the folder's footer (name and menu) is hidden from them; all is restored when
 * the drag ends.
 */
public final class DraggingRunnable implements DragListener {
    public final Folder folder;
    public final ViewGroup content;

    public DraggingRunnable(Folder folder, ViewGroup content) {
        this.folder = folder;
        this.content = content;
    }

    @Override
    public final void onDragStart(DropInfo dragObject, DragOptions options) {
        // Applied when the drag starts, not at construction, so the folder is unchanged until a
        // drag begins.
        enableAccessibleDrag(true);
    }

    @Override
    public final void onDragEnd() {
        enableAccessibleDrag(false);
        // Removes itself after one drag; a later drag needs a new listener.
        folder.dragController.listeners.remove(this);
    }

    public final void enableAccessibleDrag(boolean enable) {
        // Turning it off sets AUTO, not whatever value the view had before.
        content.setImportantForAccessibility(enable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        // The footer comes first and nameFrame stands in for it. With neither, only the content
        // changes.
        View footer = folder.footer != null ? folder.footer : folder.nameFrame;
        if (footer != null) {
            footer.setImportantForAccessibility(enable ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                    : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }
    }
}

package unnamed;

/**
 * Icons of one of the launcher's own widgets: the small icon and the picture shown in the widget
 * list (drawable resource ids).
 */
public interface PreviewProvider {

    /**
     * Both methods return drawable resource ids, which callers load through Resources.
     */
    int getIcon();

    int getPreviewIcon();
}

package unnamed;

/**
 * A screen shown over the workspace, to the left of the first page, that the workspace scrolls
 * into; it is hidden when the workspace takes the screen back.
 */
public interface OverlayController {
    void hide();
}

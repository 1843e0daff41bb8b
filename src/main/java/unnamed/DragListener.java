package unnamed;

/**
 * Receives a drag session together with a lifecycle event.
 */
public interface DragListener extends DragCallback {
    void handle(DragSession dragSession, LifecycleEvent lifecycleEvent);
}

package unnamed;

/**
 * Place of one of the launcher's own widgets in the widget list; a lower value comes first.
 */
public interface PriorityProvider {

    /**
     * Lower values come first; a value only matters relative to the other widgets.
     */
    int getPriority();
}

package unnamed;

/**
 * An action a click runs.
 */
public interface ClickAction {
    /**
     * Takes no arguments; an action must hold whatever it needs itself.
     */
    void perform();
}

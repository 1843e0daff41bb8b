package unnamed;

/**
 * Told of a value the user typed; returns whether it was taken.
 */
public interface TextValueListener {
    /**
     * A false result tells the caller that the typed text was not taken.
     */
    boolean onIntensityEntered(String text);
}

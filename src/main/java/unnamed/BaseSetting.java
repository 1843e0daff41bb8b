package unnamed;

/**
 * A named setting; the key is the name its value is stored and looked up under.
 */
public abstract class BaseSetting {
    /**
     * Settings that return the same key share one stored value.
     */
    public abstract String getKey();
}

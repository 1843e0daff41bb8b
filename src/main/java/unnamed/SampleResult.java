package unnamed;

/**
 * A created state: the factory it came from and the holder it belongs to.
 */
public class SampleResult {
    /**
     * Both fields are set once, in the constructor.
     */
    public final StateFactory factory;
    public final EventRequest holder;

    public SampleResult(StateFactory factory, EventRequest holder) {
        this.factory = factory;
        this.holder = holder;
    }
}

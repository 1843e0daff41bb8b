package unnamed;

/**
 * A decoder registration: the data class it reads and the resource class it makes.
 */
public class DecoderEntry {
    public final Class dataClass;
    public final Class resourceClass;

    /**
     * Both classes are kept as given; null is not rejected here.
     */
    public DecoderEntry(Class dataClass, Class resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }
}

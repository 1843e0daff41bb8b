/*
 * Holds a fixed array of the two default Source instances, first then second.
 */
package unnamed;

public abstract class SourceRegistry {

    public static final Source[] sources = new Source[] {
            SourceDefaults.first, SourceDefaults.second,
    };

}

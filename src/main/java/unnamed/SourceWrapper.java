/*
 * Wraps a DataSource by passing it unchanged to the TrackWrapperBase constructor.
 */
package unnamed;

public final class SourceWrapper extends TrackWrapperBase {
    public SourceWrapper(DataSource source) {
        super(source);
    }
}

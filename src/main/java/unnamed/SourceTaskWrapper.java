/*
 * Hands its DataSource straight to TrackWrapperBase and adds nothing more.
 */
package unnamed;

public final class SourceTaskWrapper extends TrackWrapperBase {
    public SourceTaskWrapper(DataSource trackCapability) {
        super(trackCapability);
    }
}

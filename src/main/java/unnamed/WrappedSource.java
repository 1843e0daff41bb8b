/*
 * Holds one SourceData in a final field set at construction.
 */
package unnamed;

public final class WrappedSource {

	public final SourceData source;

	public WrappedSource(SourceData source) {
		this.source = source;
	}
}

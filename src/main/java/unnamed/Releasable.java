/*
 * Single-method interface: implementers define what release() frees or stops.
 */
package unnamed;

public interface Releasable {
    void release();
}

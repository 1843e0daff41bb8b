/*
 * Immutable holder for a single boolean, fixed when the object is built.
 */
package unnamed;

// Simple flag holder
public final class Flag {
    public final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }
}

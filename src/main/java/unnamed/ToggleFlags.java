/*
 * Two public boolean flags. clone copies both through Object.clone, and the catch is unreachable
 * because the class implements Cloneable.
 */
package unnamed;

public final class ToggleFlags implements Cloneable {
    public boolean enabled;
    public boolean visible;

    @Override
    public final ToggleFlags clone() {
        try {
            return (ToggleFlags) super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new AssertionError();
        }
    }
}

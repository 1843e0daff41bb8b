/*
 * Single-method contract for objects whose enabled state can be switched.
 */
package unnamed;

public interface Enableable {
    void setEnabled(boolean enabled);
}

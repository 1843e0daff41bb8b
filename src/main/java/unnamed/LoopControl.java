/*
 * Two constants, SKIP and TERMINATE, with no fields or behaviour of their own.
 */
package unnamed;

public enum LoopControl {
    SKIP, TERMINATE;

    LoopControl() {
    }
}

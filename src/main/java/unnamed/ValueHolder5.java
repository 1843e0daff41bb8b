/*
 * Immutable holder for one int set at construction.
 */
package unnamed;

public final class ValueHolder5 {
    public final int value;

    public ValueHolder5(int a) {
        value = a;
    }
}

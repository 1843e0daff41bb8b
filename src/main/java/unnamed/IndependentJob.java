/*
 * Overrides p so it returns false whatever Throwable is passed.
 */
package unnamed;

public final class IndependentJob extends xx0 {
    @Override
    public final boolean p(Throwable cause) {
        return false;
    }
}

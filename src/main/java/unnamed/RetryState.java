/*
 * Marks a load state that needs retrying. Every instance is interchangeable: equals compares only
 * the class, and hashCode comes from the class name.
 */
package unnamed;

// Состояние, когда нужно повторить операцию
public final class RetryState extends LoadState2 {

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return RetryState.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "Retry";
    }
}

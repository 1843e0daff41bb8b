/*
 * A LoadState2 failure value that carries an androidx.work Data payload, with value-based
 * equality, hashing and toString.
 */
package unnamed;

import androidx.work.Data;

/**
 * Failure state whose output is always Data.EMPTY. It equals only another FailureResult2
 * with equal output.
 */
public final class FailureResult2 extends LoadState2 {

    public final Data outputData;

    public FailureResult2() {
        Data workResult = Data.EMPTY;
        this.outputData = workResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && FailureResult2.class == obj.getClass() && this.outputData.equals(((FailureResult2) obj).outputData);
    }

    @Override
    public final int hashCode() {
        // The class name's hash times 31 is added to the output's hash, which stays consistent
        // with equals because equals also requires the exact same class.
        return this.outputData.hashCode() + (FailureResult2.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + this.outputData + '}';
    }
}

/*
 * A value object for a successful work result that carries output Data. Its equality, hash and
 * string form depend only on that data and the exact runtime class.
 */
package unnamed;

import androidx.work.Data;

public final class SuccessResult extends LoadState2 {
    public final Data outputData;

    public SuccessResult(Data outputData) {
        super();
        this.outputData = outputData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            Class ownClass = this.getClass();
            Class otherClass = other.getClass();
            // Comparing exact classes keeps a subclass or another LoadState2 from being equal to
            // this one, even when the data is equal.
            if (ownClass == otherClass) {
                SuccessResult result = (SuccessResult) other;
                return this.outputData.equals(result.outputData);
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        int classHash = this.getClass().getName().hashCode();
        // Mixing in the class name keeps the hash in line with the exact class check in equals.
        return this.outputData.hashCode() + classHash * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Success {mOutputData=");
        builder.append(this.outputData);
        builder.append('}');
        return builder.toString();
    }
}

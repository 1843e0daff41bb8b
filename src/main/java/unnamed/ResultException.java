/*
 * Carries a failure as its cause together with the response it came with.
 */
package unnamed;

public final class ResultException extends Exception {
    public final ResultResponse response;

    public ResultException(ResultFailure cause, ResultResponse response) {
        super(cause);
        this.response = response;
    }
}

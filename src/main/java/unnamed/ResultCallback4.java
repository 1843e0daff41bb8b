package unnamed;

/**
 * Receives a single result when an operation finishes.
 */
public interface ResultCallback4 {

    void onResult(ResultData4 result);
}

package unnamed;

/**
 * Told when a data fetch finished: with the data (which may be null) or with the exception.
 */
public interface FetchDataCallback {
    /**
     * data may be null, and that still counts as success.
     */
    void onLoadSucceeded(Object data);

    void onLoadFailed(Exception exception);
}
